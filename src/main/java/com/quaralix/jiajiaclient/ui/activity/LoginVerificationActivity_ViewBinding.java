/*
 * Connects LoginVerificationActivity to its layout. The constructor looks up four views into the
 * activity's fields. It attaches debouncing click listeners that forward to onViewClicked on the
 * get-code view and three other buttons. The get-code view is both a field and a click target, so
 * it is found once and cast, not looked up twice. unbind removes all four listeners and clears
 * every field, and throws if called a second time.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class LoginVerificationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind nulls it, and that null is the signal the guard checks.
     */
    private LoginVerificationActivity target;
    private View codeGetButtonView;
    private View loginButtonView;
    private View passwordLoginButtonView;
    private View passwordForgetButtonView;

    /**
     * The decor view becomes the search root, so every id is looked up within the activity's whole
     * window.
     */
    public LoginVerificationActivity_ViewBinding(LoginVerificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginVerificationActivity_ViewBinding(final LoginVerificationActivity target, View source) {
        this.target = target;

        // Required lookups throw an exception naming the field when the id is absent or has the
        // wrong type, rather than leaving the field null.
        target.loginVerificationPhone = Utils.findRequiredViewAsType(source, R.id.login_verification_phone, "field 'loginVerificationPhone'", EditText.class);
        target.loginVerificationCode = Utils.findRequiredViewAsType(source, R.id.login_verification_code, "field 'loginVerificationCode'", EditText.class);
        View view;
        // The description names both the field and the method, so a failure message covers both
        // uses of this one view.
        view = Utils.findRequiredView(source, R.id.login_verification_code_get, "field 'loginVerificationCodeGet' and method 'onViewClicked'");
        // castView checks that the view found above is a TextView before storing it, and throws if
        // it is not.
        target.loginVerificationCodeGet = Utils.castView(view, R.id.login_verification_code_get, "field 'loginVerificationCodeGet'", TextView.class);
        codeGetButtonView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, which blunts repeated taps on send or login.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The checkbox lookup does not depend on the get-code wiring before it; each lookup stands
        // alone.
        target.loginVerificationProtocolCheckBox = Utils.findRequiredViewAsType(source, R.id.login_verification_protocol_check_box, "field 'loginVerificationProtocolCheckBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.login_verification_login, "method 'onViewClicked'");
        loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_verification_password_login, "method 'onViewClicked'");
        passwordLoginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_verification_password_forget, "method 'onViewClicked'");
        passwordForgetButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        LoginVerificationActivity target = this.target;
        // A second unbind throws IllegalStateException rather than failing later on the
        // already-nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All four fields go back to null, so code in the activity that runs after unbind would
        // see null views.
        target.loginVerificationPhone = null;
        target.loginVerificationCode = null;
        target.loginVerificationCodeGet = null;
        target.loginVerificationProtocolCheckBox = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the activity.
        codeGetButtonView.setOnClickListener(null);
        codeGetButtonView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        passwordLoginButtonView.setOnClickListener(null);
        passwordLoginButtonView = null;
        passwordForgetButtonView.setOnClickListener(null);
        passwordForgetButtonView = null;
    }
}
