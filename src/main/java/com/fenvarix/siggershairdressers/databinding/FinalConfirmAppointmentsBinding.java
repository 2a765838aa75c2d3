/*
 * Holds the button, list and message text of the final confirmation layout as public final fields,
 * assigned once through the protected constructor by a subclass.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FinalConfirmAppointmentsBinding extends ViewDataBinding {
  public final Button btnDone;
  public final RecyclerView rvConfirm;
  public final TextView tvMessage;

  /**
   * The fields are final, so each view reference is fixed for the binding's lifetime.
   */
  protected FinalConfirmAppointmentsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDone, RecyclerView rvConfirm, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.rvConfirm = rvConfirm;
    this.tvMessage = tvMessage;
  }
}
