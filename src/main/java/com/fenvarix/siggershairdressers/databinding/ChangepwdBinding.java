/*
 * Abstract binding for the changepwd layout, exposing a save button, a Header view and three
 * password EditTexts. It also holds two bindable variables: a ChangePasswordVo whose three
 * password strings the fields show and edit, and a ChangePasswordHandler that receives save
 * clicks. The setters are abstract so the concrete subclass can register observers and schedule
 * rebinds, while the getters only read the protected fields that subclass writes. The inflate and
 * bind overloads all resolve to R.layout.changepwd, using DataBindingUtil's default component when
 * none is given.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.changepassword.ChangePasswordHandler;
import com.fenvarix.siggershairdressers.header.Header;
import com.fenvarix.siggershairdressers.pojos.ChangePasswordVo;

public abstract class ChangepwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Header header;

  @NonNull
  public final EditText txtConfirmNewPassword;

  @NonNull
  public final EditText txtCurrentPassword;

  @NonNull
  public final EditText txtNewPassword;

  /**
   * Written only through the subclass setter and may be null; in that case the fields are bound to
   * null and typed text is not stored anywhere.
   */
  @Bindable
  protected ChangePasswordVo mChangePasswordVo;

  /**
   * Read at click time rather than at bind time, so a handler set after inflation still receives
   * the next save click.
   */
  @Bindable
  protected ChangePasswordHandler mChangePasswordHandler;

  /**
   * Stores the five view references once; _localFieldCount reserves observer slots in the parent,
   * one of which the subclass uses to watch the ChangePasswordVo.
   */
  protected ChangepwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, Header header, EditText txtConfirmNewPassword, EditText txtCurrentPassword,
      EditText txtNewPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.header = header;
    this.txtConfirmNewPassword = txtConfirmNewPassword;
    this.txtCurrentPassword = txtCurrentPassword;
    this.txtNewPassword = txtNewPassword;
  }

  /**
   * Implementations must move the observer registration to the new object and request a rebind, so
   * that replacing it refreshes all three fields.
   */
  public abstract void setChangePasswordVo(@Nullable ChangePasswordVo changePasswordVo);

  @Nullable
  public ChangePasswordVo getChangePasswordVo() {
    return mChangePasswordVo;
  }

  public abstract void setChangePasswordHandler(@Nullable ChangePasswordHandler changePasswordHandler);

  @Nullable
  public ChangePasswordHandler getChangePasswordHandler() {
    return mChangePasswordHandler;
  }

  @NonNull
  public static ChangepwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangepwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChangepwdBinding>inflateInternal(inflater, R.layout.changepwd, root, attachToRoot, component);
  }

  @NonNull
  public static ChangepwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller attaches the returned root view.
   */
  @NonNull
  @Deprecated
  public static ChangepwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChangepwdBinding>inflateInternal(inflater, R.layout.changepwd, null, false, component);
  }

  public static ChangepwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangepwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChangepwdBinding)bind(component, view, R.layout.changepwd);
  }
}
