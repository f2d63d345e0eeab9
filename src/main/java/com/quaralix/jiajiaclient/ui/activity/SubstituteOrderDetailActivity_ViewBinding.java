/*
 * Looks up the order-detail screen's views inside a root view and stores them in the activity's
 * fields, then routes clicks on three views to the activity's single onViewClicked handler.
 * Binding must happen after the activity's layout is in place, because every lookup is required
 * and fails if the id is absent or the view has another type. unbind reverses the work: it clears
 * the view fields and detaches the three click listeners, and it can succeed only once per binding
 * object.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.widget.MyRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SubstituteOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SubstituteOrderDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; each of the three clickable views
   * has one such field.
   */
  private View view7f09039b;

  /**
   * Reference to the main button view, held so unbind can detach its listener.
   */
  private View view7f090388;

  /**
   * Reference to the call view; it has no activity field, so this is the only handle unbind has on
   * it.
   */
  private View view7f090389;

  /**
   * Searches the window's decor view, so ids are found anywhere in the activity window; the
   * content view must already be set or every required lookup fails.
   */
  public SubstituteOrderDetailActivity_ViewBinding(SubstituteOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned in the order listed; if one lookup fails, binding stops with an error
   * quoting its description string, and the fields before it stay assigned.
   */
  public SubstituteOrderDetailActivity_ViewBinding(final SubstituteOrderDetailActivity target,
                                                   View source) {
    this.target = target;

    // Scratch variable reused for each of the three clickable views, which need both a listener
    // and, for two of them, a typed field.
    View view;
    target.substituteOrderDetailStatus = Utils.findRequiredViewAsType(source, R.id.substitute_order_detail_status, "field 'substituteOrderDetailStatus'", TextView.class);
    target.substituteOrderDetailOrderNumber = Utils.findRequiredViewAsType(source, R.id.substitute_order_detail_order_number, "field 'substituteOrderDetailOrderNumber'", TextView.class);
    target.substituteOrderDetailCreateTime = Utils.findRequiredViewAsType(source, R.id.substitute_order_detail_create_time, "field 'substituteOrderDetailCreateTime'", TextView.class);
    target.substituteOrderDetailRefund = Utils.findRequiredViewAsType(source, R.id.substitute_order_detail_refund, "field 'substituteOrderDetailRefund'", TextView.class);
    target.substituteOrderDetailOrderTime = Utils.findRequiredViewAsType(source, R.id.substitute_order_detail_order_time, "field 'substituteOrderDetailOrderTime'", TextView.class);
    target.substituteOrderDetailOrderStart = Utils.findRequiredViewAsType(source, R.id.substitute_order_detail_order_start, "field 'substituteOrderDetailOrderStart'", TextView.class);
    target.substituteOrderDetailOrderEnd = Utils.findRequiredViewAsType(source, R.id.substitute_order_detail_order_end, "field 'substituteOrderDetailOrderEnd'", TextView.class);
    target.substituteOrderDetailBottomCancelOrdersLin = Utils.findRequiredViewAsType(source, R.id.substitute_order_detail_bottom_cancel_orders_lin, "field 'substituteOrderDetailBottomCancelOrdersLin'", LinearLayout.class);
    target.substituteOrderDetailOrderPriceAndAmount = Utils.findRequiredViewAsType(source, R.id.substitute_order_detail_order_price_and_amount, "field 'substituteOrderDetailOrderPriceAndAmount'", TextView.class);
    // This line is stored as a plain View, so no type check is made for it.
    target.substituteOrderDetailBottomTakeOrdersLine = Utils.findRequiredView(source, R.id.substitute_order_detail_bottom_take_orders_line, "field 'substituteOrderDetailBottomTakeOrdersLine'");
    target.substituteOrderDetailOrderDiscount = Utils.findRequiredViewAsType(source, R.id.substitute_order_detail_order_discount, "field 'substituteOrderDetailOrderDiscount'", TextView.class);
    target.substituteOrderDetailOrderTotalPrices = Utils.findRequiredViewAsType(source, R.id.substitute_order_detail_order_total_prices, "field 'substituteOrderDetailOrderTotalPrices'", TextView.class);
    target.substituteOrderDetailOrderRemarks = Utils.findRequiredViewAsType(source, R.id.substitute_order_detail_order_remarks, "field 'substituteOrderDetailOrderRemarks'", TextView.class);
    target.substituteOrderDetailOrderRemarkLin = Utils.findRequiredViewAsType(source, R.id.substitute_order_detail_order_remark_lin, "field 'substituteOrderDetailOrderRemarkLin'", LinearLayout.class);
    target.substituteOrderDetailDriverPhoto = Utils.findRequiredViewAsType(source, R.id.substitute_order_detail_driver_photo, "field 'substituteOrderDetailDriverPhoto'", ImageView.class);
    target.substituteOrderDetailCarPlateNo = Utils.findRequiredViewAsType(source, R.id.substitute_order_detail_car_plate_no, "field 'substituteOrderDetailCarPlateNo'", TextView.class);
    target.substituteOrderDetailDriverRatingBar = Utils.findRequiredViewAsType(source, R.id.substitute_order_detail_driver_rating_bar, "field 'substituteOrderDetailDriverRatingBar'", MyRatingBar.class);
    target.substituteOrderDetailDriverScore = Utils.findRequiredViewAsType(source, R.id.substitute_order_detail_driver_score, "field 'substituteOrderDetailDriverScore'", TextView.class);
    target.substituteOrderDetailDriverLin = Utils.findRequiredViewAsType(source, R.id.substitute_order_detail_driver_lin, "field 'substituteOrderDetailDriverLin'", LinearLayout.class);
    target.substituteOrderDetailBottomEvaluateOrdersTitle = Utils.findRequiredViewAsType(source, R.id.substitute_order_detail_bottom_evaluate_orders_title, "field 'substituteOrderDetailBottomEvaluateOrdersTitle'", TextView.class);
    target.substituteOrderDetailDriverScoreEvaluateRatingBar = Utils.findRequiredViewAsType(source, R.id.substitute_order_detail_driver_score_evaluate_rating_bar, "field 'substituteOrderDetailDriverScoreEvaluateRatingBar'", MyRatingBar.class);
    target.substituteOrderDetailBottomEvaluateFlowLayout = Utils.findRequiredViewAsType(source, R.id.substitute_order_detail_bottom_evaluate_flow_layout, "field 'substituteOrderDetailBottomEvaluateFlowLayout'", TagFlowLayout.class);
    target.substituteOrderDetailBottomEvaluateText = Utils.findRequiredViewAsType(source, R.id.substitute_order_detail_bottom_evaluate_text, "field 'substituteOrderDetailBottomEvaluateText'", TextView.class);
    target.substituteOrderDetailBottomEvaluateLin = Utils.findRequiredViewAsType(source, R.id.substitute_order_detail_bottom_evaluate_lin, "field 'substituteOrderDetailBottomEvaluateLin'", LinearLayout.class);
    target.substituteOrderDetailEvaluateLin = Utils.findRequiredViewAsType(source, R.id.substitute_order_detail_evaluate_lin, "field 'substituteOrderDetailEvaluateLin'", LinearLayout.class);
    // The view is fetched untyped first so the same instance can be cast into the field and also
    // receive the listener; the description names both uses so a failure explains each.
    view = Utils.findRequiredView(source, R.id.substitute_order_detail_police, "field 'substituteOrderDetailPolice' and method 'onViewClicked'");
    target.substituteOrderDetailPolice = Utils.castView(view, R.id.substitute_order_detail_police, "field 'substituteOrderDetailPolice'", TextView.class);
    view7f09039b = view;
    // The debouncing listener drops a rapid repeat click, then passes the clicked view on so
    // onViewClicked can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.substitute_order_detail_button, "field 'substituteOrderDetailButton' and method 'onViewClicked'");
    target.substituteOrderDetailButton = Utils.castView(view, R.id.substitute_order_detail_button, "field 'substituteOrderDetailButton'", TextView.class);
    view7f090388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only a listener is attached here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.substitute_order_detail_call, "method 'onViewClicked'");
    view7f090389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before any clearing, so a repeated call finds null
    // and throws instead of running twice.
    SubstituteOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any activity code that touches them after
    // unbind fails.
    target.substituteOrderDetailStatus = null;
    target.substituteOrderDetailOrderNumber = null;
    target.substituteOrderDetailCreateTime = null;
    target.substituteOrderDetailRefund = null;
    target.substituteOrderDetailOrderTime = null;
    target.substituteOrderDetailOrderStart = null;
    target.substituteOrderDetailOrderEnd = null;
    target.substituteOrderDetailBottomCancelOrdersLin = null;
    target.substituteOrderDetailOrderPriceAndAmount = null;
    target.substituteOrderDetailBottomTakeOrdersLine = null;
    target.substituteOrderDetailOrderDiscount = null;
    target.substituteOrderDetailOrderTotalPrices = null;
    target.substituteOrderDetailOrderRemarks = null;
    target.substituteOrderDetailOrderRemarkLin = null;
    target.substituteOrderDetailDriverPhoto = null;
    target.substituteOrderDetailCarPlateNo = null;
    target.substituteOrderDetailDriverRatingBar = null;
    target.substituteOrderDetailDriverScore = null;
    target.substituteOrderDetailDriverLin = null;
    target.substituteOrderDetailBottomEvaluateOrdersTitle = null;
    target.substituteOrderDetailDriverScoreEvaluateRatingBar = null;
    target.substituteOrderDetailBottomEvaluateFlowLayout = null;
    target.substituteOrderDetailBottomEvaluateText = null;
    target.substituteOrderDetailBottomEvaluateLin = null;
    target.substituteOrderDetailEvaluateLin = null;
    target.substituteOrderDetailPolice = null;
    target.substituteOrderDetailButton = null;

    // Removing the listeners drops the anonymous listeners, each of which refers to the activity,
    // from the views.
    view7f09039b.setOnClickListener(null);
    view7f09039b = null;
    view7f090388.setOnClickListener(null);
    view7f090388 = null;
    view7f090389.setOnClickListener(null);
    view7f090389 = null;
  }
}
