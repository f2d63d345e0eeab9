/*
 * Builds and shows a bottom-anchored dialog for one step of an order flow: picking a date and time
 * slot, a charter start time, a passenger count, remark or review tags, a payment method, a
 * complaint type, an invoice confirmation or a substitute-driver package. The constructor takes a
 * type code, inflates the matching layout, wires its controls, and shows the dialog at once.
 * Chained setters then fill data into views inside that layout, so each setter only works for its
 * own type. The user's choices are kept in instance fields by wheel, radio and click callbacks.
 * Confirm and cancel buttons pass those fields to whichever listener interface was registered.
 */
package com.quaralix.jiajiaclient.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.tool.ui.ToastUtil;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.widget.WheelListView;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.ServiceAdapter;
import com.quaralix.jiajiaclient.model.ServiceBean;
import com.quaralix.jiajiaclient.widget.MyRatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Each instance owns one Dialog and one inflated content view. The type passed to the constructor
 * decides which of the private set...View methods ran, and so which public setters can find their
 * view IDs in view. Listener setters can be called after construction because the click lambdas
 * read the listener fields only when clicked.
 */
public class BottomDialogUtil {
    // 显示订单时间
    public static final int DIALOG_SHOW_TIME = 1;
    // 人数
    public static final int DIALOG_SHOW_NUMBER = 2;
    // 备注
    public static final int DIALOG_SHOW_REMARK = 3;
    // 选择支付订单项
    public static final int DIALOG_SHOW_PAY_ORDER = 4;
    // 取消订单支付
    public static final int DIALOG_SHOW_PAY_C = 5;
    // 完成订单支付
    public static final int DIALOG_SHOW_PAY = 6;
    // 违约金支付
    public static final int DIALOG_SHOW_PAY_CANCEL = 7;
    // 评价
    public static final int DIALOG_SHOW_EVALUATE_ORDER = 8;
    // 投诉
    public static final int DIALOG_SHOW_ISSUE_ORDER = 9;
    // 选择包车时间
    public static final int DIALOG_SHOW_CITY_TIME = 10;
    // 发票申请
    public static final int DIALOG_SHOW_INVOICE = 11;
    // 更换司机
    public static final int DIALOG_SHOW_SUBSTITUTE = 12;
    // 更换司机
    public static final int DIALOG_SHOW_SUBSTITUTE_TIME = 13;

    /**
     * Shared by every wheel this dialog styles; setPickerViewStyles sets its colour again each
     * time before passing it to a wheel.
     */
    private LineConfig lineConfig = new LineConfig();
    /**
     * people starts at 1, matching the first passenger button. payType starts at 2, which the pay
     * view treats as WeChat Pay; the Alipay row sets it to 1.
     */
    private int people = 1, payType = 2;
    /**
     * Amount reported to OnPayClickListener when the pay button is tapped; it stays empty until
     * one of the setPayData overloads stores a value.
     */
    private String payMoney = "";
    private int issue;
    private Dialog dialog;
    private Context context;
    private TagFlowLayout flowLayout;
    private List<String> tagList;
    private TagAdapter tagAdapter;
    public View view;
    private OnTimeViewClickListener onTimeViewClickListener;
    private OnCityTimeViewClickListener onCityTimeViewClickListener;
    private OnPeopleViewClickListener onPeopleViewClickListener;
    private OnRemarkViewClickListener onRemarkViewClickListener;
    private OnOrderPayClickListener onOrderPayClickListener;
    private OnPayClickListener onPayClickListener;
    private OnEvaluateClickListener onEvaluateClickListener;
    private OnOrderIssueViewClickListener onOrderIssueViewClickListener;
    private OnInvoiceViewClickListener onInvoiceViewClickListener;
    private OnSubstituteClickListener onSubstituteClickListener;

    /**
     * The wheel change listeners in setTimeView write these fields: dateChecked holds the visible
     * date label, dateCheckedData the resolved date string, and timeCheckedData the hour-range
     * label. Each stays null until its wheel reports a selection.
     */
    private String dateChecked, timeCheckedData, dateCheckedData;
    private boolean isFirst;
    /**
     * Assigned only by setPayView, so the setPayData overloads depend on this instance having been
     * built with one of the three pay types.
     */
    private TextView totalMoney, costMoney, discountsMoney, payButton;
    private ServiceAdapter serviceAdapter;
    /**
     * The *Checked fields keep the labels as displayed, such as "09点". The fields on the next line
     * keep the same values with the unit character removed, such as "09".
     */
    private String dataCityDataChecked, dataCityHourChecked, dataCityMinuteChecked;
    private String dataCityData, dataCityHour, dataCityMinute;
    /**
     * Kept as fields so the date wheel's listener can replace the items of the time wheel.
     */
    private WheelListView pickerViewDate, pickerViewTime;

