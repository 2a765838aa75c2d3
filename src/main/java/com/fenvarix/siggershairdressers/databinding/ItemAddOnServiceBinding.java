/*
 * Holds a check box and two text views of one add-on row as public final fields, fixed once the
 * subclass constructor runs.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemAddOnServiceBinding extends ViewDataBinding {
  public final CheckBox cbAddOn;
  public final TextView tvAddOnName;
  public final TextView tvPrice;

  /**
   * The view order here is check box, name text, then price text.
   */
  protected ItemAddOnServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbAddOn, TextView tvAddOnName, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAddOn = cbAddOn;
    this.tvAddOnName = tvAddOnName;
    this.tvPrice = tvPrice;
  }
}
