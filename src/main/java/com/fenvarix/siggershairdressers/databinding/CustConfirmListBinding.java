/*
 * Gives a confirmation row's image and two text views as public final fields, assigned once when a
 * subclass constructs it.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CustConfirmListBinding extends ViewDataBinding {
  public final ImageView profileImage;
  public final TextView spName;
  public final TextView time;

  /**
   * Passes the binding component, root and local field count unchanged to the base class before
   * storing the views.
   */
  protected CustConfirmListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView profileImage, TextView spName, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImage = profileImage;
    this.spName = spName;
    this.time = time;
  }
}
