/*
 * Connects AcceptOrderActivity to its layout with ButterKnife. The constructor looks up each
 * required view under the given root, stores it in a field of the activity, and attaches debounced
 * click listeners that all forward to the activity's single onViewClicked method. unbind reverses
 * this by clearing those fields and detaching the listeners, and it may run only once per binding.
 * The constructor must run after the layout is in place, since every lookup throws when its view
 * is absent.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.widget.MyListView;
import com.quaralix.jiajiaclient.widget.MyRatingBar;
import com.quaralix.jiajiaclient.widget.TitleBar;

public class AcceptOrderActivity_ViewBinding implements Unbinder {
  /**
   * target is held until unbind, and a null here marks the binding as already cleared.
   */
  private AcceptOrderActivity target;

  /**
   * Views that carry listeners are kept here as well as on the activity, because unbind must still
   * reach them after the activity's fields are nulled. The accept_order_bt view has no activity
   * field at all.
   */
  private View acceptOrderPoliceView;
  private View acceptOrderCallView;
  private View acceptOrderCancelView;
  private View ivDriverHeadView;
  private View orderTvPaymentView;
  private View orderFinishLinView;
  private View realTimeMoneyView;
  private View acceptOrderBtView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  public AcceptOrderActivity_ViewBinding(AcceptOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target fields are assigned directly, so they cannot be private in AcceptOrderActivity. A
   * missing view, or a view of the wrong class, makes the Utils calls throw with the quoted field
   * name in the message.
   */
  public AcceptOrderActivity_ViewBinding(final AcceptOrderActivity target, View source) {
    this.target = target;

    View view;
    // Plain display views are fetched with findRequiredViewAsType, which finds and casts in one
    // call because no listener needs the raw view.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TitleBar.class);
    target.acceptOrderMap = Utils.findRequiredViewAsType(source, R.id.accept_order_map, "field 'acceptOrderMap'", MapView.class);
    target.linCallDriver = Utils.findRequiredViewAsType(source, R.id.lin_call_driver, "field 'linCallDriver'", LinearLayout.class);
    target.tvCarId = Utils.findRequiredViewAsType(source, R.id.tv_car_id, "field 'tvCarId'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.rbDescribeRating = Utils.findRequiredViewAsType(source, R.id.rb_describeRating, "field 'rbDescribeRating'", MyRatingBar.class);
    // For clickable views, the view is found once, cast for the field, and kept in a local so the
    // same instance gets the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.accept_order_police, "field 'acceptOrderPolice' and method 'onViewClicked'");
    target.acceptOrderPolice = Utils.castView(view, R.id.accept_order_police, "field 'acceptOrderPolice'", LinearLayout.class);
    acceptOrderPoliceView = view;
    // DebouncingOnClickListener ignores a click that lands before the current click's re-enable
    // has been posted back to the main thread. That guard is shared by all debounced listeners, so
    // a tap on another bound view in the same window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, which is the only thing onViewClicked can use to
        // tell the eight click sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_order_call, "field 'acceptOrderCall' and method 'onViewClicked'");
    target.acceptOrderCall = Utils.castView(view, R.id.accept_order_call, "field 'acceptOrderCall'", LinearLayout.class);
    acceptOrderCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_order_cancel, "field 'acceptOrderCancel' and method 'onViewClicked'");
    target.acceptOrderCancel = Utils.castView(view, R.id.accept_order_cancel, "field 'acceptOrderCancel'", LinearLayout.class);
    acceptOrderCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_head, "field 'ivDriverHead' and method 'onViewClicked'");
    target.ivDriverHead = Utils.castView(view, R.id.iv_driver_head, "field 'ivDriverHead'", ImageView.class);
    ivDriverHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linDriverOrder = Utils.findRequiredViewAsType(source, R.id.lin_driver_order, "field 'linDriverOrder'", LinearLayout.class);
    target.orderTvPaymentMoney = Utils.findRequiredViewAsType(source, R.id.order_tv_payment_money, "field 'orderTvPaymentMoney'", TextView.class);
    target.orderTvStatus = Utils.findRequiredViewAsType(source, R.id.order_tv_status, "field 'orderTvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_tv_payment, "field 'orderTvPayment' and method 'onViewClicked'");
    target.orderTvPayment = Utils.castView(view, R.id.order_tv_payment, "field 'orderTvPayment'", TextView.class);
    orderTvPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderBottomFinishLin = Utils.findRequiredViewAsType(source, R.id.order_bottom_finish_lin, "field 'orderBottomFinishLin'", LinearLayout.class);
    target.orderFinishTvEvaluate = Utils.findRequiredViewAsType(source, R.id.order_finish_tv_evaluate, "field 'orderFinishTvEvaluate'", TextView.class);
    target.orderFinishRatingBar = Utils.findRequiredViewAsType(source, R.id.order_finish_rating_bar, "field 'orderFinishRatingBar'", MyRatingBar.class);
    view = Utils.findRequiredView(source, R.id.order_finish_lin, "field 'orderFinishLin' and method 'onViewClicked'");
    target.orderFinishLin = Utils.castView(view, R.id.order_finish_lin, "field 'orderFinishLin'", LinearLayout.class);
    orderFinishLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.real_time_money, "field 'realTimeMoney' and method 'onViewClicked'");
    target.realTimeMoney = Utils.castView(view, R.id.real_time_money, "field 'realTimeMoney'", TextView.class);
    realTimeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linOrderCancel = Utils.findRequiredViewAsType(source, R.id.lin_order_cancel, "field 'linOrderCancel'", LinearLayout.class);
    target.orderCancelTime = Utils.findRequiredViewAsType(source, R.id.order_cancel_time, "field 'orderCancelTime'", TextView.class);
    target.orderCancelStartSite = Utils.findRequiredViewAsType(source, R.id.order_cancel_start_site, "field 'orderCancelStartSite'", TextView.class);
    target.orderCancelEndSite = Utils.findRequiredViewAsType(source, R.id.order_cancel_end_site, "field 'orderCancelEndSite'", TextView.class);
    target.orderListMoney = Utils.findRequiredViewAsType(source, R.id.order_list_money, "field 'orderListMoney'", MyListView.class);
    // This view is bound only for its click, and no field on the activity receives it, so
    // acceptOrderBtView is its sole reference here.
    view = Utils.findRequiredView(source, R.id.accept_order_bt, "method 'onViewClicked'");
    acceptOrderBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AcceptOrderActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw here rather than run the
    // cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the view tree, so activity code that
    // touches them after unbind gets a NullPointerException.
    target.topTitle = null;
    target.acceptOrderMap = null;
    target.linCallDriver = null;
    target.tvCarId = null;
    target.tvDriverName = null;
    target.rbDescribeRating = null;
    target.acceptOrderPolice = null;
    target.acceptOrderCall = null;
    target.acceptOrderCancel = null;
    target.ivDriverHead = null;
    target.linDriverOrder = null;
    target.orderTvPaymentMoney = null;
    target.orderTvStatus = null;
    target.orderTvPayment = null;
    target.orderBottomFinishLin = null;
    target.orderFinishTvEvaluate = null;
    target.orderFinishRatingBar = null;
    target.orderFinishLin = null;
    target.bottomSheet = null;
    target.realTimeMoney = null;
    target.linOrderCancel = null;
    target.orderCancelTime = null;
    target.orderCancelStartSite = null;
    target.orderCancelEndSite = null;
    target.orderListMoney = null;

    // Listeners are removed before the saved views are released, because each anonymous listener
    // holds the activity and would otherwise keep it reachable from the views.
    acceptOrderPoliceView.setOnClickListener(null);
    acceptOrderPoliceView = null;
    acceptOrderCallView.setOnClickListener(null);
    acceptOrderCallView = null;
    acceptOrderCancelView.setOnClickListener(null);
    acceptOrderCancelView = null;
    ivDriverHeadView.setOnClickListener(null);
    ivDriverHeadView = null;
    orderTvPaymentView.setOnClickListener(null);
    orderTvPaymentView = null;
    orderFinishLinView.setOnClickListener(null);
    orderFinishLinView = null;
    realTimeMoneyView.setOnClickListener(null);
    realTimeMoneyView = null;
    acceptOrderBtView.setOnClickListener(null);
    acceptOrderBtView = null;
  }
}
