/*
 * Exposes the confirm button and list of the appointment confirmation layout as public final
 * fields, set by a subclass constructor.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentConfirmAppointmentsBinding extends ViewDataBinding {
  public final Button btnConfirmAppointment;
  public final RecyclerView rvConfirm;

  /**
   * Stores the views only after the base class is initialised with the root and local field count.
   */
  protected FragmentConfirmAppointmentsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfirmAppointment, RecyclerView rvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmAppointment = btnConfirmAppointment;
    this.rvConfirm = rvConfirm;
  }
}
