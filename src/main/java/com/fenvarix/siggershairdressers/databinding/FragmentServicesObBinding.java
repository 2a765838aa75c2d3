/*
 * Exposes a button and a RecyclerView from one layout as public final fields, set once through the
 * protected constructor.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentServicesObBinding extends ViewDataBinding {
  public final Button btnNext;
  public final RecyclerView rvServices;

  /**
   * The local field count goes to the base class unchanged.
   */
  protected FragmentServicesObBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext, RecyclerView rvServices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.rvServices = rvServices;
  }
}
