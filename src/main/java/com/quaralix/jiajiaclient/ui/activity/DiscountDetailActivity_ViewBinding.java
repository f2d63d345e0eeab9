/*
 * Connects DiscountDetailActivity's annotated fields and its click handler to the inflated views.
 * The constructor looks up each view by id, casts it, stores it on the target, and sends debounced
 * taps on the use button to onViewClicked. unbind reverses this: it nulls every field and removes
 * the listener. A second call to unbind throws.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class DiscountDetailActivity_ViewBinding implements Unbinder {
    private DiscountDetailActivity target;

    /**
     * Kept so that unbind can detach the click listener afterwards.
     */
    private View viewItemDiscountSelectUse;

    public DiscountDetailActivity_ViewBinding(DiscountDetailActivity target) {
        // The window's decor view is used as the search root, so the layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public DiscountDetailActivity_ViewBinding(final DiscountDetailActivity target, View source) {
        this.target = target;

        // ButterKnife's required lookups throw if the id is missing or the view has the wrong
        // type. The quoted description appears in that error message.
        target.discountDetailLin = Utils.findRequiredViewAsType(source, R.id.discount_detail_lin, "field 'discountDetailLin'", LinearLayout.class);
        target.itemDiscountSelectLeftMoney = Utils.findRequiredViewAsType(source, R.id.item_discount_select_left_money, "field 'itemDiscountSelectLeftMoney'", TextView.class);
        target.itemDiscountSelectLeftType = Utils.findRequiredViewAsType(source, R.id.item_discount_select_left_type, "field 'itemDiscountSelectLeftType'", TextView.class);
        target.itemDiscountSelectLeftRel = Utils.findRequiredViewAsType(source, R.id.item_discount_select_left_rel, "field 'itemDiscountSelectLeftRel'", RelativeLayout.class);
        target.itemDiscountSelectTitle = Utils.findRequiredViewAsType(source, R.id.item_discount_select_title, "field 'itemDiscountSelectTitle'", TextView.class);
        target.itemDiscountSelectTime = Utils.findRequiredViewAsType(source, R.id.item_discount_select_time, "field 'itemDiscountSelectTime'", TextView.class);
        target.itemDiscountSelectScope = Utils.findRequiredViewAsType(source, R.id.item_discount_select_scope, "field 'itemDiscountSelectScope'", TextView.class);
        // This view serves two purposes. It is looked up once, then cast into the field and also
        // given the click listener.
        View view = Utils.findRequiredView(source, R.id.item_discount_select_use, "field 'itemDiscountSelectUse' and method 'onViewClicked'");
        target.itemDiscountSelectUse = Utils.castView(view, R.id.item_discount_select_use, "field 'itemDiscountSelectUse'", TextView.class);
        viewItemDiscountSelectUse = view;
        // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so
        // onViewClicked is not run twice for one burst.
        viewItemDiscountSelectUse.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {target.onViewClicked();}
        });
        target.itemDiscountSelectLin = Utils.findRequiredViewAsType(source, R.id.item_discount_select_lin, "field 'itemDiscountSelectLin'", LinearLayout.class);
        target.discountDetailNotice = Utils.findRequiredViewAsType(source, R.id.discount_detail_notice, "field 'discountDetailNotice'", TextView.class);
    }

    @Override
    public void unbind() {
        DiscountDetailActivity target = this.target;
        // A binding can be cleared only once, and the guard turns a repeated call into a clear
        // error.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        // The target is cleared first so that any later call hits the guard above.
        this.target = null;

        target.discountDetailLin = null;
        target.itemDiscountSelectLeftMoney = null;
        target.itemDiscountSelectLeftType = null;
        target.itemDiscountSelectLeftRel = null;
        target.itemDiscountSelectTitle = null;
        target.itemDiscountSelectTime = null;
        target.itemDiscountSelectScope = null;
        target.itemDiscountSelectUse = null;
        target.itemDiscountSelectLin = null;
        target.discountDetailNotice = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        viewItemDiscountSelectUse.setOnClickListener(null);
        viewItemDiscountSelectUse = null;
    }
}
