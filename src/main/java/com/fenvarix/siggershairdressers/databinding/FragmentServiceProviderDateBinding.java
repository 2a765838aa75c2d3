package com.fenvarix.siggershairdressers.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentServiceProviderDateBinding extends ViewDataBinding {
  public final GridView gvCalendar;
  public final ImageView ivNext;
  public final ImageView ivPrevious;
  public final RecyclerView rvProviders;
  public final RecyclerView rvSlots;
  public final TextView tvMonth;

  protected FragmentServiceProviderDateBinding(Object _bindingComponent, View _root, int _localFieldCount, GridView gvCalendar, ImageView ivNext, ImageView ivPrevious, RecyclerView rvProviders, RecyclerView rvSlots, TextView tvMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvCalendar = gvCalendar;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.rvProviders = rvProviders;
    this.rvSlots = rvSlots;
    this.tvMonth = tvMonth;
  }
}
