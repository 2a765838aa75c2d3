/*
 * Holds the OK button and add-on list of the layout as public final fields, assigned once through
 * the protected constructor.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutAlertAddOnBinding extends ViewDataBinding {
  public final Button btnOk;
  public final RecyclerView rvAddOn;

  /**
   * The button precedes the list in the parameters.
   */
  protected LayoutAlertAddOnBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnOk, RecyclerView rvAddOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.rvAddOn = rvAddOn;
  }
}
