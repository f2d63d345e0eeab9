/*
 * Shows the user's coupons. On start it requests the coupon list from the server, parses the JSON
 * array reply into DiscountCouponBean items and hands them to a RecyclerView adapter. The
 * empty-state layout is swapped for the list layout only when at least one coupon arrives. A
 * loading dialog covers the request and is hidden in each of the three callbacks. The rules link
 * opens a web page in WebViewActivity.
 */
package com.quaralix.jiajiaclient.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.DiscountCouponAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.DiscountCouponBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.ui.activity.WebViewActivity;
import com.quaralix.jiajiaclient.util.StringUtil;

import java.util.List;

/**
 * 优惠卷
 */
public class DiscountCouponActivity extends BaseActivity {


    @BindView(R.id.discount_coupon_recycler_view)
    RecyclerView discountCouponRecyclerView;

    /**
     * Created in initView and reused; getDiscount replaces its data wholesale through setNewData.
     */
    private DiscountCouponAdapter discountCouponAdapter;
    @BindView(R.id.discount_coupon_null)
    LinearLayout discountCouponNull;
    @BindView(R.id.discount_coupon_lin)
    LinearLayout discountCouponLin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount_coupon;
    }




    @Override
    protected void initView(Bundle savedInstanceState) {
        discountCouponAdapter = new DiscountCouponAdapter(this);
        discountCouponRecyclerView.setAdapter(discountCouponAdapter);
    }

    @Override
    protected void initView() {
        // Forwards to the Bundle overload, so the adapter is built and attached whichever hook
        // runs; savedInstanceState is not declared in this class.
        initView(savedInstanceState);
    }

    @Override
    protected void initLocation(AMapLocation location) {

    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    protected void initData() {
        getDiscount();
    }

    @Override
    protected void initListener() {

    }

    private void getDiscount(){
        // Paired with hideLoading in response, error and noNetwork, so the dialog closes on every
        // outcome the callback reports.
        showLoadDialog();
        MyRequest.discount(this, new RequestCallBack() {
            @Override
            public void response(int code, String msg) {
                hideLoading();
                try {
                    // An empty body leaves the empty-state view showing; the dialog is already
                    // hidden above.
                    if (StringUtil.isEmpty(msg)) {
                        return;
                    }
                    // A body that is not a JSON array of coupons throws here, and the catch below
                    // only prints the trace, so the screen stays in its empty state.
                    List<DiscountCouponBean> couponBeanList = JSON.parseArray(msg, DiscountCouponBean.class);
                    // An empty list changes nothing, so both views keep the visibility the layout
                    // gives them.
                    if (couponBeanList != null && couponBeanList.size()>0){
                        discountCouponNull.setVisibility(View.GONE);
                        discountCouponLin.setVisibility(View.VISIBLE);
                        discountCouponAdapter.setNewData(couponBeanList);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void noNetwork(int code, String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    /**
     * Opens the coupon rules page in WebViewActivity, passing the title and the url ("data") as extras.
     */
    @OnClick(R.id.discount_coupon_rule)
    public void onViewClicked() {
        String url = "http://api.ride.example:8888/"+"admin/views/lscx/app/lscxapp.html?id=13";
        startActivity(new Intent(this, WebViewActivity.class)
                .putExtra("title","优惠券使用规则")
                .putExtra("data",url)
        );
    }
}
