/*
 * Exposes two RecyclerViews, two GridViews, two ImageViews, two TextViews and a Button from one
 * layout as public final fields, assigned once by a subclass constructor.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentServiceProviderDateBinding extends ViewDataBinding {
  public final Button btnNext;
  public final GridView gvCalendar;
  public final GridView gvTimes;
  public final ImageView ivNext;
  public final ImageView ivPrevious;
  public final RecyclerView rvProviders;
  public final RecyclerView rvServices;
  public final TextView tvMonth;
  public final TextView tvNoTimes;

  /**
   * Parameters run in field-name order, so a caller must pass gvCalendar before gvTimes and ivNext
   * before ivPrevious; swapping two views of the same type compiles but binds the wrong view.
   */
  protected FragmentServiceProviderDateBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext, GridView gvCalendar, GridView gvTimes, ImageView ivNext, ImageView ivPrevious, RecyclerView rvProviders, RecyclerView rvServices, TextView tvMonth, TextView tvNoTimes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.gvCalendar = gvCalendar;
    this.gvTimes = gvTimes;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.rvProviders = rvProviders;
    this.rvServices = rvServices;
    this.tvMonth = tvMonth;
    this.tvNoTimes = tvNoTimes;
  }
}
