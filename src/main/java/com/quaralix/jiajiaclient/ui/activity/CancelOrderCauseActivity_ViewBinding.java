/*
 * Connects CancelOrderCauseActivity's three reason lists and its submit button to the layout. The
 * constructor fills the list fields by id and sets a debouncing listener on the submit view that
 * calls onViewClicked. unbind may run once; it nulls the fields and removes that listener, so the
 * view stops referencing the activity.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class CancelOrderCauseActivity_ViewBinding implements Unbinder {
    private CancelOrderCauseActivity target;

    private View view7f09009c;

    /**
     * Uses the decor view as the lookup root, so call it only after the layout is set.
     */
    public CancelOrderCauseActivity_ViewBinding(CancelOrderCauseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CancelOrderCauseActivity_ViewBinding(final CancelOrderCauseActivity target, View source) {
        this.target = target;

        View view;
        target.cancelOrderCauseListPlatform = Utils.findRequiredViewAsType(source, R.id.cancel_order_cause_list_platform, "field 'cancelOrderCauseListPlatform'", RecyclerView.class);
        target.cancelOrderCauseListDriver = Utils.findRequiredViewAsType(source, R.id.cancel_order_cause_list_driver, "field 'cancelOrderCauseListDriver'", RecyclerView.class);
        target.cancelOrderCauseListUser = Utils.findRequiredViewAsType(source, R.id.cancel_order_cause_list_user, "field 'cancelOrderCauseListUser'", RecyclerView.class);
        // The submit view has no field of its own, so it is kept here only to clear its listener
        // on unbind.
        view = Utils.findRequiredView(source, R.id.cancel_order_cause_submit, "method 'onViewClicked'");
        view7f09009c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CancelOrderCauseActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancelOrderCauseListPlatform = null;
        target.cancelOrderCauseListDriver = null;
        target.cancelOrderCauseListUser = null;

        view7f09009c.setOnClickListener(null);
        view7f09009c = null;
    }
}
