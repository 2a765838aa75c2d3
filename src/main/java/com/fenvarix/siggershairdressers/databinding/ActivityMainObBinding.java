/*
 * Abstract binding for the activity_main_ob layout, holding a header with a logo, a cart area with
 * its count text, a switch icon, a FrameLayout host and a nested binding for an included step
 * layout. The constructor stores each reference once. Overloads without a component argument
 * delegate with DataBindingUtil's default component, so both paths reach inflateInternal or bind
 * against R.layout.activity_main_ob. The concrete subclass performs the view lookup and hands the
 * results to the constructor.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.siggershairdressers.R;

public abstract class ActivityMainObBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionSwitch;

  @NonNull
  public final RelativeLayout cart;

  @NonNull
  public final TextView cartNo;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final FrameLayout mainFragment;

  /**
   * A child binding rather than a plain view, because the steps area is an included layout with
   * its own binding; the concrete subclass forwards invalidation, pending checks and the lifecycle
   * owner to it.
   */
  @NonNull
  public final NewStepViewBinding steps;

  /**
   * _localFieldCount goes straight to the parent, which sizes its observer slots from it; the
   * concrete subclass passes 1 so the steps binding can occupy slot 0.
   */
  protected ActivityMainObBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionSwitch, RelativeLayout cart, TextView cartNo, ImageView ivLogo,
      RelativeLayout layoutHeader, FrameLayout mainFragment, NewStepViewBinding steps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionSwitch = actionSwitch;
    this.cart = cart;
    this.cartNo = cartNo;
    this.ivLogo = ivLogo;
    this.layoutHeader = layoutHeader;
    this.mainFragment = mainFragment;
    this.steps = steps;
  }

  @NonNull
  public static ActivityMainObBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityMainObBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainObBinding>inflateInternal(inflater, R.layout.activity_main_ob, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainObBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainObBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainObBinding>inflateInternal(inflater, R.layout.activity_main_ob, null, false, component);
  }

  public static ActivityMainObBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view tree that was inflated from activity_main_ob; the cast relies on the
   * lookup returning a binding for that layout.
   */
  @Deprecated
  public static ActivityMainObBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainObBinding)bind(component, view, R.layout.activity_main_ob);
  }
}
