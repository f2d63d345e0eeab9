/*
 * Builds a driving-service order form from Intent extras, in one of two modes chosen by the
 * boolean "type" extra. When it is false, the start and end addresses fill the address row and the
 * time row is hidden. When it is true, only the start address is shown, next to a time row. Taps
 * open bottom dialogs for service type (BottomDialogUtil mode 12) or time (mode 13), or open
 * SelectAddressActivity. The new start address comes back through onActivityResult with request
 * code 1050 and result code 1120. The price line shows the literal amount 55.45, styled with
 * SpanUtils.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.SpanUtils;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.util.BottomDialogUtil;
import com.quaralix.jiajiaclient.util.StringUtil;

public class SubstituteOrderActivity extends BaseActivity {

    /* 起点 */
    @BindView(R.id.substitute_order_start_text)
    TextView substituteOrderStartText;
    /* 终点 */
    @BindView(R.id.substitute_order_end_text)
    TextView substituteOrderEndText;
    /* 选择地址栏 */
    @BindView(R.id.substitute_order_address_lin)
    LinearLayout substituteOrderAddressLin;
    /* 代驾类型 */
    @BindView(R.id.substitute_order_start_type)
    TextView substituteOrderStartType;
    /* 起点 */
    @BindView(R.id.substitute_order_address_time_text)
    TextView substituteOrderAddressTimeText;
    /* 开始时间 */
    @BindView(R.id.substitute_order_time_text)
    TextView substituteOrderTimeText;
    /* 选择时间栏 */
    @BindView(R.id.substitute_order_lin)
    LinearLayout substituteOrderLin;
    /* 金额 */
    @BindView(R.id.substitute_order_money)
    TextView substituteOrderMoney;

    /**
     * Start values come from the Intent in initView and are replaced when a new start address is
     * picked. End values are read only when isTime is false and otherwise stay null. time stays
     * null until a time is confirmed.
     */
    private String startLocation, endLocation, startCityAreaCode, startCityCode, startCityName, endCityAreaCode,
            endCityCode, endCityName, time;
    private LatLng startLatLng, endLatLng;
    /**
     * True selects the mode with a start address plus a time row, and false selects the
     * start-and-end address mode.
     */
    private boolean isTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_substitute_order;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }

    @Override
    protected void initView() {
        // A missing "type" extra defaults to false, which gives the two-address mode.
        isTime = getIntent().getBooleanExtra("type", false);
        startLocation = StringUtil.getString(getIntent().getStringExtra("start_city_pio"));
        startCityAreaCode = StringUtil.getString(getIntent().getStringExtra("start_city_pio_code"));
        startCityName = StringUtil.getString(getIntent().getStringExtra("start_city"));
        startCityCode = StringUtil.getString(getIntent().getStringExtra("start_city_code"));
        // startLatLng is null when the launching Intent carries no "start_lat_lng" extra.
        startLatLng = getIntent().getParcelableExtra("start_lat_lng");
        if (!isTime) {
            endLocation = StringUtil.getString(getIntent().getStringExtra("end_city_pio"));
            endCityAreaCode = StringUtil.getString(getIntent().getStringExtra("end_city_pio_code"));
            endCityName = StringUtil.getString(getIntent().getStringExtra("end_city"));
            endCityCode = StringUtil.getString(getIntent().getStringExtra("end_city_code"));
            endLatLng = getIntent().getParcelableExtra("end_lat_lng");
            substituteOrderAddressLin.setVisibility(View.VISIBLE);
            substituteOrderLin.setVisibility(View.GONE);
            substituteOrderStartText.setText(startLocation);
            substituteOrderEndText.setText(endLocation);
        } else {
            substituteOrderAddressLin.setVisibility(View.GONE);
            substituteOrderLin.setVisibility(View.VISIBLE);
            substituteOrderAddressTimeText.setText(startLocation);
        }

        // Three spans make up the price line: "约  " at sp_16 in color_333333, the amount at sp_45
        // in bold colorPrimary, and "  元" at sp_16 again. create() applies them to
        // substituteOrderMoney.
        SpanUtils.with(substituteOrderMoney)
                .append("约  ")
                .setFontSize((int) getResources().getDimension(R.dimen.sp_16))
                .setForegroundColor(getResources().getColor(R.color.color_333333))
                .append(StringUtil.getString(55.45))
                .setFontSize((int) getResources().getDimension(R.dimen.sp_45))
                .setForegroundColor(getResources().getColor(R.color.colorPrimary))
                .setBold()
                .append("  元")
                .setFontSize((int) getResources().getDimension(R.dimen.sp_16))
                .setForegroundColor(getResources().getColor(R.color.color_333333))
                .create();
    }

    /**
     * Bound through the debouncing listeners in SubstituteOrderActivity_ViewBinding, and
     * view.getId() tells the three rows apart.
     */
    @OnClick({R.id.substitute_order_address_time_lin, R.id.substitute_order_address_type_lin,
            R.id.substitute_order_time_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.substitute_order_address_type_lin:
                // 选择代驾类型
                BottomDialogUtil substituteBottomDialogUtil = new BottomDialogUtil(SubstituteOrderActivity.this, 12);
                // Only the chosen name is used, to update the label, and the index is not kept.
                substituteBottomDialogUtil.setOnSubstituteClickListener(new BottomDialogUtil.OnSubstituteClickListener() {
                    @Override
                    public void setOnConfirmClickListener(Dialog dialog, String name, int index) {
                        substituteOrderStartType.setText(name);
                    }

                    @Override
                    public void setOnCancelClickListener(Dialog dialog) {
                    }
                });
                break;
            // The request code 1050 passed here is the one onActivityResult matches to update the
            // start address. The Intent carries the current start city and code, with "type" and
            // "data" set to true.
            case R.id.substitute_order_address_time_lin:
                // 选择地址
                startActivityForResult(new Intent(this, SelectAddressActivity.class)
                        .putExtra("type", true)
                        .putExtra("city", startCityName)
                        .putExtra("city_code", startCityCode)
                        .putExtra("data", true), 1050);
                break;
            case R.id.substitute_order_time_lin:
                BottomDialogUtil bottomDialogUtil = new BottomDialogUtil(SubstituteOrderActivity.this, 13);
                bottomDialogUtil.setOnCityTimeViewClickListener(new BottomDialogUtil.OnCityTimeViewClickListener() {
                    @Override
                    public void setOnConfirmClickListener(Dialog dialog_time, String dayText, String hourText,
                                                          String minText, String date, String hour, String min) {
                        // Seconds are fixed at 00. For example, hour "09" and minute "30" give
                        // "<date> 09:30:00". The on-screen label is built separately from the day,
                        // hour and minute display texts.
                        time = String.format("%s %s:%s:00", date, hour, min);
                        substituteOrderTimeText.setText(dayText + " " + hourText + minText);
                    }

                    @Override
                    public void setOnCancelClickListener(Dialog dialog_time) {
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing changes when no result Intent comes back.
        if (data == null) return;
        switch (resultCode) {
            // Only result code 1120 is handled, and its PoiItem is read from the "data" extra.
            // Other result codes are ignored.
            case 1120:
                PoiItem poiItem = data.getParcelableExtra("data");
                switch (requestCode) {
                    case 1050:
                        // 开始位置
                        startLatLng = new LatLng(poiItem.getLatLonPoint().getLatitude(),
                                poiItem.getLatLonPoint().getLongitude());
                        startLocation = poiItem.getTitle();
                        substituteOrderAddressTimeText.setText(startLocation);
                        startCityCode = data.getStringExtra("city_code");
                        startCityName = data.getStringExtra("city");
                        startCityAreaCode = poiItem.getAdCode();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate, and it creates the SubstituteOrderActivity_ViewBinding
        // that fills the @BindView fields and wires onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * The top bar is shown with colour value 0 and the text-colour flag set to true.
     */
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
}
