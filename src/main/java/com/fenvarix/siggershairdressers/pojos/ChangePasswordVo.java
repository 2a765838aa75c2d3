/*
 * Holds the three password fields of a change-password form for data binding. Each getter is
 * bindable, and each setter stores the value and notifies its BR id so that bound views refresh.
 */
package com.fenvarix.siggershairdressers.pojos;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenvarix.siggershairdressers.BR;

public class ChangePasswordVo extends BaseObservable {

    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    @Bindable
    public String getOldPassword() {
        return oldPassword;
    }

    /**
     * Setting the same value again still notifies, since no equality check is made.
     */
    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
        notifyPropertyChanged(BR.oldPassword);
    }

    @Bindable
    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        notifyPropertyChanged(BR.newPassword);
    }

    @Bindable
    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
        notifyPropertyChanged(BR.confirmPassword);
    }
}
