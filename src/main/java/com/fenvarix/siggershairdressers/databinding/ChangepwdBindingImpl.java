/*
 * Concrete two-way binding for the changepwd screen. The constructor maps six view slots, wires a
 * click callback and marks everything dirty. Setters and property-change notifications OR bits
 * into mDirtyFlags; executeBindings takes a snapshot of those bits, clears them, calls only the
 * ChangePasswordVo getters whose bits are set and pushes the results into the matching EditTexts.
 * In the other direction, three InverseBindingListener fields copy each field's text back into the
 * same object as the user types, and a save click goes to the handler if one is set. Only the
 * full-refresh bit installs the click listener and text watchers.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.siggershairdressers.BR;
import com.fenvarix.siggershairdressers.R;

public class ChangepwdBindingImpl extends ChangepwdBinding implements com.fenvarix.siggershairdressers.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; only the header needs a slot by id, at 5, because slots 0 to 4 go
        // to views located by their binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Created once in the constructor and reused on every full refresh; its id 1 is passed back as
     * sourceId to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ChangepwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout, 1 to 3 are the current, new and confirm password
        // fields, 4 is the save button and 5 is the header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChangepwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observer slot, slot 0, which setChangePasswordVo
        // uses.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (com.fenvarix.siggershairdressers.header.Header) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        // Clearing the tags removes the lookup markers from the bound views before setRootTag tags
        // the root with this binding.
        this.btnSave.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtConfirmNewPassword.setTag(null);
        this.txtCurrentPassword.setTag(null);
        this.txtNewPassword.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll schedules the first executeBindings, which attaches it
        // to the save button.
        mCallback1 = new com.fenvarix.siggershairdressers.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 5 (0x20); every mask tested in executeBindings
                // includes it, so the next pass reads all three passwords and reinstalls the
                // listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id leaves the binding untouched and returns false, so the caller can
        // tell the id was not handled.
        if (BR.changePasswordVo == variableId) {
            setChangePasswordVo((com.fenvarix.siggershairdressers.pojos.ChangePasswordVo) variable);
        }
        else if (BR.changePasswordHandler == variableId) {
            setChangePasswordHandler((com.fenvarix.siggershairdressers.changepassword.ChangePasswordHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChangePasswordVo(@Nullable com.fenvarix.siggershairdressers.pojos.ChangePasswordVo ChangePasswordVo) {
        // Moves observer slot 0 from the previous object to the new one, so later property changes
        // on this object reach onFieldChange.
        updateRegistration(0, ChangePasswordVo);
        this.mChangePasswordVo = ChangePasswordVo;
        synchronized(this) {
            // Bit 0 is part of the 0x31, 0x29 and 0x25 masks, so a new object refreshes all three
            // fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.changePasswordVo);
        super.requestRebind();
    }
    @Override
    public void setChangePasswordHandler(@Nullable com.fenvarix.siggershairdressers.changepassword.ChangePasswordHandler ChangePasswordHandler) {
        // The handler is not observed, and bit 1 (0x2) appears in no mask in executeBindings; the
        // click callback reads the field directly when a click happens.
        this.mChangePasswordHandler = ChangePasswordHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.changePasswordHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeChangePasswordVo((com.fenvarix.siggershairdressers.pojos.ChangePasswordVo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChangePasswordVo(com.fenvarix.siggershairdressers.pojos.ChangePasswordVo ChangePasswordVo, int fieldId) {
        // Each property id maps to its own bit so that executeBindings refreshes only that field:
        // oldPassword 0x4 matches the 0x25 mask, newPassword 0x8 matches 0x29 and confirmPassword
        // 0x10 matches 0x31. Unlisted ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.oldPassword) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.newPassword) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.confirmPassword) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String changePasswordVoConfirmPassword = null;
        java.lang.String changePasswordVoNewPassword = null;
        java.lang.String changePasswordVoOldPassword = null;
        // Read once into a local so the null checks and getter calls below all see the same object
        // even if the setter runs meanwhile.
        com.fenvarix.siggershairdressers.pojos.ChangePasswordVo changePasswordVo = mChangePasswordVo;

        // 0x3d is the union of the three field masks below. For example, if only newPassword
        // changed, dirtyFlags is 0x8, so only getNewPassword runs and only the new-password field
        // is set.
        if ((dirtyFlags & 0x3dL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                // When no ChangePasswordVo is set the local stays null, and that null is what gets
                // bound to the field below.
                if (changePasswordVo != null) {
                    // read changePasswordVo.confirmPassword
                    changePasswordVoConfirmPassword = changePasswordVo.getConfirmPassword();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (changePasswordVo != null) {
                    // read changePasswordVo.newPassword
                    changePasswordVoNewPassword = changePasswordVo.getNewPassword();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (changePasswordVo != null) {
                    // read changePasswordVo.oldPassword
                    changePasswordVoOldPassword = changePasswordVo.getOldPassword();
                }
            }
        }
        // Only a full refresh installs the click callback and the three text watchers; they stay
        // in place, so ordinary property changes skip this block.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnSave.setOnClickListener(mCallback1);
            // The last argument makes each text change in the field call the matching inverse
            // listener, which keeps the ChangePasswordVo in step with what is typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtConfirmNewPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtConfirmNewPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtCurrentPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtCurrentPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtNewPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtNewPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // This adapter's setText skips the update when the content is unchanged, so a value
            // that just came from the field through an inverse listener does not start another
            // round of edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtConfirmNewPassword, changePasswordVoConfirmPassword);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCurrentPassword, changePasswordVoOldPassword);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNewPassword, changePasswordVoNewPassword);
        }
    }
    /**
     * Ignores sourceId because only callback id 1 exists; the handler is copied to a local and
     * null-checked, so a click with no handler set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.fenvarix.siggershairdressers.changepassword.ChangePasswordHandler changePasswordHandler = mChangePasswordHandler;
        // changePasswordHandler != null
        boolean changePasswordHandlerJavaLangObjectNull = false;



        changePasswordHandlerJavaLangObjectNull = (changePasswordHandler) != (null);
        if (changePasswordHandlerJavaLangObjectNull) {


            changePasswordHandler.onChangePasswordClick();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener txtConfirmNewPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of changePasswordVo.confirmPassword
            //         is changePasswordVo.setConfirmPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtConfirmNewPassword);
            // localize variables for thread safety
            com.fenvarix.siggershairdressers.pojos.ChangePasswordVo changePasswordVo = mChangePasswordVo;
            // changePasswordVo != null
            boolean changePasswordVoJavaLangObjectNull = false;



            changePasswordVoJavaLangObjectNull = (changePasswordVo) != (null);
            if (changePasswordVoJavaLangObjectNull) {


                // Runs on every change in the confirm field; without a bound ChangePasswordVo the
                // typed text is dropped.
                changePasswordVo.setConfirmPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the current-password field's text into oldPassword on each change, and does nothing
     * when no ChangePasswordVo is bound.
     */
    private androidx.databinding.InverseBindingListener txtCurrentPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of changePasswordVo.oldPassword
            //         is changePasswordVo.setOldPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtCurrentPassword);
            // localize variables for thread safety
            com.fenvarix.siggershairdressers.pojos.ChangePasswordVo changePasswordVo = mChangePasswordVo;
            // changePasswordVo != null
            boolean changePasswordVoJavaLangObjectNull = false;



            changePasswordVoJavaLangObjectNull = (changePasswordVo) != (null);
            if (changePasswordVoJavaLangObjectNull) {


                changePasswordVo.setOldPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the new-password field's text into newPassword on each change, and does nothing when
     * no ChangePasswordVo is bound.
     */
    private androidx.databinding.InverseBindingListener txtNewPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of changePasswordVo.newPassword
            //         is changePasswordVo.setNewPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtNewPassword);
            // localize variables for thread safety
            com.fenvarix.siggershairdressers.pojos.ChangePasswordVo changePasswordVo = mChangePasswordVo;
            // changePasswordVo != null
            boolean changePasswordVoJavaLangObjectNull = false;



            changePasswordVoJavaLangObjectNull = (changePasswordVo) != (null);
            if (changePasswordVoJavaLangObjectNull) {


                changePasswordVo.setNewPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): changePasswordVo
        flag 1 (0x2L): changePasswordHandler
        flag 2 (0x4L): changePasswordVo.oldPassword
        flag 3 (0x8L): changePasswordVo.newPassword
        flag 4 (0x10L): changePasswordVo.confirmPassword
        flag 5 (0x20L): null
    flag mapping end*/
}
