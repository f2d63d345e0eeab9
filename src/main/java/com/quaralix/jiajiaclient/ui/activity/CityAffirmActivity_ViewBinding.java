/*
 * Finds the map view and five text views of a CityAffirmActivity, stores them in the activity's
 * fields, and routes clicks on three more views to the activity's single onViewClicked(View). The
 * constructor must run once, after the layout exists, and unbind() must follow exactly once. The
 * three view fields exist only so unbind() can detach the listeners.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quaralix.jiajiaclient.R;

public class CityAffirmActivity_ViewBinding implements Unbinder {
  private CityAffirmActivity target;

  private View view7f0900b3;

  private View view7f0900b0;

  private View view7f0900ac;

  /**
   * Searches from the window's decor view, so setContentView must already have run or the required
   * lookups below throw.
   */
  public CityAffirmActivity_ViewBinding(CityAffirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityAffirmActivity_ViewBinding(final CityAffirmActivity target, View source) {
    this.target = target;

    View view;
    target.cityAffirmMapView = Utils.findRequiredViewAsType(source, R.id.city_affirm_map_view, "field 'cityAffirmMapView'", MapView.class);
    target.cityAffirmTime = Utils.findRequiredViewAsType(source, R.id.city_affirm_time, "field 'cityAffirmTime'", TextView.class);
    target.cityAffirmMoney = Utils.findRequiredViewAsType(source, R.id.city_affirm_money, "field 'cityAffirmMoney'", TextView.class);
    target.cityAffirmDistance = Utils.findRequiredViewAsType(source, R.id.city_affirm_distance, "field 'cityAffirmDistance'", TextView.class);
    target.cityAffirmDiscount = Utils.findRequiredViewAsType(source, R.id.city_affirm_discount, "field 'cityAffirmDiscount'", TextView.class);
    target.cityAffirmHint = Utils.findRequiredViewAsType(source, R.id.city_affirm_hint, "field 'cityAffirmHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city_affirm_security, "method 'onViewClicked'");
    view7f0900b3 = view;
    // The debouncing listener drops a click that arrives while another is being handled, and
    // passes the clicked view on so onViewClicked can tell the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_affirm_location, "method 'onViewClicked'");
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_affirm_confirm, "method 'onViewClicked'");
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CityAffirmActivity target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityAffirmMapView = null;
    target.cityAffirmTime = null;
    target.cityAffirmMoney = null;
    target.cityAffirmDistance = null;
    target.cityAffirmDiscount = null;
    target.cityAffirmHint = null;

    // Detaching the listeners releases the anonymous classes that capture target, so these views
    // no longer keep the activity reachable.
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
  }
}
