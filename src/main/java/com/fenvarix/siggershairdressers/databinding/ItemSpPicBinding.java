/*
 * Exposes eight views of one item as public final fields: three LinearLayout containers, four
 * TextViews and one ImageView, assigned once by a subclass constructor.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSpPicBinding extends ViewDataBinding {
  public final LinearLayout anyS;
  public final TextView anySL;
  public final ImageView image;
  public final LinearLayout mainLy;
  public final TextView spName;
  public final LinearLayout spS;
  public final TextView spSL;
  public final TextView srName;

  /**
   * The three LinearLayout and four TextView parameters share types, so passing two of them in the
   * wrong order still compiles and silently binds the wrong views.
   */
  protected ItemSpPicBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout anyS, TextView anySL, ImageView image, LinearLayout mainLy, TextView spName, LinearLayout spS, TextView spSL, TextView srName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anyS = anyS;
    this.anySL = anySL;
    this.image = image;
    this.mainLy = mainLy;
    this.spName = spName;
    this.spS = spS;
    this.spSL = spSL;
    this.srName = srName;
  }
}
