/*
 * Holds an image, a container layout and a name text of one item as public final fields, assigned
 * once by the subclass constructor.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSpNamePicBinding extends ViewDataBinding {
  public final ImageView image;
  public final LinearLayout mainLy;
  public final TextView spName;

  /**
   * The image comes first here, even though the container is slot 1 in the subclass.
   */
  protected ItemSpNamePicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, LinearLayout mainLy, TextView spName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.mainLy = mainLy;
    this.spName = spName;
  }
}
