/*
 * Shows the fare breakdown of one order, whose id arrives in the intent extra "id". initData calls
 * userCityMoneyDetail, which fetches the detail through MyRequest and parses the JSON into
 * CostDetailBean with fastjson. It then fills the amount labels and loads the driver's avatar as a
 * circle image. The title bar's right image opens ServiceActivity with the same id.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.model.CostDetailBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.MyGlide;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.widget.TitleBar;

import java.text.DecimalFormat;

public class CostDetailActivity extends BaseActivity {
    @BindView(R.id.cost_detail_title_bar)
    TitleBar costDetailTitleBar;
    @BindView(R.id.cost_detail_order_money)
    TextView costDetailOrderMoney;
    @BindView(R.id.cost_detail_starting_money)
    TextView costDetailStartingMoney;
    @BindView(R.id.cost_detail_time)
    TextView costDetailTime;
    @BindView(R.id.cost_detail_time_type)
    TextView costDetailTimeType;
    @BindView(R.id.cost_detail_time_money)
    TextView costDetailTimeMoney;
    @BindView(R.id.cost_detail_mileage)
    TextView costDetailMileage;
    @BindView(R.id.cost_detail_mileage_money)
    TextView costDetailMileageMoney;
    @BindView(R.id.cost_detail_distance_money)
    TextView costDetailDistanceMoney;
    @BindView(R.id.cost_detail_order_head)
    ImageView costDetailOrderHead;
    @BindView(R.id.cost_detail_order_type)
    TextView costDetailOrderType;
    @BindView(R.id.cost_detail_discounts)
    TextView costDetailDiscounts;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views after super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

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
    protected void initData() {
        userCityMoneyDetail();
    }

    /**
     * If the id extra is absent, the request uses whatever StringUtil.getString returns for null.
     * The loading dialog is closed in all three callbacks.
     */
    private void userCityMoneyDetail(){
        showLoadDialog();
        MyRequest.userCityMoneyDetail(this, StringUtil.getString(getIntent().getStringExtra("id")), new RequestCallBack() {
            @Override
            public void response(int code, String message) {
                hideLoading();
                // Any exception while parsing or filling only prints a stack trace. Labels set
                // before the failure keep their new text, and the rest keep their layout defaults.
                try {
                    CostDetailBean bean= JSON.parseObject(message,CostDetailBean.class);

                    costDetailOrderMoney.setText(bean.getPayAmount());
                    MyGlide.loadCircleImage(CostDetailActivity.this,StringUtil.getString(bean.getDriverImages()),costDetailOrderHead);
                    costDetailOrderType.setText(StringUtil.getString(bean.getOrderTypeStr()));
                    costDetailStartingMoney.setText(String.format("%s元",StringUtil.getString(bean.getStartAmount())));
                    // sumTime is boxed into a Long so that StringUtil.getString can format it, and
                    // it is shown as minutes.
                    costDetailTime.setText(String.format("时长费（%s分钟）",StringUtil.getString(Long.valueOf(bean.getSumTime()))));
                    costDetailTimeMoney.setText(String.format("%s元",StringUtil.getString(bean.getTimeslotAmount())));
                    // The pattern always gives one decimal digit and at least one integer digit.
                    // For example, sumMillion 12345 becomes 12.345 and then "12.3", and 500
                    // becomes "0.5".
                    DecimalFormat df=new DecimalFormat("######0.0");
                    // Dividing by 1000f turns sumMillion into the kilometre figure shown in the
                    // label.
                    costDetailMileage.setText(String.format("里程费（%s公里）",df.format(bean.getSumMillion()/1000f)));
                    costDetailMileageMoney.setText(String.format("%s元",StringUtil.getString(bean.getMillionAmount())));
                    costDetailDistanceMoney.setText(String.format("%s元",StringUtil.getString(bean.getDistanceAmount())));
                    costDetailDiscounts.setText(String.format("%s元",StringUtil.getString(bean.getPreferentialAmount())));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(int code, String message) {
                hideLoading();
                showToast(message);
            }

            @Override
            public void noNetwork(int code, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }

    @Override
    protected void initListener() {
        // The right image of the title bar opens the service screen and forwards the same order
        // id.
        costDetailTitleBar.getTitleBarImageRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CostDetailActivity.this,ServiceActivity.class)
                        .putExtra("id",StringUtil.getString(getIntent().getStringExtra("id"))));
            }
        });
    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }
}
