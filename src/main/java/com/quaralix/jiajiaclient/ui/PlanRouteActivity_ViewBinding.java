/*
 * Connects PlanRouteActivity's annotated fields to the views in its layout and routes clicks on
 * the three car rows and the order button to onViewClicked. The constructor looks up each view
 * under the source root and assigns it straight into the activity's fields, so it must run after
 * the layout is set, and unbind reverses all of it. The four View fields keep the clickable views
 * so their listeners can be detached later.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.widget.DriveView;
import com.quaralix.jiajiaclient.widget.TitleBar;

public class PlanRouteActivity_ViewBinding implements Unbinder {
  private PlanRouteActivity target;

  private View view2131231137;

  private View view2131231138;

  private View view2131231139;

  private View view2131231136;

  public PlanRouteActivity_ViewBinding(PlanRouteActivity target) {
    // With no explicit root the window's decor view is searched, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PlanRouteActivity_ViewBinding(final PlanRouteActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the id is absent from the
    // layout, instead of leaving the field null.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TitleBar.class);
    target.planRouteMap = Utils.findRequiredViewAsType(source, R.id.plan_route_map, "field 'planRouteMap'", MapView.class);
    target.planOrderDriverview = Utils.findRequiredViewAsType(source, R.id.plan_order_driverview, "field 'planOrderDriverview'", DriveView.class);
    target.kuaiPrice = Utils.findRequiredViewAsType(source, R.id.kuai_price, "field 'kuaiPrice'", TextView.class);
    // Views that also carry a click handler are found once as plain Views and then cast to the
    // field type, so the same reference both fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.plan_route_car_lin_1, "field 'planRouteCarLin1' and method 'onViewClicked'");
    target.planRouteCarLin1 = Utils.castView(view, R.id.plan_route_car_lin_1, "field 'planRouteCarLin1'", LinearLayout.class);
    view2131231137 = view;
    // ButterKnife's debouncing listener ignores a click that follows another before the main
    // thread has moved on, which limits repeated taps reaching onViewClicked, most of all on the
    // order button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhuanPrice = Utils.findRequiredViewAsType(source, R.id.zhuan_price, "field 'zhuanPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.plan_route_car_lin_2, "field 'planRouteCarLin2' and method 'onViewClicked'");
    target.planRouteCarLin2 = Utils.castView(view, R.id.plan_route_car_lin_2, "field 'planRouteCarLin2'", LinearLayout.class);
    view2131231138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chuzuPrice = Utils.findRequiredViewAsType(source, R.id.chuzu_price, "field 'chuzuPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.plan_route_car_lin_3, "field 'planRouteCarLin3' and method 'onViewClicked'");
    target.planRouteCarLin3 = Utils.castView(view, R.id.plan_route_car_lin_3, "field 'planRouteCarLin3'", LinearLayout.class);
    view2131231139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_route_bt, "field 'planRouteBt' and method 'onViewClicked'");
    target.planRouteBt = Utils.castView(view, R.id.plan_route_bt, "field 'planRouteBt'", Button.class);
    view2131231136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlanRouteActivity target = this.target;
    // A second unbind throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields in the activity would fail, so nothing may touch the
    // views once unbound.
    target.topTitle = null;
    target.planRouteMap = null;
    target.planOrderDriverview = null;
    target.kuaiPrice = null;
    target.planRouteCarLin1 = null;
    target.zhuanPrice = null;
    target.planRouteCarLin2 = null;
    target.chuzuPrice = null;
    target.planRouteCarLin3 = null;
    target.planRouteBt = null;

    // Listeners are detached so the views no longer refer back to the activity through the click
    // closures.
    view2131231137.setOnClickListener(null);
    view2131231137 = null;
    view2131231138.setOnClickListener(null);
    view2131231138 = null;
    view2131231139.setOnClickListener(null);
    view2131231139 = null;
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
  }
}