    /**
     * A null context returns before dialog is created or shown, which leaves every view-based
     * setter without a view. For any other context, exactly one builder runs for a known type and
     * showDialog follows. An unknown type shows an empty dialog.
     */
    public BottomDialogUtil(Context context, int type) {
        if (context == null) {
            return;
        }
        this.context = context;
        this.dialog = new Dialog(context, R.style.DialogTheme);
        switch (type) {
            case DIALOG_SHOW_TIME:
                setTimeView();
                break;
            case DIALOG_SHOW_NUMBER:
                setPeopleNumberView();
                break;
            case DIALOG_SHOW_REMARK:
                setRemarkView();
                break;
            case DIALOG_SHOW_PAY_ORDER:
                setOrderPayView();
                break;
            case DIALOG_SHOW_PAY_C:
                setPayView(1);
                break;
            case DIALOG_SHOW_PAY:
                setPayView(2);
                break;
            case DIALOG_SHOW_PAY_CANCEL:
                setPayView(3);
                break;
            case DIALOG_SHOW_EVALUATE_ORDER:
                setEvaluateView();
                break;
            case DIALOG_SHOW_ISSUE_ORDER:
                setOrderIssueView();
                break;
            case DIALOG_SHOW_CITY_TIME:
                setCityTimeView(false);
                break;
            case DIALOG_SHOW_SUBSTITUTE_TIME:
                setCityTimeView(true);
                break;
            case DIALOG_SHOW_INVOICE:
                setInvoiceView();
                break;
            case DIALOG_SHOW_SUBSTITUTE:
                setSubstituteView();
                break;
            default:
                break;
        }
        // Called after the builder so the window is laid out with the content view already in
        // place.
        showDialog();
    }

    /******************************
     * *************替换司机*****************
     *******************************/
    String data;
    /**
     * data holds the package label and indexs its wheel position, both written by the substitute
     * wheel's listener. They keep null and 0 until that wheel reports a selection.
     */
    int indexs;

