/*
 * Exposes five views of one cart row as public final fields, set once by the subclass constructor
 * that looks them up.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CustCartListBinding extends ViewDataBinding {
  public final LinearLayout change;
  public final ImageView pencil;
  public final ImageView profileImage;
  public final TextView remove;
  public final TextView spName;

  /**
   * The subclass passes zero local fields, so nothing observable is tracked for this row.
   */
  protected CustCartListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout change, ImageView pencil, ImageView profileImage, TextView remove, TextView spName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.change = change;
    this.pencil = pencil;
    this.profileImage = profileImage;
    this.remove = remove;
    this.spName = spName;
  }
}
