/*
 * Hosts the change-password screen: inflates the changepwd layout through data binding and passes
 * one ChangePasswordVo to both the layout and a ChangePasswordHandler. The values the form writes
 * are therefore the ones the handler validates and sends.
 */
package com.fenvarix.siggershairdressers.changepassword;

import android.app.Activity;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.databinding.ChangepwdBinding;
import com.fenvarix.siggershairdressers.pojos.ChangePasswordVo;

public class ChangesPassword extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ChangepwdBinding changepwdBinding = DataBindingUtil.setContentView(this, R.layout.changepwd);

        // A new object is made on each onCreate, and that single reference goes to both the
        // binding and the handler.
        ChangePasswordVo changePasswordVo = new ChangePasswordVo();
        changepwdBinding.setChangePasswordVo(changePasswordVo);
        changepwdBinding.setChangePasswordHandler(new ChangePasswordHandler(this, changePasswordVo));
        changepwdBinding.header.setActivityAndTitle(this,"Change Password");

    }
}
