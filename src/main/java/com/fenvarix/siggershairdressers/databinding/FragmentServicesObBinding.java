package com.fenvarix.siggershairdressers.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentServicesObBinding extends ViewDataBinding {
  public final RecyclerView rvServices;

  protected FragmentServicesObBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvServices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvServices = rvServices;
  }
}
