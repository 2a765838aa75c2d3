/*
 * Holds the five step TextViews of a layout as final fields on top of ViewDataBinding. A subclass
 * passes in the views through the protected constructor, which also passes the root and local
 * field count to the base.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NewStepViewBinding extends ViewDataBinding {
  public final TextView step1;
  public final TextView step2;
  public final TextView step3;
  public final TextView step4;
  public final TextView step5;

  protected NewStepViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView step1, TextView step2, TextView step3, TextView step4, TextView step5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.step5 = step5;
  }
}
