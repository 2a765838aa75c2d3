/*
 * Binding for the activity_cart layout that exposes its button, close icon, empty-state text and
 * RecyclerView as final fields, each filled once by the constructor. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_cart. Overloads
 * without a component argument pass DataBindingUtil's default component. The class is abstract, so
 * a concrete subclass from the data binding library supplies the instance that callers get back.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.siggershairdressers.R;

public abstract class ActivityCartBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView noCart;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives views already located in the inflated tree; _localFieldCount sizes the parent's array
   * of observer slots, and the four references never change afterwards.
   */
  protected ActivityCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, ImageView close, TextView noCart, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.close = close;
    this.noCart = noCart;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component overload; when attachToRoot is true the inflated view is added to root,
   * otherwise root may be null and only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCartBinding>inflateInternal(inflater, R.layout.activity_cart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCartBinding>inflateInternal(inflater, R.layout.activity_cart, null, false, component);
  }

  public static ActivityCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of an activity_cart layout, so the lookup returns a
   * binding for that layout.
   */
  @Deprecated
  public static ActivityCartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCartBinding)bind(component, view, R.layout.activity_cart);
  }
}