    /**
     * Two-button sheet with one wheel listing the packages from getTimeSubstitute. Confirm sends
     * the last selected label and its index.
     */
    private void setSubstituteView() {
        view = View.inflate(context, R.layout.layout_dialog_substitute, null);
        dialog.setContentView(view);
        // Both buttons dismiss first, then notify the listener with the already-dismissed dialog.
        view.findViewById(R.id.dialog_substitute_cancel).setOnClickListener(v -> {
            dialog.dismiss();

            if (onSubstituteClickListener != null) {
                onSubstituteClickListener.setOnCancelClickListener(dialog);
            }
        });
        view.findViewById(R.id.dialog_substitute_confirm).setOnClickListener(v -> {
            dialog.dismiss();

            if (onSubstituteClickListener != null) {
                onSubstituteClickListener.setOnConfirmClickListener(dialog, data, indexs);
            }
        });

        WheelListView pickerViewDate = view.findViewById(R.id.dialog_substitute_picker_view);
        setPickerViewStyles(pickerViewDate);

        pickerViewDate.setItems(getTimeSubstitute());

        pickerViewDate.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(int position, String item) {
                data = item;
                indexs = position;
            }
        });

    }

    /**
     * Only inflates the layout. The close and submit handlers and the texts are attached later by
     * setInvoiceData, so the buttons do nothing until that setter runs.
     */
    private void setInvoiceView() {
        view = View.inflate(context, R.layout.layout_dialog_invoice, null);
        dialog.setContentView(view);
    }


    /**
     * Works only on an instance built with DIALOG_SHOW_INVOICE, because it looks up invoice view
     * IDs in view. It sets the title text and wires close and submit.
     */
    public BottomDialogUtil setInvoiceData(int invoiceTotalType, String title, String total) {
        view.findViewById(R.id.dialog_invoice_close).setOnClickListener(v -> {
            dialog.dismiss();
            if (onInvoiceViewClickListener != null)
                onInvoiceViewClickListener.setOnCancelClickListener(dialog);
        });

        TextView invoice_title = view.findViewById(R.id.dialog_invoice_company);
        TextView invoice_total = view.findViewById(R.id.dialog_invoice_paragraph);

        LinearLayout invoice_total_lin = view.findViewById(R.id.dialog_invoice_paragraph_lin);

        invoice_title.setText(title);
        // Only type 1 makes the amount row visible and fills it. For any other type the row keeps
        // the visibility set in the layout.
        if (invoiceTotalType == 1) {
            invoice_total_lin.setVisibility(View.VISIBLE);
            invoice_total.setText(total);
        }

        view.findViewById(R.id.dialog_invoice_submit).setOnClickListener(v -> {
            dialog.dismiss();
            if (onInvoiceViewClickListener != null)
                onInvoiceViewClickListener.setOnConfirmClickListener(dialog);
        });
        return this;
    }

    /*************************
     * ************订单投诉**********
     *************************/
    private void setOrderIssueView() {
        // Lists complaint types through ServiceAdapter. Tapping a row dismisses the dialog and
        // sends that row's item to the listener, so this view has no separate confirm button.
        view = View.inflate(context, R.layout.layout_dialog_order_issue, null);
        dialog.setContentView(view);

        RecyclerView recyclerView = view.findViewById(R.id.dialog_issue_type_recycler_view);
        serviceAdapter = new ServiceAdapter(context);
        recyclerView.setAdapter(serviceAdapter);

        view.findViewById(R.id.dialog_issue_close).setOnClickListener(v -> {
            dialog.dismiss();
            if (onOrderIssueViewClickListener != null)
                onOrderIssueViewClickListener.setOnCancelClickListener(dialog);
        });

        // The lambda's data parameter is the tapped row's item, not the substitute field of the
        // same name.
        serviceAdapter.setOnItemClickListener((data, position) -> {
            dialog.dismiss();

            if (onOrderIssueViewClickListener != null)
                onOrderIssueViewClickListener.setOnConfirmClickListener(dialog, data);
        });
    }

    /**
     * Fills the adapter created in setOrderIssueView, so it needs an instance built with
     * DIALOG_SHOW_ISSUE_ORDER.
     */
    public BottomDialogUtil setOrderIssueData(List<ServiceBean.getServiceTypeList> orderIssueSelfList) {
        serviceAdapter.setAddData(orderIssueSelfList);
        return this;
    }

    /*************************
     * ************显示Dialog*****************
     **************************/
    private void showDialog() {
        // Anchors the window to the bottom edge, fills the screen width and wraps the content
        // height, using the slide animation style from resources.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim_style);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /************************
     * ****************日期时间段选择*********
     *************************/
    private void setTimeView() {
        // Two linked wheels: dates from getDateList and hourly ranges. The time wheel starts with
        // ranges from the current hour because the date wheel starts on today.
        view = View.inflate(context, R.layout.layout_dialog_time, null);
        dialog.setContentView(view);

        view.findViewById(R.id.dialog_time_cancel).setOnClickListener(v -> {
            dialog.dismiss();

            if (onTimeViewClickListener != null) {
                onTimeViewClickListener.setOnCancelClickListener(dialog);
            }
        });
        view.findViewById(R.id.dialog_time_confirm).setOnClickListener(v -> {
            dialog.dismiss();

            if (onTimeViewClickListener != null) {
                // The values passed are whatever the wheel listeners last stored. Any wheel that
                // has not reported a selection contributes null.
                onTimeViewClickListener.setOnConfirmClickListener(dialog, dateChecked, dateCheckedData, timeCheckedData);
            }

        });
        pickerViewDate = view.findViewById(R.id.dialog_time_picker_view_date);
        pickerViewTime = view.findViewById(R.id.dialog_time_picker_view_time);

        setPickerViewStyles(pickerViewDate);
        setPickerViewStyles(pickerViewTime);

        pickerViewDate.setItems(getDateList());
        pickerViewTime.setItems(getTimeNewList());

        pickerViewDate.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(int position, String item) {
                // The first three entries are the labels for today, tomorrow and the day after, so
                // the real date is computed from TimeUtil. For later entries the label already is
                // a date string from DateUtil.addDay and is used as it is.
                switch (position) {
                    case 0:
                        dateCheckedData = TimeUtil.getNewData();
                        break;
                    case 1:
                        dateCheckedData = DateUtil.addDay(TimeUtil.getNewData(), 1);
                        break;
                    case 2:
                        dateCheckedData = DateUtil.addDay(TimeUtil.getNewData(), 2);
                        break;
                    default:
                        dateCheckedData = getDateList().get(position);
                        break;
                }

                dateChecked = item;
                // Today only offers ranges from the current hour onward. Any other day offers all
                // 24 ranges, for example "00:00-01:00" through "23:00-24:00".
                if (position == 0) {
                    pickerViewTime.setItems(getTimeNewList());
                } else {
                    pickerViewTime.setItems(getTimeList());
                }
            }
        });
        pickerViewTime.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {

            @Override
            public void onItemSelected(int position, String item) {
                timeCheckedData = item;
            }
        });

    }

    /**************************
     * ********选择包车时间********
     **************************/
    private void setCityTimeView(boolean isSubstitute) {
        // Three wheels for date, hour and minute. isSubstitute changes the title and whether
        // today's hour list starts at the current hour; otherwise it starts one hour later.
        view = View.inflate(context, R.layout.layout_dialog_city_time, null);
        dialog.setContentView(view);

        view.findViewById(R.id.dialog_city_time_cancel).setOnClickListener(v -> {
            dialog.dismiss();

            if (onCityTimeViewClickListener != null) {
                onCityTimeViewClickListener.setOnCancelClickListener(dialog);
            }
        });
        view.findViewById(R.id.dialog_city_time_confirm).setOnClickListener(v -> {
            dialog.dismiss();

            if (onCityTimeViewClickListener != null) {
                onCityTimeViewClickListener.setOnConfirmClickListener(dialog, dataCityDataChecked, dataCityHourChecked, dataCityMinuteChecked
                        , dataCityData, dataCityHour, dataCityMinute);
            }
        });

        TextView title = view.findViewById(R.id.dialog_city_time_title);
        WheelListView timeDate = view.findViewById(R.id.dialog_city_time_picker_view_date);
        WheelListView timeHour = view.findViewById(R.id.dialog_city_time_picker_view_hour);
        WheelListView timeMinute = view.findViewById(R.id.dialog_city_time_picker_view_minute);

        setPickerViewStyles(timeDate);
        setPickerViewStyles(timeHour);
        setPickerViewStyles(timeMinute);

        timeDate.setItems(getDateList());

        // 是否为司机替换下单
        if (isSubstitute) {
            title.setText("选择包车时间");
            // false keeps the current hour as the first entry. true adds one, so at 14:xx the
            // normal charter list starts at "15点". At 23:xx the true list is empty.
            timeHour.setItems(getCityTimeNewHour(false));
        } else {
            timeHour.setItems(getCityTimeNewHour(true));
        }
        timeMinute.setItems(getCityTimeNewMinute());

        timeDate.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(int position, String item) {
                switch (position) {
                    case 0:
                        dataCityData = TimeUtil.getNewData();
                        break;
                    case 1:
                        dataCityData = DateUtil.addDay(TimeUtil.getNewData(), 1);
                        break;
                    case 2:
                        dataCityData = DateUtil.addDay(TimeUtil.getNewData(), 2);
                        break;
                    default:
                        dataCityData = getDateList().get(position);
                        break;
                }

                dataCityDataChecked = item;
                // Selecting today restores the limited hour and minute lists. Any other day gets
                // the full 00–23 hours and 00–59 minutes.
                if (position == 0) {
                    if (isSubstitute) {
                        timeHour.setItems(getCityTimeNewHour(false));
                    } else {
                        timeHour.setItems(getCityTimeNewHour(true));
                    }
                    timeMinute.setItems(getCityTimeNewMinute());
                } else {
                    timeHour.setItems(getHour());
                    timeMinute.setItems(getMinute());
                }
            }
        });
        timeHour.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(int position, String item) {
                dataCityHourChecked = item;
                // Strips the trailing unit character, so "09点" becomes "09". The minute listener
                // does the same, turning "05分" into "05".
                dataCityHour = item.substring(0, item.length() - 1);
                // Minutes are limited to the current minute onward only when both the first date
                // and the first hour are selected. For example, at 10:45 with today and its first
                // hour picked, the minute wheel offers "45分" to "59分".
                if (timeDate.getSelectedIndex() == 0 && position == 0) {
                    timeMinute.setItems(getCityTimeNewMinute());
                } else {
                    timeMinute.setItems(getMinute());
                }
            }

        });
        timeMinute.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(int position, String item) {
                dataCityMinuteChecked = item;
                dataCityMinute = item.substring(0, item.length() - 1);
            }

        });


    }

    /********************
     * *****乘车人数*******
     ********************/
    private void setPeopleNumberView() {
        // Six radio buttons map to counts 1–6. The listener updates people as the check changes,
        // and confirm sends the current value.
        view = View.inflate(context, R.layout.layout_dialog_people, null);
        dialog.setContentView(view);

        view.findViewById(R.id.dialog_people_cancel).setOnClickListener(v -> {
            dialog.dismiss();

            if (onPeopleViewClickListener != null) {
                onPeopleViewClickListener.setOnCancelClickListener(dialog);
            }
        });
        view.findViewById(R.id.dialog_people_confirm).setOnClickListener(v -> {
            dialog.dismiss();

            if (onPeopleViewClickListener != null) {
                onPeopleViewClickListener.setOnConfirmClickListener(dialog, people);
            }
        });

        RadioGroup radioGroup = view.findViewById(R.id.dialog_people_radio_group);
        // IDs not in the switch leave people unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.dialog_people_button_1:
                        people = 1;
                        break;
                    case R.id.dialog_people_button_2:
                        people = 2;
                        break;
                    case R.id.dialog_people_button_3:
                        people = 3;
                        break;
                    case R.id.dialog_people_button_4:
                        people = 4;
                        break;
                    case R.id.dialog_people_button_5:
                        people = 5;
                        break;
                    case R.id.dialog_people_button_6:
                        people = 6;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /************************
     * +++++++备注标签+++++++++
     ************************/
    private void setRemarkView() {
        // Only inflates. setTagList must be called to fill the tag flow layout and to attach the
        // close and confirm handlers.
        view = View.inflate(context, R.layout.layout_dialog_remark, null);
        dialog.setContentView(view);
    }

    /*****************
     * *****支付订单*****
     *****************/
    private void setOrderPayView() {
        // Close and confirm both dismiss before notifying. Confirm carries no data, only the
        // dialog.
        view = View.inflate(context, R.layout.layout_dialog_order_pay, null);
        dialog.setContentView(view);

        view.findViewById(R.id.item_order_pay_close).setOnClickListener(v -> {
            dialog.dismiss();

            if (onOrderPayClickListener != null)
                onOrderPayClickListener.setOnCancelClickListener(dialog);
        });
        view.findViewById(R.id.item_order_pay_confirm).setOnClickListener(v -> {
            dialog.dismiss();

            if (onOrderPayClickListener != null)
                onOrderPayClickListener.setOnPayClickListener(dialog);
        });

    }

    /*****************
     * *****支付费用*****
     *****************/
    private void setPayView(int payType) {
        // The parameter selects the variant: 1 and 2 both show the cost row and order-amount
        // titles, with 2 also showing the question icon. 3 hides the cost row and uses the penalty
        // titles.
        view = View.inflate(context, R.layout.layout_dialog_pay, null);
        dialog.setContentView(view);

        TextView payTitle = view.findViewById(R.id.dialog_pay_title);
        TextView littleTitle = view.findViewById(R.id.dialog_pay_little_title);
        totalMoney = view.findViewById(R.id.dialog_pay_total_money);
        costMoney = view.findViewById(R.id.dialog_pay_total_cost_money);
        discountsMoney = view.findViewById(R.id.dialog_pay_total_discounts_money);
        LinearLayout costLin = view.findViewById(R.id.dialog_pay_total_cost_lin);

        CheckBox wxPay = view.findViewById(R.id.dialog_pay_wx_pay_check);
        CheckBox zfbPay = view.findViewById(R.id.dialog_pay_zfb_pay_check);
        payButton = view.findViewById(R.id.dialog_pay_pay);
        TextView question = view.findViewById(R.id.dialog_pay_total_cost_question);
        switch (payType) {
            case 1:
                question.setVisibility(View.GONE);
                costLin.setVisibility(View.VISIBLE);
                payTitle.setText("立即支付");
                littleTitle.setText("订单金额（元）");
                break;
            case 2:
                question.setVisibility(View.VISIBLE);
                costLin.setVisibility(View.VISIBLE);
                payTitle.setText("立即支付");
                littleTitle.setText("订单金额（元）");
                break;
            case 3:
                question.setVisibility(View.VISIBLE);
                costLin.setVisibility(View.GONE);
                payTitle.setText("支付违约金");
                littleTitle.setText("违约金（元）");
                break;
            default:
                break;
        }


        // This ID is shared with the order-pay layout, so the pay layout must also define
        // item_order_pay_close.
        view.findViewById(R.id.item_order_pay_close).setOnClickListener(v -> {
            dialog.dismiss();

            if (onPayClickListener != null)
                onPayClickListener.setOnCancelClickListener(dialog);
        });

        view.findViewById(R.id.dialog_pay_total_cost_question).setOnClickListener(v -> {
            if (onPayClickListener != null)
                onPayClickListener.setOnCostClickListener(dialog);
        });

        view.findViewById(R.id.dialog_pay_total_discounts_lin).setOnClickListener(v -> {
            if (onPayClickListener != null)
                onPayClickListener.setOnSelectDiscountsClickListener(dialog);
        });


        // 2: 微信支付, 1: 支付宝支付
        view.findViewById(R.id.dialog_pay_wx_pay_lin).setOnClickListener(v -> {
            wxPay.setChecked(true);
            zfbPay.setChecked(false);
            // this.payType is needed here because the method parameter of the same name hides the
            // field. This assignment changes the method reported on payment.
            this.payType = 2;
        });
        view.findViewById(R.id.dialog_pay_zfb_pay_lin).setOnClickListener(v -> {
            wxPay.setChecked(false);
            zfbPay.setChecked(true);
            this.payType = 1;
        });

        // The pay button does not dismiss the dialog; closing it after payment is up to the
        // listener.
        payButton.setOnClickListener(v -> {
            if (onPayClickListener != null)
                onPayClickListener.setOnPayClickListener(dialog, this.payType, this.payMoney);
        });
    }

    /**************************
     * *****订单评价*******************
     **************************/
    private int rating_count;

    /**
     * rating_count is reset so a new review starts unrated. The tag list comes from
     * setEvaluateTagData, which must run before confirm because confirm reads tagList and
     * flowLayout.
     */
    private void setEvaluateView() {
        rating_count = 0;
        view = View.inflate(context, R.layout.layout_dialog_order_evaluate, null);
        dialog.setContentView(view);
        MyRatingBar ratingBar = view.findViewById(R.id.item_order_evaluate_rating_bar);
        EditText editText = view.findViewById(R.id.item_order_evaluate_edit);
        flowLayout = view.findViewById(R.id.item_order_evaluate_flow_layout);

        view.findViewById(R.id.item_order_evaluate_close).setOnClickListener(v -> {
            dialog.dismiss();

            if (onEvaluateClickListener != null)
                onEvaluateClickListener.setOnCancelClickListener(dialog);
        });

        ratingBar.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The float rating is truncated, so 3.5 is sent as 3 and anything below 1 counts
                // as unrated.
                rating_count = (int) RatingCount;
            }

            @Override
            public void onClickListener() {

            }
        });
        view.findViewById(R.id.item_order_evaluate_confirm).setOnClickListener(v -> {
            // Empty text is sent as an empty string, so the listener never receives null for the
            // review text.
            String evaluate = "";
            if (!editText.getText().toString().isEmpty()) {
                evaluate = editText.getText().toString();
            }
            // Validation only runs when a listener is registered. Without one, confirm simply
            // dismisses.
            if (onEvaluateClickListener != null) {

                // An unrated review or one with no selected tag shows a toast and returns before
                // dismiss, so the dialog stays open for correction.
                if (rating_count == 0) {
                    ToastUtil.getInstance()._short(context, "请选择您要给出的分数");
                    return;
                }
                StringBuilder tags = new StringBuilder();
                List<String> selectTags = new ArrayList<>();
                if (flowLayout.getSelectedList().isEmpty()) {
                    ToastUtil.getInstance()._short(context, "请至少选择一项您满意的选项");
                    return;
                }

                // Selected positions index into tagList. The tags are joined with commas and the
                // trailing comma is dropped, so picking positions 0 and 2 of ["A","B","C"] yields
                // "A,C". The same labels go into selectTags as a list.
                for (Integer selectedList : flowLayout.getSelectedList()) {
                    tags.append(tagList.get(selectedList)).append(",");
                    selectTags.add(tagList.get(selectedList));
                }
                if (tags.length() != 0) {
                    tags.deleteCharAt(tags.length() - 1);
                }

                dialog.dismiss();

                onEvaluateClickListener.setOnConfirmClickListener(dialog, evaluate, rating_count, StringUtil.getString(tags.toString()), selectTags);
            } else {
                dialog.dismiss();
            }
        });
    }

    /**
     * 设置订单评价标签
     */
    public BottomDialogUtil setEvaluateTagData(List<String> list) {
        // Replaces the tag source and adapter each call. Each tag is a TextView inflated from the
        // shared remark tag layout into flowLayout without being attached, then returned to the
        // adapter.
        tagList = list;
        tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.layout_dialog_remark_tag_item, flowLayout, false);
                textView.setText(StringUtil.getString(s));
                return textView;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        return this;
    }

    /************************
     * *****显示支付相关价格******
     ************************/
    public BottomDialogUtil setPayData(String money, String discounts) {
        // Cost always shows the raw amount. With an empty discount, the total, the button text and
        // payMoney all use the amount as given.
        costMoney.setText(StringUtil.getString(money));
        if (discounts.isEmpty()) {

            totalMoney.setText(StringUtil.getString(money));
            payButton.setText(String.format("确认支付%s元", StringUtil.getString(money)));
            this.payMoney = money;
        } else {
            try {
                // The total, the discount text, the button label and payMoney are all taken from
                // the value ArithmeticUtils.sub returns for these two strings.
                BigDecimal value = ArithmeticUtils.sub(money, discounts);
                totalMoney.setText(StringUtil.getString(value));
                discountsMoney.setText(StringUtil.getString(discounts));
                payButton.setText(String.format("确认支付%s元", StringUtil.getString(value)));
                this.payMoney = StringUtil.getString(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    /**
     * 支付费用
     *
     * @param cost            订单总金额
     * @param discounts       折扣点数
     * @param discountedPrice 最终金额
     */
    public BottomDialogUtil setPayData(String cost, double discounts, String discountedPrice) {
        // The discount is divided by ten and shown with the 折 unit, so 85 shows as "8.5折" and 80
        // as "8.0折". The payable amount is taken as given, not computed.
        discountsMoney.setText(String.format("%s折", discounts / 10));
        costMoney.setText(StringUtil.getString(cost));
        this.payMoney = discountedPrice;
        totalMoney.setText(StringUtil.getString(discountedPrice));
        payButton.setText(String.format("确认支付%s元", StringUtil.getString(payMoney)));
        return this;
    }

    /**
     * Shows the discount as a negative amount only when it parses to a non-zero number, so "5"
     * shows "-5" and "0" leaves the layout's text. A non-numeric string makes Double.parseDouble
     * throw before any view is updated.
     */
    public BottomDialogUtil setPayData(String cost, String discounts, String discountedPrice) {
        if (Double.parseDouble(discounts) != 0) {
            discountsMoney.setText(String.format("-%s", discounts));
        }
        costMoney.setText(StringUtil.getString(cost));
        this.payMoney = discountedPrice;
        totalMoney.setText(StringUtil.getString(discountedPrice));
        payButton.setText(String.format("确认支付%s元", StringUtil.getString(payMoney)));
        return this;
    }

    /**********************
     * *****乘车人数显示****
     **********************/
    public BottomDialogUtil setPeopleSelect(int peopleNumber) {
        // Values 2–6 check their own button; any other number checks the first button. people is
        // assigned before setChecked, so when the check state changes, the radio group's listener
        // writes the button's own count into people.
        RadioButton peopleButton;
        switch (peopleNumber) {
            case 2:
                peopleButton = view.findViewById(R.id.dialog_people_button_2);
                break;
            case 3:
                peopleButton = view.findViewById(R.id.dialog_people_button_3);
                break;
            case 4:
                peopleButton = view.findViewById(R.id.dialog_people_button_4);
                break;
            case 5:
                peopleButton = view.findViewById(R.id.dialog_people_button_5);
                break;
            case 6:
                peopleButton = view.findViewById(R.id.dialog_people_button_6);
                break;
            default:
                peopleButton = view.findViewById(R.id.dialog_people_button_1);
                break;
        }
        this.people = peopleNumber;
        peopleButton.setChecked(true);
        return this;
    }

    /**
     * Needs an instance built with DIALOG_SHOW_REMARK, since it looks up the remark flow layout
     * and buttons. It fills the tags and attaches the close and confirm handlers that
     * setRemarkView leaves out.
     */
    public BottomDialogUtil setTagList(List<String> list) {
        tagList = list;
        flowLayout = view.findViewById(R.id.item_remark_flow_layout);
        tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.layout_dialog_remark_tag_item, flowLayout, false);
                textView.setText(StringUtil.getString(s));
                return textView;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        view.findViewById(R.id.item_remark_close).setOnClickListener(v -> {
            dialog.dismiss();

            if (onRemarkViewClickListener != null)
                onRemarkViewClickListener.setOnCancelClickListener(dialog);
        });
        view.findViewById(R.id.item_remark_confirm).setOnClickListener(v -> {
            dialog.dismiss();

            if (onRemarkViewClickListener != null) {
                StringBuilder tags = new StringBuilder();
                // Selected labels are joined with commas as in the review dialog. With nothing
                // selected the listener receives the result of StringUtil.getString on an empty
                // string.
                if (!flowLayout.getSelectedList().isEmpty()) {
                    for (Integer selectedList : flowLayout.getSelectedList()) {
                        tags.append(tagList.get(selectedList)).append(",");
                    }
                }
                if (tags.length() != 0) {
                    tags.deleteCharAt(tags.length() - 1);
                }
                onRemarkViewClickListener.setOnConfirmClickListener(dialog, StringUtil.getString(tags.toString()));
            }
        });
        return this;
    }

    /***************************
     * *******数据*啦************
     ***************************/
    private void setPickerViewStyles(WheelListView view) {
        // Gives every wheel the same divider colour, highlighted selected text, dark unselected
        // text and a text size of 15.
        lineConfig.setColor(context.getResources().getColor(R.color.color_F5F5F5));
        view.setLineConfig(lineConfig);
        view.setSelectedTextColor(context.getResources().getColor(R.color.colorAccent));
        view.setUnSelectedTextColor(context.getResources().getColor(R.color.color_333333));
        view.setTextSize(15);
    }

    /**
     * Fixed package labels for the substitute dialog. Confirm reports the wheel position, so 0 is
     * the first entry and 1 the second.
     */
    public static List<String> getTimeSubstitute() {
        List<String> list = new ArrayList<>();
        list.add("4小时 199元起（含300公里）");
        list.add("1天 396元起（含600公里）");
        return list;
    }

    /**
     * Always seven entries: three relative-day labels, then the dates 3 to 6 days after
     * TimeUtil.getNewData, formatted by DateUtil.addDay.
     */
    public static List<String> getDateList() {
        List<String> dateList = new ArrayList<>();

        dateList.add("今天");
        dateList.add("明天");
        dateList.add("后天");

        String currentDate = TimeUtil.getNewData();

        for (int i = 3; i <= 6; i++) {
            dateList.add(DateUtil.addDay(currentDate, i));
        }
        return dateList;
    }

    /**
     * Ranges start at the current hour and end with "23:00-24:00", so at 21:xx the list holds
     * three entries.
     */
    public static List<String> getTimeNewList() {
        List<String> timeList = new ArrayList<>();
        int currentHour = TimeUtil.getHour();
        for (int i = currentHour; i <= 23; i++) {
            if (i < 10) {
                // Only hour 9 needs padding on the start but not the end, giving "09:00-10:00".
                // Hours 0–8 pad both, as in "08:00-09:00".
                if (i == 9) {
                    timeList.add("0" + i + ":00-" + (i + 1) + ":00");
                } else {
                    timeList.add("0" + i + ":00-0" + (i + 1) + ":00");
                }
            } else {
                timeList.add(i + ":00-" + (i + 1) + ":00");
            }
        }
        return timeList;
    }

    /**
     * Same formatting as getTimeNewList, but always all 24 ranges starting from hour 0.
     */
    public static List<String> getTimeList() {
        List<String> timeList = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            if (i < 10) {
                if (i == 9) {
                    timeList.add("0" + i + ":00-" + (i + 1) + ":00");
                } else {
                    timeList.add("0" + i + ":00-0" + (i + 1) + ":00");
                }
            } else {
                timeList.add(i + ":00-" + (i + 1) + ":00");
            }
        }
        return timeList;
    }

    /**
     * b adds one to the current hour before building the list. The labels are zero-padded below 10
     * and end at "23点", so the list can be empty when b is true at 23:xx.
     */
    public static List<String> getCityTimeNewHour(boolean b) {
        List<String> timeList = new ArrayList<>();
        int currentHour = TimeUtil.getHour();
        if (b) {
            currentHour += 1;
        }
        for (int i = currentHour; i <= 23; i++) {
            if (i < 10) {
                timeList.add("0" + i + "点");
            } else {
                timeList.add(i + "点");
            }
        }
        return timeList;
    }

    /**
     * Runs from the current minute to "59分", so at minute 59 it holds one entry.
     */
    public static List<String> getCityTimeNewMinute() {
        List<String> timeList = new ArrayList<>();
        int currentMinute = TimeUtil.getMinute();
        for (int i = currentMinute; i <= 59; i++) {
            if (i < 10) {
                timeList.add("0" + i + "分");
            } else {
                timeList.add(i + "分");
            }

        }
        return timeList;
    }

    /**
     * Full hour list used once a day other than today is selected.
     */
    private static List<String> getHour() {
        List<String> timeList = new ArrayList<>();
        // Labels "00点" to "23点", zero-padded below 10.
        for (int i = 0; i <= 23; i++) {
            if (i < 10) {
                timeList.add("0" + i + "点");
            } else {
                timeList.add(i + "点");
            }
        }
        return timeList;
    }

    /**
     * Full minute list used unless today and its first hour are both selected.
     */
    private static List<String> getMinute() {
        List<String> timeList = new ArrayList<>();
        // Labels "00分" to "59分", zero-padded below 10.
        for (int i = 0; i <= 59; i++) {
            if (i < 10) {
                timeList.add("0" + i + "分");
            } else {
                timeList.add(i + "分");
            }
        }
        return timeList;
    }

    /*****************
     * ******接口*******
     *****************/

    // 订单投诉
    public interface OnOrderIssueViewClickListener {
        void setOnCancelClickListener(Dialog dialog);

        /**
         * Receives the tapped complaint type item after the dialog has been dismissed.
         */
        void setOnConfirmClickListener(Dialog dialog, ServiceBean.getServiceTypeList data);
    }

    public void setOnOrderIssueViewClickListener(OnOrderIssueViewClickListener issueViewClickListener) {
        this.onOrderIssueViewClickListener = issueViewClickListener;
    }

    // 发票申请
    public interface OnInvoiceViewClickListener {
        void setOnCancelClickListener(Dialog dialog);

        void setOnConfirmClickListener(Dialog dialog);
    }

    public void setOnInvoiceViewClickListener(OnInvoiceViewClickListener invoiceViewClickListener) {
        this.onInvoiceViewClickListener = invoiceViewClickListener;
    }

    // 行程时间
    public interface OnTimeViewClickListener {
        void setOnCancelClickListener(Dialog dialog);

        /**
         * dateChecked is the visible label, dateCheckedData the resolved date, and timeCheckedData
         * the hour-range label.
         */
        void setOnConfirmClickListener(Dialog dialog,
                                       String dateChecked, String dateCheckedData, String timeCheckedData);
    }

    public void setOnTimeViewClickListener(OnTimeViewClickListener timeViewClickListener) {
        this.onTimeViewClickListener = timeViewClickListener;
    }

    // 选择包车时间
    public interface OnCityTimeViewClickListener {
        void setOnCancelClickListener(Dialog dialog);

        /**
         * The first three strings are labels with units, such as "09点". The last three are the
         * resolved date, hour and minute without units.
         */
        void setOnConfirmClickListener(Dialog dialog,
                                       String dataCityDataChecked, String dataCityHourChecked, String dataCityMinuteChecked,
                                       String dataCityData, String dataCityHour, String dataCityMinute);
    }

    public void setOnCityTimeViewClickListener(OnCityTimeViewClickListener cityTimeViewClickListener) {
        this.onCityTimeViewClickListener = cityTimeViewClickListener;
    }

    // 乘车人数
    public interface OnPeopleViewClickListener {
        void setOnCancelClickListener(Dialog dialog);

        void setOnConfirmClickListener(Dialog dialog, int peopleNumber);
    }

    public void setOnPeopleViewClickListener(OnPeopleViewClickListener people) {
        this.onPeopleViewClickListener = people;
    }

    // 备注
    public interface OnRemarkViewClickListener {
        void setOnCancelClickListener(Dialog dialog);

        void setOnConfirmClickListener(Dialog dialog, String remark);
    }

    public void setOnRemarkViewClickListener(OnRemarkViewClickListener remarkViewClickListener) {
        this.onRemarkViewClickListener = remarkViewClickListener;
    }

    // 订单支付
    public interface OnOrderPayClickListener {
        void setOnCancelClickListener(Dialog dialog);

        void setOnPayClickListener(Dialog dialog);
    }

    public void setOnOrderPayClickListener(OnOrderPayClickListener payClickListener) {
        this.onOrderPayClickListener = payClickListener;
    }

    // 支付车费
    public interface OnPayClickListener {
        void setOnCancelClickListener(Dialog dialog);

        /**
         * payType is 2 for WeChat Pay or 1 for Alipay. PayMoney is whatever a setPayData overload
         * last stored, or an empty string if none ran.
         */
        void setOnPayClickListener(Dialog dialog, int payType, String PayMoney);

        /**
         * Fired by the question icon. Unlike close, neither this nor the discount callback
         * dismisses the dialog.
         */
        void setOnCostClickListener(Dialog dialog);

        void setOnSelectDiscountsClickListener(Dialog dialog);
    }

    public void setOnPayClickListener(OnPayClickListener payClickListener) {
        this.onPayClickListener = payClickListener;
    }

    // 评价
    public interface OnEvaluateClickListener {
        void setOnCancelClickListener(Dialog dialog);

        /**
         * rating_count is between 1 and the bar's maximum after truncation. tags is the
         * comma-joined form of selectTags.
         */
        void setOnConfirmClickListener(Dialog dialog, String remark, int rating_count, String tags, List<String> selectTags);
    }

    public void setOnEvaluateClickListener(OnEvaluateClickListener evaluateClickListener) {
        this.onEvaluateClickListener = evaluateClickListener;
    }

    // 替换司机
    public interface OnSubstituteClickListener {
        void setOnCancelClickListener(Dialog dialog);

        /**
         * index is the wheel position of data in getTimeSubstitute, or 0 with null data when the
         * wheel never reported a selection.
         */
        void setOnConfirmClickListener(Dialog dialog, String data, int index);
    }

    public void setOnSubstituteClickListener(OnSubstituteClickListener substituteClickListener) {
        this.onSubstituteClickListener = substituteClickListener;
    }
}
