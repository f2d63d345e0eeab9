/*
 * Assigns KeyOrderActivity's three view fields and attaches a click listener to the confirm button
 * that calls onViewClicked. The confirm view is kept in a field only so unbind can remove that
 * listener later. unbind clears the fields and the listener, and a second unbind throws.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class KeyOrderActivity_ViewBinding implements Unbinder {
    private KeyOrderActivity target;

    private View view2131296876;

    public KeyOrderActivity_ViewBinding(KeyOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public KeyOrderActivity_ViewBinding(final KeyOrderActivity target, View source) {
        this.target = target;

        View view;
        target.keyOrderPhone = Utils.findRequiredViewAsType(source, R.id.key_order_phone, "field 'keyOrderPhone'", TextView.class);
        target.keyOrderStartSite = Utils.findRequiredViewAsType(source, R.id.key_order_start_site, "field 'keyOrderStartSite'", TextView.class);
        target.keyOrderHeadImage = Utils.findRequiredViewAsType(source, R.id.key_order_head_image, "field 'keyOrderHeadImage'", ImageView.class);
        // The confirm button has no field in the activity, so the view is looked up without a type
        // and only used here and in unbind.
        view = Utils.findRequiredView(source, R.id.key_order_confirm, "method 'onViewClicked'");
        view2131296876 = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks until the current one has
        // been handled, so rapid taps do not place the order twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        KeyOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.keyOrderPhone = null;
        target.keyOrderStartSite = null;
        target.keyOrderHeadImage = null;

        // Removing the listener drops the anonymous class that still references the activity, so
        // the view no longer points at it after unbind.
        view2131296876.setOnClickListener(null);
        view2131296876 = null;
    }
}
