/*
 * Binds AuthorizationActivity's two title TextViews and its protocol TextView. Debounced clicks on
 * both the protocol view and the confirm view go to the single onViewClicked(View), which switches
 * on the view id. unbind() clears the three fields and both listeners, and refuses a second call.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class AuthorizationActivity_ViewBinding implements Unbinder {
    private AuthorizationActivity target;

    private View view2131296384;
    private View view2131296383;

    public AuthorizationActivity_ViewBinding(AuthorizationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AuthorizationActivity_ViewBinding(final AuthorizationActivity target, View source) {
        this.target = target;

        View view;
        target.authorizationTitleTop = Utils.findRequiredViewAsType(source, R.id.authorization_title_top, "field 'authorizationTitleTop'", TextView.class);
        target.authorizationTitleBottom = Utils.findRequiredViewAsType(source, R.id.authorization_title_bottom, "field 'authorizationTitleBottom'", TextView.class);
        // The protocol view is both a field and a click target. It is found once as a plain View,
        // then cast to TextView for the field, while the same reference gets the listener.
        view = Utils.findRequiredView(source, R.id.authorization_protocol, "field 'authorizationProtocol' and method 'onViewClicked'");
        target.authorizationProtocol = Utils.castView(view, R.id.authorization_protocol, "field 'authorizationProtocol'", TextView.class);
        view2131296384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The confirm view has no field in the activity; it is held here only so its listener can
        // be detached in unbind().
        view = Utils.findRequiredView(source, R.id.authorization_confirm, "method 'onViewClicked'");
        view2131296383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AuthorizationActivity target = this.target;
        // Guards against unbinding twice, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.authorizationTitleTop = null;
        target.authorizationTitleBottom = null;
        target.authorizationProtocol = null;

        view2131296384.setOnClickListener(null);
        view2131296384 = null;
        view2131296383.setOnClickListener(null);
        view2131296383 = null;
    }
}
