/*
 * Connects AccountSecurityActivity to its layout with ButterKnife. The constructor looks up two
 * TextViews and stores them in the activity's fields. It also wires two clickable views so that
 * each debounced click goes to the activity's onViewClicked(View), which tells them apart by the
 * view it is passed. unbind() reverses all of this once, nulling the activity fields and detaching
 * both listeners.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
    private AccountSecurityActivity target;

    /**
     * Kept only so unbind() can detach the click listener from each wired view.
     */
    private View view2131296322;
    private View view2131296320;

    public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // before this runs, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
        this.target = target;

        View view;
        target.accountSecurityLoginPasswordTitle = Utils.findRequiredViewAsType(source, R.id.account_security_login_password_title, "field 'accountSecurityLoginPasswordTitle'", TextView.class);
        target.accountSecurityLoginPassword = Utils.findRequiredViewAsType(source, R.id.account_security_login_password, "field 'accountSecurityLoginPassword'", TextView.class);
        // The row view has no field in the activity; it is looked up only to receive the click
        // listener.
        view = Utils.findRequiredView(source, R.id.account_security_login_password_lin, "method 'onViewClicked'");
        view2131296322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_security_cancel, "method 'onViewClicked'");
        view2131296320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountSecurityActivity target = this.target;
        // A second unbind() call fails here, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accountSecurityLoginPasswordTitle = null;
        target.accountSecurityLoginPassword = null;

        view2131296322.setOnClickListener(null);
        view2131296322 = null;
        view2131296320.setOnClickListener(null);
        view2131296320 = null;
    }
}
