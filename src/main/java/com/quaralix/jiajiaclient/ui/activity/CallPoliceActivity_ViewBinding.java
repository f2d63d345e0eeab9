/*
 * Binds CallPoliceActivity's TitleBar and address TextView into the activity's fields, and
 * forwards debounced clicks on the confirm view to the no-argument onViewClicked(). The title
 * bar's own click listener is set by the activity, not here. unbind() nulls both fields, removes
 * the confirm listener, and throws if called a second time.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.widget.TitleBar;

public class CallPoliceActivity_ViewBinding implements Unbinder {
    private CallPoliceActivity target;

    private View view2131296405;

    public CallPoliceActivity_ViewBinding(CallPoliceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CallPoliceActivity_ViewBinding(final CallPoliceActivity target, View source) {
        this.target = target;

        View view;
        target.callPoliceTitleBar = Utils.findRequiredViewAsType(source, R.id.call_police_title_bar, "field 'callPoliceTitleBar'", TitleBar.class);
        target.callPoliceAddress = Utils.findRequiredViewAsType(source, R.id.call_police_address, "field 'callPoliceAddress'", TextView.class);
        // Held only for unbind(). The debouncing listener drops rapid repeated taps instead of
        // starting a report for each one.
        view = Utils.findRequiredView(source, R.id.call_police_confirm, "method 'onViewClicked'");
        view2131296405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CallPoliceActivity target = this.target;
        // A repeat unbind() throws here, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.callPoliceTitleBar = null;
        target.callPoliceAddress = null;

        view2131296405.setOnClickListener(null);
        view2131296405 = null;
    }
}
