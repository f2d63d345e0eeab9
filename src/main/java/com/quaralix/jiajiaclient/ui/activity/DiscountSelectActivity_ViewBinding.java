/*
 * Assigns DiscountSelectActivity's refresh layout, list and empty-state text from the inflated
 * layout, and clears them again in unbind. There are no click handlers, so there are no listeners
 * to detach.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscountSelectActivity_ViewBinding implements Unbinder {
    private DiscountSelectActivity target;

    public DiscountSelectActivity_ViewBinding(DiscountSelectActivity target) {
        // The decor view serves as the lookup root, so this must run after the content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public DiscountSelectActivity_ViewBinding(DiscountSelectActivity target, View source) {
        this.target = target;

        target.discountSelectSmart = Utils.findRequiredViewAsType(source, R.id.discount_select_smart, "field 'discountSelectSmart'", SmartRefreshLayout.class);
        target.discountSelectRecycler = Utils.findRequiredViewAsType(source, R.id.discount_select_recycler, "field 'discountSelectRecycler'", RecyclerView.class);
        target.discountSelectNull = Utils.findRequiredViewAsType(source, R.id.discount_select_null, "field 'discountSelectNull'", TextView.class);
    }

    @Override
    public void unbind() {
        DiscountSelectActivity target = this.target;
        // Clearing the target makes unbind a one-time call. A repeated call throws instead of
        // silently doing nothing.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.discountSelectSmart = null;
        target.discountSelectRecycler = null;
        target.discountSelectNull = null;
    }
}
