/*
 * Validates the change-password form held in a ChangePasswordVo and, when every check passes,
 * posts the old and new passwords to the salon's change-password endpoint. The screen that creates
 * this handler also binds the same value object to its layout, so the handler reads whatever the
 * form holds at click time. onChangePasswordClick runs isValidationSuccess first. A failing check
 * shows one alert and stops. Otherwise the request is sent, and the reply decides whether the
 * alert also leaves the screen.
 */
package com.fenvarix.siggershairdressers.changepassword;

import android.app.Activity;

import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.pojos.ChangePasswordVo;
import com.fenvarix.utilslib.Utils;
import com.fenvarix.utilslib.interfaces.ServiceResponseListener;
import com.fenvarix.utilslib.pojos.NormalResponseVo;

import java.util.HashMap;
import java.util.regex.Pattern;

public class ChangePasswordHandler {

    /**
     * The layout binds to this same instance, so its getters return the current field values when
     * a click arrives.
     */
    private final ChangePasswordVo changePasswordVo;
    private final Activity activity;

    public ChangePasswordHandler(Activity activity, ChangePasswordVo changePasswordVo) {
        this.activity = activity;
        this.changePasswordVo = changePasswordVo;
    }

    public void onChangePasswordClick() {

        Utils.log(this, "onChangePasswordClick()");
        Utils.log(this, "changePasswordVo : " + changePasswordVo);

        // No request is made unless every check passes, and the validator has already shown the
        // reason for any failure.
        if (isValidationSuccess()) {

            HashMap<String, String> requestParams = new HashMap<>();
            requestParams.put("old_password", this.changePasswordVo.getOldPassword());
            requestParams.put("new_password", this.changePasswordVo.getNewPassword());
            // The salon id goes into the body and is also appended to the URL in the call below.
            requestParams.put("salon_id", Globals.getSalonId());
            requestParams.put("slc_id", Globals.getSlcId(this.activity));

            Utils.makeServiceCall(this.activity, Globals.URL_CHANGE_PASSWORD + Globals.getSalonId(), requestParams, new ServiceResponseListener() {
                @Override
                public void onServiceResponse(String response) {
                    Utils.log(this, "ChangePasswordHandler :: response : " + response);

                    NormalResponseVo normalResponseVo = Utils.getSpecificVo(response, NormalResponseVo.class);


                    // A true status shows the server's message and leaves the screen. Otherwise
                    // the message is shown and the user stays on the form to try again.
                    if (normalResponseVo.getStatus()) {
                        Utils.showIosAlertAndGoBack(activity, "", normalResponseVo.getMessage());
                    } else {
                        Utils.showIosAlert(activity, "", normalResponseVo.getMessage());
                    }
                }
            });

        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its own alert and returns false, so
     * at most one message appears per click. The emptiness checks come before the equals
     * comparisons, which call methods on the fields. Example: a new password of "Abc123@x" with a
     * confirm value of "Abc123@y" passes the empty checks and stops at the mismatch alert.
     */
    private boolean isValidationSuccess() {
        if (Globals.isNullOrEmpty(this.changePasswordVo.getOldPassword())) {
            Utils.showIosAlert(this.activity, "", "Please enter old password");
            return false;
        } else if (Globals.isNullOrEmpty(this.changePasswordVo.getNewPassword())) {
            Utils.showIosAlert(this.activity, "", "Please enter new password");
            return false;
        } else if (Globals.isNullOrEmpty(this.changePasswordVo.getConfirmPassword())) {
            Utils.showIosAlert(this.activity, "", "Please enter confirm password");
            return false;
        } else if (!this.changePasswordVo.getNewPassword().equals(this.changePasswordVo.getConfirmPassword())) {
            Utils.showIosAlert(this.activity, "", "Confirm password doesn't match");
            return false;
        } else if (this.changePasswordVo.getOldPassword().equals(this.changePasswordVo.getNewPassword())) {
            Utils.showIosAlert(this.activity, "", "Password should not match with old password");
            return false;
        } else if (!isValidPassword(this.changePasswordVo.getNewPassword())) {
            Utils.showIosAlert(this.activity, "", "Password must contain at least 8 to "
                    + " 16 characters and should include, at least one capital letter, at least one lower case letter, at least one number, at least one special character.");
            return false;
        } else
            return true;
    }

    /**
     * The lookaheads require at least one digit, one lowercase letter, one uppercase letter and
     * one of . @ # $ % ^ & + = * ?, and they forbid whitespace. The body then allows 8 to 16
     * characters in total. For example, "Abcdef1@" (8 characters) matches, "abcdef1@" fails for
     * lack of an uppercase letter, and "Abc def1@" fails on the space. The pattern is compiled
     * again on each call.
     */
    public boolean isValidPassword(final String password) {
        // Pattern match the string with the good/strong password REGEX
        Pattern pat = Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[.@#$%^&+=*?])(?=\\S+$).{8,16}$");
        return pat.matcher(password).matches();
    }
}
