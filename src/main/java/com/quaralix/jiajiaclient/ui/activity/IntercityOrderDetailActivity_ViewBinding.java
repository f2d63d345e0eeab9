/*
 * Binds IntercityOrderDetailActivity's order, price, driver and rating views from a view tree, and
 * clears them again on unbind(). The constructor fills thirty activity fields by resource id and
 * wires three views to the activity's single onViewClicked through debouncing listeners. Two of
 * those three, the police and button views, are also stored as typed fields. The call view is
 * clickable only. The three private click-view fields exist so unbind() can take the listeners off
 * again. unbind() nulls the activity's fields and then the listeners, and it throws if called a
 * second time.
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
import com.quaralix.jiajiaclient.widget.TitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class IntercityOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); null means the bindings are already gone.
   */
  private IntercityOrderDetailActivity target;

  /**
   * Only these three views get listeners, and unbind() touches each of them exactly once.
   */
  private View policeClickView;
  private View buttonClickView;
  private View callClickView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set for
   * the required lookups to succeed.
   */
  public IntercityOrderDetailActivity_ViewBinding(IntercityOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a layout that lacks any of these ids, or uses a different view
   * class for one, fails here at construction rather than later with a null field.
   */
  public IntercityOrderDetailActivity_ViewBinding(final IntercityOrderDetailActivity target,
                                                  View source) {
    this.target = target;

    View view;
    // The custom TitleBar is matched by class like any platform view; a layout that uses a
    // different class for this id fails the cast.
    target.intercityOrderDetailTitleBar = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_title_bar, "field 'intercityOrderDetailTitleBar'", TitleBar.class);
    target.intercityOrderDetailStatus = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_status, "field 'intercityOrderDetailStatus'", TextView.class);
    target.intercityOrderDetailOrderNumber = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_order_number, "field 'intercityOrderDetailOrderNumber'", TextView.class);
    target.intercityOrderDetailCreateTime = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_create_time, "field 'intercityOrderDetailCreateTime'", TextView.class);
    target.intercityOrderDetailRefund = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_refund, "field 'intercityOrderDetailRefund'", TextView.class);
    target.intercityOrderDetailOrderTime = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_order_time, "field 'intercityOrderDetailOrderTime'", TextView.class);
    target.intercityOrderDetailOrderStart = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_order_start, "field 'intercityOrderDetailOrderStart'", TextView.class);
    target.intercityOrderDetailOrderEnd = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_order_end, "field 'intercityOrderDetailOrderEnd'", TextView.class);
    // Several LinearLayout containers are bound as well as the text views inside them, which lets
    // the activity show or hide a whole section through its container.
    target.intercityOrderDetailBottomCancelOrdersLin = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_bottom_cancel_orders_lin, "field 'intercityOrderDetailBottomCancelOrdersLin'", LinearLayout.class);
    target.intercityOrderDetailOrderPriceAndAmount = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_order_price_and_amount, "field 'intercityOrderDetailOrderPriceAndAmount'", TextView.class);
    // This is the only field here bound without a type check; it stays a plain View, so any view
    // class under this id is accepted.
    target.intercityOrderDetailBottomTakeOrdersLine = Utils.findRequiredView(source, R.id.intercity_order_detail_bottom_take_orders_line, "field 'intercityOrderDetailBottomTakeOrdersLine'");
    target.intercityOrderDetailOrderDiscount = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_order_discount, "field 'intercityOrderDetailOrderDiscount'", TextView.class);
    target.intercityOrderDetailOrderTotalPrices = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_order_total_prices, "field 'intercityOrderDetailOrderTotalPrices'", TextView.class);
    target.intercityOrderDetailOrderRemarks = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_order_remarks, "field 'intercityOrderDetailOrderRemarks'", TextView.class);
    // The field name mixes camel case with an underscore; the binding uses it as it stands, and
    // the id and description string match it exactly.
    target.intercityOrderDetailOrderRemark_lin = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_order_remark_lin, "field 'intercityOrderDetailOrderRemark_lin'", LinearLayout.class);
    target.intercityOrderDetailDriverPhoto = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_driver_photo, "field 'intercityOrderDetailDriverPhoto'", ImageView.class);
    target.intercityOrderDetailDriverName = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_driver_name, "field 'intercityOrderDetailDriverName'", TextView.class);
    target.intercityOrderDetailCarPlateNo = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_car_plate_no, "field 'intercityOrderDetailCarPlateNo'", TextView.class);
    target.intercityOrderDetailCarColorType = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_car_color_type, "field 'intercityOrderDetailCarColorType'", TextView.class);
    // Two MyRatingBar fields are bound, the driver rating here and the evaluation rating below;
    // both must really be MyRatingBar in the layout.
    target.intercityOrderDetailDriverRatingBar = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_driver_rating_bar, "field 'intercityOrderDetailDriverRatingBar'", MyRatingBar.class);
    target.intercityOrderDetailDriverScore = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_driver_score, "field 'intercityOrderDetailDriverScore'", TextView.class);
    target.intercityOrderDetailDriverLin = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_driver_lin, "field 'intercityOrderDetailDriverLin'", LinearLayout.class);
    target.intercityOrderDetailBottomEvaluateOrdersTitle = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_bottom_evaluate_orders_title, "field 'intercityOrderDetailBottomEvaluateOrdersTitle'", TextView.class);
    target.intercityOrderDetailDriverScoreEvaluateRatingBar = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_driver_score_evaluate_rating_bar, "field 'intercityOrderDetailDriverScoreEvaluateRatingBar'", MyRatingBar.class);
    // The tag layout comes from the flow-layout library imported above, so the layout must declare
    // that exact class under this id.
    target.intercityOrderDetailBottomEvaluateFlowLayout = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_bottom_evaluate_flow_layout, "field 'intercityOrderDetailBottomEvaluateFlowLayout'", TagFlowLayout.class);
    target.intercityOrderDetailBottomEvaluateText = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_bottom_evaluate_text, "field 'intercityOrderDetailBottomEvaluateText'", TextView.class);
    target.intercityOrderDetailBottomEvaluateLin = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_bottom_evaluate_lin, "field 'intercityOrderDetailBottomEvaluateLin'", LinearLayout.class);
    target.intercityOrderDetailEvaluateLin = Utils.findRequiredViewAsType(source, R.id.intercity_order_detail_evaluate_lin, "field 'intercityOrderDetailEvaluateLin'", LinearLayout.class);
    // The police view is both a TextView field and a click source; the single findRequiredView
    // result is reused for the cast and for the listener.
    view = Utils.findRequiredView(source, R.id.intercity_order_detail_police, "field 'intercityOrderDetailPolice' and method 'onViewClicked'");
    target.intercityOrderDetailPolice = Utils.castView(view, R.id.intercity_order_detail_police, "field 'intercityOrderDetailPolice'", TextView.class);
    policeClickView = view;
    // The anonymous listener captures the final target parameter, which is why unbind() has to
    // remove it for the activity to be released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The button follows the same pattern: cast into a field, then routed to onViewClicked, which
    // must tell it from the police and call views by the View passed in.
    view = Utils.findRequiredView(source, R.id.intercity_order_detail_button, "field 'intercityOrderDetailButton' and method 'onViewClicked'");
    target.intercityOrderDetailButton = Utils.castView(view, R.id.intercity_order_detail_button, "field 'intercityOrderDetailButton'", TextView.class);
    buttonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The call view gets only a listener; since the activity has no field for it, callClickView is
    // the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.intercity_order_detail_call, "method 'onViewClicked'");
    callClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and nulled before clearing, so a repeated unbind() trips the null check
    // and throws IllegalStateException.
    IntercityOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The thirty nulled fields match the fields assigned in the constructor, including the police
    // and button views that also carry listeners.
    target.intercityOrderDetailTitleBar = null;
    target.intercityOrderDetailStatus = null;
    target.intercityOrderDetailOrderNumber = null;
    target.intercityOrderDetailCreateTime = null;
    target.intercityOrderDetailRefund = null;
    target.intercityOrderDetailOrderTime = null;
    target.intercityOrderDetailOrderStart = null;
    target.intercityOrderDetailOrderEnd = null;
    target.intercityOrderDetailBottomCancelOrdersLin = null;
    target.intercityOrderDetailOrderPriceAndAmount = null;
    target.intercityOrderDetailBottomTakeOrdersLine = null;
    target.intercityOrderDetailOrderDiscount = null;
    target.intercityOrderDetailOrderTotalPrices = null;
    target.intercityOrderDetailOrderRemarks = null;
    target.intercityOrderDetailOrderRemark_lin = null;
    target.intercityOrderDetailDriverPhoto = null;
    target.intercityOrderDetailDriverName = null;
    target.intercityOrderDetailCarPlateNo = null;
    target.intercityOrderDetailCarColorType = null;
    target.intercityOrderDetailDriverRatingBar = null;
    target.intercityOrderDetailDriverScore = null;
    target.intercityOrderDetailDriverLin = null;
    target.intercityOrderDetailBottomEvaluateOrdersTitle = null;
    target.intercityOrderDetailDriverScoreEvaluateRatingBar = null;
    target.intercityOrderDetailBottomEvaluateFlowLayout = null;
    target.intercityOrderDetailBottomEvaluateText = null;
    target.intercityOrderDetailBottomEvaluateLin = null;
    target.intercityOrderDetailEvaluateLin = null;
    target.intercityOrderDetailPolice = null;
    target.intercityOrderDetailButton = null;

    // Removing the listeners ends the views' hold on the activity through the captured target; the
    // field is nulled after each removal.
    policeClickView.setOnClickListener(null);
    policeClickView = null;
    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
    callClickView.setOnClickListener(null);
    callClickView = null;
  }
}
