/*
 * Looks up a CityOrderDetailActivity's title bar, map, and the many panels, labels, images and
 * rating bars that make up its bottom area, and stores each in a field of the activity. It also
 * wires eleven views to the activity's one onViewClicked(View) method, so that method must tell
 * them apart by the view it receives. Four of those views are both stored fields and click
 * sources; the other seven are only click sources and are never exposed to the activity. Binding
 * happens once in a constructor; unbind() later nulls every field and detaches every listener, and
 * may run only once per binding.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.widget.MyRatingBar;
import com.quaralix.jiajiaclient.widget.TitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CityOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null here marks the binding as already
   * cleared, which is what unbind() checks.
   */
  private CityOrderDetailActivity target;

  /**
   * This and the next ten view fields hold the click sources only so unbind() can remove their
   * listeners; nothing else reads them.
   */
  private View view7f0900cd;

  private View view7f0900ce;

  private View view7f0900d8;

  private View view7f0900cb;

  private View view7f0900cc;

  private View view7f0900c3;

  private View view7f0900c6;

  private View view7f0900c4;

  private View view7f0900b5;

  private View view7f0900d9;

  private View view7f0900c7;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * or every required lookup throws.
   */
  public CityOrderDetailActivity_ViewBinding(CityOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a view that is missing, or of a type other than the one asked for,
   * makes ButterKnife throw with the quoted field or method text in its message, so a layout
   * change that drops or retypes any of these views fails here on opening the screen.
   */
  public CityOrderDetailActivity_ViewBinding(final CityOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.cityOrderDetailTitleBar = Utils.findRequiredViewAsType(source, R.id.city_order_detail_title_bar, "field 'cityOrderDetailTitleBar'", TitleBar.class);
    target.cityOrderDetailMapView = Utils.findRequiredViewAsType(source, R.id.city_order_detail_map_view, "field 'cityOrderDetailMapView'", MapView.class);
    target.cityOrderDetailBottomHintOrdersLin = Utils.findRequiredViewAsType(source, R.id.city_order_detail_bottom_hint_orders_lin, "field 'cityOrderDetailBottomHintOrdersLin'", LinearLayout.class);
    target.cityOrderDetailBottomHintOrdersTitle = Utils.findRequiredViewAsType(source, R.id.city_order_detail_bottom_hint_orders_title, "field 'cityOrderDetailBottomHintOrdersTitle'", TextView.class);
    target.cityOrderDetailBottomHintOrdersDetail = Utils.findRequiredViewAsType(source, R.id.city_order_detail_bottom_hint_orders_detail, "field 'cityOrderDetailBottomHintOrdersDetail'", TextView.class);
    // A view that is both a field and a click source is found once: findRequiredView returns it
    // untyped, castView checks it against TextView for the field, and the same untyped reference
    // is kept below for the listener and for unbind().
    view = Utils.findRequiredView(source, R.id.city_order_detail_bottom_send_cancel, "field 'cityOrderDetailBottomSendCancel' and method 'onViewClicked'");
    target.cityOrderDetailBottomSendCancel = Utils.castView(view, R.id.city_order_detail_bottom_send_cancel, "field 'cityOrderDetailBottomSendCancel'", TextView.class);
    view7f0900cd = view;
    // Each listener is its own instance but forwards to the same onViewClicked; clicks that arrive
    // while another is being handled are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cityOrderDetailBottomTakeOrdersLin = Utils.findRequiredViewAsType(source, R.id.city_order_detail_bottom_take_orders_lin, "field 'cityOrderDetailBottomTakeOrdersLin'", LinearLayout.class);
    // No type is requested here, so the field is a plain View and any view class with this id is
    // accepted.
    target.cityOrderDetailBottomTakeOrdersLine = Utils.findRequiredView(source, R.id.city_order_detail_bottom_take_orders_line, "field 'cityOrderDetailBottomTakeOrdersLine'");
    target.cityOrderDetailBottomTakeOrdersHead = Utils.findRequiredViewAsType(source, R.id.city_order_detail_bottom_take_orders_head, "field 'cityOrderDetailBottomTakeOrdersHead'", ImageView.class);
    target.cityOrderDetailBottomTakeOrdersName = Utils.findRequiredViewAsType(source, R.id.city_order_detail_bottom_take_orders_name, "field 'cityOrderDetailBottomTakeOrdersName'", TextView.class);
    target.cityOrderDetailBottomTakeOrdersPlateNumber = Utils.findRequiredViewAsType(source, R.id.city_order_detail_bottom_take_orders_plate_number, "field 'cityOrderDetailBottomTakeOrdersPlateNumber'", TextView.class);
    target.cityOrderDetailBottomTakeOrdersPlateColor = Utils.findRequiredViewAsType(source, R.id.city_order_detail_bottom_take_orders_color, "field 'cityOrderDetailBottomTakeOrdersPlateColor'", TextView.class);
    target.cityOrderDetailBottomTakeOrdersRatingBar = Utils.findRequiredViewAsType(source, R.id.city_order_detail_bottom_take_orders_rating_bar, "field 'cityOrderDetailBottomTakeOrdersRatingBar'", MyRatingBar.class);
    target.cityOrderDetailBottomTakeOrdersScore = Utils.findRequiredViewAsType(source, R.id.city_order_detail_bottom_take_orders_score, "field 'cityOrderDetailBottomTakeOrdersScore'", TextView.class);
    // The call icon is bound the same way as the cancel button: one lookup, a cast to ImageView
    // for the field, and the untyped view kept for the listener.
    view = Utils.findRequiredView(source, R.id.city_order_detail_bottom_take_orders_call, "field 'cityOrderDetailBottomTakeOrdersCall' and method 'onViewClicked'");
    target.cityOrderDetailBottomTakeOrdersCall = Utils.castView(view, R.id.city_order_detail_bottom_take_orders_call, "field 'cityOrderDetailBottomTakeOrdersCall'", ImageView.class);
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cityOrderDetailBottomOvertimeOrdersLin = Utils.findRequiredViewAsType(source, R.id.city_order_detail_bottom_overtime_orders_lin, "field 'cityOrderDetailBottomOvertimeOrdersLin'", LinearLayout.class);
    target.cityOrderDetailBottomCancelOrdersLin = Utils.findRequiredViewAsType(source, R.id.city_order_detail_bottom_cancel_orders_lin, "field 'cityOrderDetailBottomCancelOrdersLin'", LinearLayout.class);
    target.cityOrderDetailBottomCancelOrdersTime = Utils.findRequiredViewAsType(source, R.id.city_order_detail_bottom_cancel_orders_time, "field 'cityOrderDetailBottomCancelOrdersTime'", TextView.class);
    target.cityOrderDetailBottomCancelOrdersStart = Utils.findRequiredViewAsType(source, R.id.city_order_detail_bottom_cancel_orders_start, "field 'cityOrderDetailBottomCancelOrdersStart'", TextView.class);
    target.cityOrderDetailBottomCancelOrdersEnd = Utils.findRequiredViewAsType(source, R.id.city_order_detail_bottom_cancel_orders_end, "field 'cityOrderDetailBottomCancelOrdersEnd'", TextView.class);
    target.cityOrderDetailBottomUnderwayOrdersLin = Utils.findRequiredViewAsType(source, R.id.city_order_detail_bottom_underway_orders_lin, "field 'cityOrderDetailBottomUnderwayOrdersLin'", LinearLayout.class);
    // Bound as both a TextView field and a click source, following the same single-lookup pattern.
    view = Utils.findRequiredView(source, R.id.city_order_detail_bottom_underway_orders_pay, "field 'cityOrderDetailBottomUnderwayOrdersPay' and method 'onViewClicked'");
    target.cityOrderDetailBottomUnderwayOrdersPay = Utils.castView(view, R.id.city_order_detail_bottom_underway_orders_pay, "field 'cityOrderDetailBottomUnderwayOrdersPay'", TextView.class);
    view7f0900d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A LinearLayout takes the click here, so a tap anywhere inside that row reaches onViewClicked
    // with this layout as the view, not with one of its children.
    view = Utils.findRequiredView(source, R.id.city_order_detail_bottom_pay_orders_share, "field 'cityOrderDetailBottomPayOrdersShare' and method 'onViewClicked'");
    target.cityOrderDetailBottomPayOrdersShare = Utils.castView(view, R.id.city_order_detail_bottom_pay_orders_share, "field 'cityOrderDetailBottomPayOrdersShare'", LinearLayout.class);
    view7f0900cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cityOrderDetailBottomPayOrdersLin = Utils.findRequiredViewAsType(source, R.id.city_order_detail_bottom_pay_orders_lin, "field 'cityOrderDetailBottomPayOrdersLin'", LinearLayout.class);
    target.cityOrderDetailBottomPayOrdersMoney = Utils.findRequiredViewAsType(source, R.id.city_order_detail_bottom_pay_orders_money, "field 'cityOrderDetailBottomPayOrdersMoney'", TextView.class);
    target.cityOrderDetailBottomPayOrdersDiscounts = Utils.findRequiredViewAsType(source, R.id.city_order_detail_bottom_pay_orders_discounts, "field 'cityOrderDetailBottomPayOrdersDiscounts'", TextView.class);
    target.cityOrderDetailBottomEvaluateOrdersLin = Utils.findRequiredViewAsType(source, R.id.city_order_detail_bottom_evaluate_orders_lin, "field 'cityOrderDetailBottomEvaluateOrdersLin'", LinearLayout.class);
    target.cityOrderDetailBottomEvaluateOrdersOrdersTitle = Utils.findRequiredViewAsType(source, R.id.city_order_detail_bottom_evaluate_orders_title, "field 'cityOrderDetailBottomEvaluateOrdersOrdersTitle'", TextView.class);
    target.cityOrderDetailBottomEvaluateOrdersOrdersRatingBar = Utils.findRequiredViewAsType(source, R.id.city_order_detail_bottom_evaluate_orders_rating_bar, "field 'cityOrderDetailBottomEvaluateOrdersOrdersRatingBar'", MyRatingBar.class);
    target.cityOrderDetailBottomEvaluateOnLin = Utils.findRequiredViewAsType(source, R.id.city_order_detail_bottom_evaluate_on_lin, "field 'cityOrderDetailBottomEvaluateOnLin'", LinearLayout.class);
    // TagFlowLayout comes from the com.zhy flowlayout library; the lookup only checks that the
    // view is of that class.
    target.cityOrderDetailBottomEvaluateOnFlowLayout = Utils.findRequiredViewAsType(source, R.id.city_order_detail_bottom_evaluate_on_flow_layout, "field 'cityOrderDetailBottomEvaluateOnFlowLayout'", TagFlowLayout.class);
    target.cityOrderDetailBottomEvaluateOnText = Utils.findRequiredViewAsType(source, R.id.city_order_detail_bottom_evaluate_on_text, "field 'cityOrderDetailBottomEvaluateOnText'", TextView.class);
    // From here on the views are only click sources: the activity has no field for them, so
    // onViewClicked receives them solely through its parameter.
    view = Utils.findRequiredView(source, R.id.city_order_detail_bottom_security, "method 'onViewClicked'");
    view7f0900cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_order_detail_bottom_location, "method 'onViewClicked'");
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The overtime panel's two click sources are wired separately, so onViewClicked sees two
    // different views for them.
    view = Utils.findRequiredView(source, R.id.city_order_detail_bottom_overtime_orders_site, "method 'onViewClicked'");
    view7f0900c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_order_detail_bottom_overtime_orders_again, "method 'onViewClicked'");
    view7f0900c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the overtime panel's second view, this one in the cancel panel forwards to the same
    // handler; the handler must distinguish them by the view passed in.
    view = Utils.findRequiredView(source, R.id.city_order_detail_bottom_cancel_orders_again, "method 'onViewClicked'");
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_order_detail_bottom_underway_orders_police, "method 'onViewClicked'");
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the eleven click sources; each one registered here has a matching field that
    // unbind() clears.
    view = Utils.findRequiredView(source, R.id.city_order_detail_bottom_pay_orders_cost, "method 'onViewClicked'");
    view7f0900c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CityOrderDetailActivity target = this.target;
    // Reading target into a local before nulling the field lets the rest of the method use it
    // while the binding is already marked cleared, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that runs later and reads these fields gets null,
    // so such code must check before using them.
    target.cityOrderDetailTitleBar = null;
    target.cityOrderDetailMapView = null;
    target.cityOrderDetailBottomHintOrdersLin = null;
    target.cityOrderDetailBottomHintOrdersTitle = null;
    target.cityOrderDetailBottomHintOrdersDetail = null;
    target.cityOrderDetailBottomSendCancel = null;
    target.cityOrderDetailBottomTakeOrdersLin = null;
    target.cityOrderDetailBottomTakeOrdersLine = null;
    target.cityOrderDetailBottomTakeOrdersHead = null;
    target.cityOrderDetailBottomTakeOrdersName = null;
    target.cityOrderDetailBottomTakeOrdersPlateNumber = null;
    target.cityOrderDetailBottomTakeOrdersPlateColor = null;
    target.cityOrderDetailBottomTakeOrdersRatingBar = null;
    target.cityOrderDetailBottomTakeOrdersScore = null;
    target.cityOrderDetailBottomTakeOrdersCall = null;
    target.cityOrderDetailBottomOvertimeOrdersLin = null;
    target.cityOrderDetailBottomCancelOrdersLin = null;
    target.cityOrderDetailBottomCancelOrdersTime = null;
    target.cityOrderDetailBottomCancelOrdersStart = null;
    target.cityOrderDetailBottomCancelOrdersEnd = null;
    target.cityOrderDetailBottomUnderwayOrdersLin = null;
    target.cityOrderDetailBottomUnderwayOrdersPay = null;
    target.cityOrderDetailBottomPayOrdersShare = null;
    target.cityOrderDetailBottomPayOrdersLin = null;
    target.cityOrderDetailBottomPayOrdersMoney = null;
    target.cityOrderDetailBottomPayOrdersDiscounts = null;
    target.cityOrderDetailBottomEvaluateOrdersLin = null;
    target.cityOrderDetailBottomEvaluateOrdersOrdersTitle = null;
    target.cityOrderDetailBottomEvaluateOrdersOrdersRatingBar = null;
    target.cityOrderDetailBottomEvaluateOnLin = null;
    target.cityOrderDetailBottomEvaluateOnFlowLayout = null;
    target.cityOrderDetailBottomEvaluateOnText = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable; the field is then nulled so this binding holds no views either.
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
    view7f0900cc.setOnClickListener(null);
    view7f0900cc = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
  }
}
