/*
 * Holds the check box, price text and name text of one sub-service row as public final fields, set
 * once by a subclass.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSubServiceBinding extends ViewDataBinding {
  public final CheckBox cbService;
  public final TextView tvPrice;
  public final TextView tvServiceName;

  /**
   * Price precedes name here, the reverse of their slot numbers in the subclass.
   */
  protected ItemSubServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbService, TextView tvPrice, TextView tvServiceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbService = cbService;
    this.tvPrice = tvPrice;
    this.tvServiceName = tvServiceName;
  }
}
