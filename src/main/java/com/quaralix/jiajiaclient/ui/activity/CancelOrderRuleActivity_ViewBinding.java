/*
 * Connects the three rule text views of CancelOrderRuleActivity to their views in the inflated
 * layout, and clears them again on unbind. The one-argument constructor searches from the window's
 * decor view. unbind may be called only once per binding.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

/**
 * @explain 取消规则
 */
public class CancelOrderRuleActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value marks the bindings as already cleared.
     */
    private CancelOrderRuleActivity target;

    public CancelOrderRuleActivity_ViewBinding(CancelOrderRuleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CancelOrderRuleActivity_ViewBinding(CancelOrderRuleActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view is not a
        // TextView; the quoted field name is used in that error message.
        target.cancelOrderRuleDetailPay = Utils.findRequiredViewAsType(source, R.id.cancel_order_rule_detail_pay, "field 'cancelOrderRuleDetailPay'", TextView.class);
        target.cancelOrderRuleDetailPayNot = Utils.findRequiredViewAsType(source, R.id.cancel_order_rule_detail_pay_not, "field 'cancelOrderRuleDetailPayNot'", TextView.class);
        target.cancelOrderRuleDetailCancel = Utils.findRequiredViewAsType(source, R.id.cancel_order_rule_detail_cancel, "field 'cancelOrderRuleDetailCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        CancelOrderRuleActivity target = this.target;
        // A second unbind call fails here instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancelOrderRuleDetailPay = null;
        target.cancelOrderRuleDetailPayNot = null;
        target.cancelOrderRuleDetailCancel = null;
    }
}
