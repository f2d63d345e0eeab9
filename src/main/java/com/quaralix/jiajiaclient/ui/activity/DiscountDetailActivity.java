/*
 * Shows one discount coupon, fetched by the "id" extra of the launching intent, and lets the user
 * choose it. initData starts the request, and its response callback parses the JSON into getDate,
 * fills the bound views and shows the detail container. Tapping the use button hands the parsed
 * coupon back with result code 1090 and closes the screen. The view fields are assigned by
 * DiscountDetailActivity_ViewBinding before any of this runs.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.SpanUtils;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.DiscountBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.StringUtil;

public class DiscountDetailActivity extends BaseActivity {

    /**
     * Coupon parsed from the last successful response. It stays null until then, and onViewClicked
     * uses that null to decide whether to return data.
     */
    private DiscountBean.getList getDate;
    @BindView(R.id.item_discount_select_left_money)
    TextView itemDiscountSelectLeftMoney;
    @BindView(R.id.item_discount_select_left_type)
    TextView itemDiscountSelectLeftType;
    @BindView(R.id.item_discount_select_left_rel)
    RelativeLayout itemDiscountSelectLeftRel;
    @BindView(R.id.item_discount_select_title)
    TextView itemDiscountSelectTitle;
    @BindView(R.id.item_discount_select_time)
    TextView itemDiscountSelectTime;
    @BindView(R.id.item_discount_select_scope)
    TextView itemDiscountSelectScope;
    @BindView(R.id.item_discount_select_use)
    TextView itemDiscountSelectUse;
    @BindView(R.id.item_discount_select_lin)
    LinearLayout itemDiscountSelectLin;
    @BindView(R.id.discount_detail_notice)
    TextView discountDetailNotice;
    @BindView(R.id.discount_detail_lin)
    LinearLayout discountDetailLin;

    @Override
    public boolean showTopBar() {return true;}

    @Override
    public boolean topBarTextColor() {return true;}

    @Override
    public int topBarColor() {return 0;}

    @Override
    protected int getLayoutId() {return R.layout.activity_discount_detail;}

    @Override
    protected void initLocation(AMapLocation location) {}

    @Override
    protected void initView() {}

    @Override
    protected void initData() {getDiscountInfo();}

    @Override
    protected void initListener() {}

    @OnClick(R.id.item_discount_select_use)
    public void onViewClicked() {
        Intent intent = new Intent();
        // If the request has failed or not yet answered, the screen closes without setting a
        // result.
        if(getDate != null){
            intent.putExtra("data",getDate);
            // DiscountSelectActivity acts on 1090 only when it comes back for its request code
            // 1100.
            setResult(1090,intent);
        }
        finish();
    }

    private void getDiscountInfo(){
        // The dialog is hidden again in each of the three callbacks, so every outcome dismisses
        // it.
        showLoadDialog();
        MyRequest.getDiscountInfo(this, getIntent().getStringExtra("id"), new RequestCallBack() {
            @Override
            public void response(int what, String string) {
                hideLoading();
                try {
                    getDate = JSON.parseObject(string,DiscountBean.getList.class);
                    // The container is made visible only after parsing succeeds, because a parse
                    // exception jumps straight to the catch block.
                    discountDetailLin.setVisibility(View.VISIBLE);
                    // Type 1 shows an amount: a small ¥ followed by a large bold number. Any other
                    // type shows getDiscount()/10.0 followed by 折, so a value of 85 becomes 8.5
                    // before StringUtil formats it.
                    if(getDate.getType() == 1){
                        // getDimension returns pixels as a float, and SpanUtils takes an int size,
                        // hence the cast.
                        SpanUtils.with(itemDiscountSelectLeftMoney).append("¥").setFontSize((int) getResources().getDimension(R.dimen.sp_14))
                                .append(StringUtil.getString(getDate.getAmount())).setFontSize((int) getResources().getDimension(R.dimen.sp_26))
                                .setBold().create();

                    }else{
                        SpanUtils.with(itemDiscountSelectLeftMoney).append(StringUtil.getString(Double.valueOf(getDate.getDiscount()/10.0))).setFontSize((int) getResources().getDimension(R.dimen.sp_26))
                                .setBold().append("折").setFontSize((int) getResources().getDimension(R.dimen.sp_14)).create();
                    }
                    itemDiscountSelectLeftType.setText(StringUtil.getString(getDate.getTypeText()));
                    itemDiscountSelectScope.setText(StringUtil.getString(getDate.getTypeServiceText()));
                    itemDiscountSelectTitle.setText(StringUtil.getString(getDate.getName()));
                    // The expiry end is inserted into a fixed prefix through the %s placeholder.
                    itemDiscountSelectTime.setText(String.format("有效期至%s", StringUtil.getString(getDate.getExpireDateEnd())));
                    discountDetailNotice.setText(StringUtil.getString(getDate.getInstructions()));
                }catch (Exception e){
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }
            @Override
            public void error(int what, String string) {hideLoading();showToast(string);}
            @Override
            public void noNetwork(int what, String string) {hideLoading();showToast(string);}
        });
    }
}
