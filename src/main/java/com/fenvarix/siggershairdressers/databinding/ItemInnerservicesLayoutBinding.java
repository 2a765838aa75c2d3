/*
 * Exposes a frame, its background image, a nested RecyclerView and a title text of one list item
 * as public final fields, set once by a subclass.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemInnerservicesLayoutBinding extends ViewDataBinding {
  public final FrameLayout cardView;
  public final ImageView cardViewBg;
  public final RecyclerView rvSubServices;
  public final TextView tvServiceName;

  /**
   * The nested RecyclerView comes third in the parameters, though it is the last view the subclass
   * maps by id.
   */
  protected ItemInnerservicesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout cardView, ImageView cardViewBg, RecyclerView rvSubServices, TextView tvServiceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cardViewBg = cardViewBg;
    this.rvSubServices = rvSubServices;
    this.tvServiceName = tvServiceName;
  }
}
