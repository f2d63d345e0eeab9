/*
 * Connects CancelOrderActivity's fields and click handler to its layout. The constructor looks up
 * each view by id and fills the four annotated fields. It also sets a debouncing click listener on
 * the rule, call, confirm and cancel views, and each listener forwards to onViewClicked. Those
 * four clickable views are kept in this class's own fields, so unbind can later clear their
 * listeners and drop every reference.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class CancelOrderActivity_ViewBinding implements Unbinder {
    private CancelOrderActivity target;

    private View view7f0900a0;
    private View view7f090098;
    private View view7f09009d;
    private View view7f09009f;

    /**
     * Binds against the activity's decor view, so the layout must already be set when this is
     * called.
     */
    public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
        this.target = target;

        View view;
        // If an id is absent from the layout, a required lookup throws an exception naming the
        // described field instead of leaving the field null.
        target.cancelOrderTitle = Utils.findRequiredViewAsType(source, R.id.cancel_order_title, "field 'cancelOrderTitle'", TextView.class);
        target.cancelOrderHint = Utils.findRequiredViewAsType(source, R.id.cancel_order_hint, "field 'cancelOrderHint'", TextView.class);
        // The rule and call views serve both as a field and as a click source, so one lookup is
        // cast into the field and also gets the listener.
        view = Utils.findRequiredView(source, R.id.cancel_order_rule, "field 'cancelOrderRule' and method 'onViewClicked'");
        target.cancelOrderRule = Utils.castView(view, R.id.cancel_order_rule, "field 'cancelOrderRule'", TextView.class);
        view7f0900a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_order_call, "field 'cancelOrderLin' and method 'onViewClicked'");
        target.cancelOrderLin = Utils.castView(view, R.id.cancel_order_call, "field 'cancelOrderLin'", LinearLayout.class);
        view7f090098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Confirm and cancel have a click handler but no field, so only the listener is set and
        // the view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.cancel_order_confirm, "method 'onViewClicked'");
        view7f09009d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_order_no, "method 'onViewClicked'");
        view7f09009f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Can run only once; a second call finds target null and throws. It clears the activity's
     * fields first, then removes each listener so the views no longer hold the activity.
     */
    @Override
    public void unbind() {
        CancelOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancelOrderTitle = null;
        target.cancelOrderHint = null;
        target.cancelOrderRule = null;
        target.cancelOrderLin = null;

        view7f0900a0.setOnClickListener(null);
        view7f0900a0 = null;
        view7f090098.setOnClickListener(null);
        view7f090098 = null;
        view7f09009d.setOnClickListener(null);
        view7f09009d = null;
        view7f09009f.setOnClickListener(null);
        view7f09009f = null;
    }
}
