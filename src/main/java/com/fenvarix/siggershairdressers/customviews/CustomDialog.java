package com.fenvarix.siggershairdressers.customviews;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvarix.siggershairdressers.R;

/**
 * Customizable AlertDialog.
 *
 * An example of use:
 * <pre>
 * new CustomDialog(context)
 *   .title("Title")
 *   .message("Message")
 *   .positiveButton("Ok", onPositiveButtonClick)
 *   .negativeButton("Cancel", onNegativeButtonClick);
 * </pre>
 */
public class CustomDialog extends Dialog {

    /**
     * Callback for the positive button; it runs after the dialog has already been dismissed.
     */
    public interface OnPositiveButtonClick {
        void positiveButtonClick(CustomDialog customDialog);
    }

    /**
     * Callback for the negative button; it runs after the dialog has already been dismissed.
     */
    public interface OnNegativeButtonClick {
        void negativeButtonClick(CustomDialog customDialog);
    }

    public CustomDialog(Context context) {
        super(context);
        init();
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    protected CustomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /** Sets custom properties of the Dialog window. */
    private void init() {
        // The no-title feature must be requested before setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ios_alert_custom_dialog);
        // A custom layout would otherwise be measured at the default dialog width; this stretches
        // it to full width and wraps its height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the rounded layout show without the default dialog
        // frame behind it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back press and outside taps do nothing, so every dialog needs at least one button that
        // dismisses it.
        setCancelable(false);
    }

    /**
     * Sets the title of the CustomDialog.
     * @param title The title of the CustomDialog
     * @return This CustomDialog.
     */
    public CustomDialog title(String title) {
        TextView titleTextView = findViewById(R.id.tv_title);
        titleTextView.setText(title);
        // A null or empty title hides the view entirely so no blank space is left above the
        // message.
        titleTextView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Sets the message of the CustomDialog.
     * @param message The message of the CustomDialog.
     * @return This CustomDialog.
     */
    public CustomDialog message(String message) {
        TextView messageTextView = findViewById(R.id.tv_message);
        messageTextView.setText(message);
        // Centering is applied on every call, overriding any gravity set in the layout.
        messageTextView.setGravity(Gravity.CENTER);
        messageTextView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Sets the name of the positive button. Also defines what happens when clicked.
     * @param positiveButtonText The name of the positive button.
     * @param onPositiveButtonClick Interface providing a callback when the positive button has been
     *                              clicked.
     * @return This CustomDialog.
     */
    public CustomDialog positiveButton(String positiveButtonText,
                                       final OnPositiveButtonClick onPositiveButtonClick) {
        TextView positiveTextView = findViewById(R.id.tv_ok);
        positiveTextView.setText(positiveButtonText);
        positiveTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the callback can show a new dialog without this one still
                // on screen.
                dismiss();
                // A null callback is allowed; the button then only closes the dialog.
                if (null != onPositiveButtonClick) onPositiveButtonClick.positiveButtonClick(CustomDialog.this);
            }
        });
        // An empty label hides the button but its listener is still set.
        positiveTextView.setVisibility(TextUtils.isEmpty(positiveButtonText) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Sets the name of the negative button. Also defines what happens when clicked.
     * @param negativeButtonText The name of the negative button.
     * @param onNegativeButtonClick Interface providing a callback when the negative button has been
     *                              clicked.
     * @return This CustomDialog.
     */
    public CustomDialog negativeButton(String negativeButtonText,
                                       final OnNegativeButtonClick onNegativeButtonClick) {
        TextView negativeTextView = findViewById(R.id.tv_cancel);
        negativeTextView.setText(negativeButtonText);
        negativeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != onNegativeButtonClick) onNegativeButtonClick.negativeButtonClick(CustomDialog.this);
            }
        });

        // The divider between the buttons.
        View dividerView = findViewById(R.id.view_divider);

        // The divider tracks only the negative button; with no negative button, the positive one
        // stands alone without a separator.
        if (TextUtils.isEmpty(negativeButtonText)) dividerView.setVisibility(View.GONE);
        else dividerView.setVisibility(View.VISIBLE);
        negativeTextView.setVisibility(TextUtils.isEmpty(negativeButtonText)
                ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Shows the input field; a null or empty hint keeps whatever hint the layout defines. Calling
     * it twice just updates the hint.
     */
    public CustomDialog input(String hint) {
        EditText editText = findViewById(R.id.et_input);
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }
        editText.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Reads the field's text even if input() was never called, so this returns the hidden field's
     * content, normally "".
     */
    public String getInputFieldText() {
        EditText editText = findViewById(R.id.et_input);
        return editText.getText().toString();
    }

    /**
     * Gives direct access to the input field, for example to set an input type or listeners.
     */
    public EditText getInput(){
        return findViewById(R.id.et_input);
    }
}
