/*
 * Shows the ride cancellation-fee rules as three fixed blocks of text, with the key figures set
 * apart in the accent color. The three text views are bound by the matching view-binding class.
 * initView fills them. The data, listener and location hooks do nothing on this page.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.SpanUtils;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.util.MyTextUtil;

public class CancelOrderRuleActivity extends BaseActivity {

    @BindView(R.id.cancel_order_rule_detail_pay)
    TextView cancelOrderRuleDetailPay;
    @BindView(R.id.cancel_order_rule_detail_pay_not)
    TextView cancelOrderRuleDetailPayNot;
    @BindView(R.id.cancel_order_rule_detail_cancel)
    TextView cancelOrderRuleDetailCancel;

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_order_rule;
    }

    @Override
    protected void initView() {
        // The accent color and the search text "3" are handed to MyTextUtil along with the
        // sentence, so the three-minute figure can be styled apart from the rest; the other rule
        // block below uses the same call.
        cancelOrderRuleDetailPay.setText(MyTextUtil.matcherSearchText(getResources().getColor(R.color.colorAccent), "若您在3分钟后取消订单，需支付取消费（若司机原因造成取消，如迟到、拒载等行为，您可无需支付）。", "3"));
        cancelOrderRuleDetailPayNot.setText(MyTextUtil.matcherSearchText(getResources().getColor(R.color.colorAccent), "1.您在3分钟内取消订单。\n2.司机未在规定时间内（详见软件提示）到达上车点。\n3.司机未朝上车点行驶，或以其他各种理由不来接您时，您取消订单。", "3"));
        // In SpanUtils each setForegroundColor styles the segment appended just before it, so gray
        // 999999 covers the plain wording and the accent color covers the distances and amounts.
        // Moving a color call ahead of its append would shift every color by one segment. create()
        // builds the styled text and puts it on the view.
        SpanUtils.with(cancelOrderRuleDetailCancel).append("1.若司机空驶")
                .setForegroundColor(getResources().getColor(R.color.color_999999))
                .append("小于1公里")
                .setForegroundColor(getResources().getColor(R.color.colorAccent))
                .append("，您需")
                .setForegroundColor(getResources().getColor(R.color.color_999999))
                .append("支付4元")
                .setForegroundColor(getResources().getColor(R.color.colorAccent))
                .append("取消费作为司机的补偿。\n2.若司机空驶")
                .setForegroundColor(getResources().getColor(R.color.color_999999))
                .append("超过1公里")
                .setForegroundColor(getResources().getColor(R.color.colorAccent))
                .append("，")
                .setForegroundColor(getResources().getColor(R.color.color_999999))
                .append("超过1公里")
                .setForegroundColor(getResources().getColor(R.color.colorAccent))
                .append("的部分每公里需")
                .setForegroundColor(getResources().getColor(R.color.color_999999))
                .append("支付1元")
                .setForegroundColor(getResources().getColor(R.color.colorAccent))
                .append("取消费作为司机的补偿。最高")
                .setForegroundColor(getResources().getColor(R.color.color_999999))
                .append("支付5元")
                .setForegroundColor(getResources().getColor(R.color.colorAccent))
                .append("。")
                .setForegroundColor(getResources().getColor(R.color.color_999999))
                .create();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Location updates are ignored on this page; the map-based screens are the ones that react to
     * them.
     */
    @Override
    protected void initLocation(AMapLocation location) {

    }
}
