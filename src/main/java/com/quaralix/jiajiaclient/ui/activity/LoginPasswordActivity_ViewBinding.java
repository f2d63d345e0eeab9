/*
 * Connects LoginPasswordActivity to its layout. The constructor looks up the three inputs into the
 * activity's package-visible fields. It then gives each of the three buttons a debouncing click
 * listener that forwards to onViewClicked. The button references are kept so that unbind can
 * detach those listeners and clear every field; a second unbind throws.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class LoginPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and that null is what marks the bindings as
     * cleared.
     */
    private LoginPasswordActivity target;
    private View loginButtonView;
    private View verificationLoginButtonView;
    private View forgetButtonView;

    /**
     * Uses the window's decor view as the search root, so the ids are looked up across the whole
     * window content.
     */
    public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginPasswordActivity_ViewBinding(final LoginPasswordActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes ButterKnife's lookup throw an exception
        // naming the field, so the activity never holds a null input here.
        target.loginPasswordPhone = Utils.findRequiredViewAsType(source, R.id.login_password_phone, "field 'loginPasswordPhone'", EditText.class);
        target.loginPasswordPassword = Utils.findRequiredViewAsType(source, R.id.login_password_password, "field 'loginPasswordPassword'", EditText.class);
        target.loginPasswordProtocolCheckBox = Utils.findRequiredViewAsType(source, R.id.login_password_protocol_check_box, "field 'loginPasswordProtocolCheckBox'", CheckBox.class);
        View view;
        // All three buttons share one target method; onViewClicked tells them apart by the clicked
        // view's id.
        view = Utils.findRequiredView(source, R.id.login_password_login, "method 'onViewClicked'");
        loginButtonView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, which keeps a quick double tap from starting two logins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_password_verification_login, "method 'onViewClicked'");
        verificationLoginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_password_forget, "method 'onViewClicked'");
        forgetButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        LoginPasswordActivity target = this.target;
        // Calling unbind twice fails fast with IllegalStateException instead of a null dereference
        // further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and removing the listeners means neither side keeps the other's
        // views or the listener that refers back to the activity.
        target.loginPasswordPhone = null;
        target.loginPasswordPassword = null;
        target.loginPasswordProtocolCheckBox = null;

        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        verificationLoginButtonView.setOnClickListener(null);
        verificationLoginButtonView = null;
        forgetButtonView.setOnClickListener(null);
        forgetButtonView = null;
    }
}
