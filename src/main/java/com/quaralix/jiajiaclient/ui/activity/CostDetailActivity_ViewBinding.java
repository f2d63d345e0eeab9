/*
 * Looks up CostDetailActivity's twelve view fields under a source view by id and assigns them: the
 * title bar, the avatar ImageView and ten TextViews. unbind sets all twelve back to null. No click
 * listeners are attached, so the title bar's handler is set by the activity itself.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.widget.TitleBar;

public class CostDetailActivity_ViewBinding implements Unbinder {
  private CostDetailActivity target;

  public CostDetailActivity_ViewBinding(CostDetailActivity target) {
    // Binding against the decor view requires the activity's content view to already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CostDetailActivity_ViewBinding(CostDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type. The quoted text
    // names the field in that error message.
    target.costDetailTitleBar = Utils.findRequiredViewAsType(source, R.id.cost_detail_title_bar, "field 'costDetailTitleBar'", TitleBar.class);
    target.costDetailOrderMoney = Utils.findRequiredViewAsType(source, R.id.cost_detail_order_money, "field 'costDetailOrderMoney'", TextView.class);
    target.costDetailStartingMoney = Utils.findRequiredViewAsType(source, R.id.cost_detail_starting_money, "field 'costDetailStartingMoney'", TextView.class);
    target.costDetailTime = Utils.findRequiredViewAsType(source, R.id.cost_detail_time, "field 'costDetailTime'", TextView.class);
    target.costDetailTimeType = Utils.findRequiredViewAsType(source, R.id.cost_detail_time_type, "field 'costDetailTimeType'", TextView.class);
    target.costDetailTimeMoney = Utils.findRequiredViewAsType(source, R.id.cost_detail_time_money, "field 'costDetailTimeMoney'", TextView.class);
    target.costDetailMileage = Utils.findRequiredViewAsType(source, R.id.cost_detail_mileage, "field 'costDetailMileage'", TextView.class);
    target.costDetailMileageMoney = Utils.findRequiredViewAsType(source, R.id.cost_detail_mileage_money, "field 'costDetailMileageMoney'", TextView.class);
    target.costDetailDistanceMoney = Utils.findRequiredViewAsType(source, R.id.cost_detail_distance_money, "field 'costDetailDistanceMoney'", TextView.class);
    target.costDetailOrderHead = Utils.findRequiredViewAsType(source, R.id.cost_detail_order_head, "field 'costDetailOrderHead'", ImageView.class);
    target.costDetailOrderType = Utils.findRequiredViewAsType(source, R.id.cost_detail_order_type, "field 'costDetailOrderType'", TextView.class);
    target.costDetailDiscounts = Utils.findRequiredViewAsType(source, R.id.cost_detail_discounts, "field 'costDetailDiscounts'", TextView.class);
  }

  @Override
  public void unbind() {
    CostDetailActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the activity's references to its views.
    target.costDetailTitleBar = null;
    target.costDetailOrderMoney = null;
    target.costDetailStartingMoney = null;
    target.costDetailTime = null;
    target.costDetailTimeType = null;
    target.costDetailTimeMoney = null;
    target.costDetailMileage = null;
    target.costDetailMileageMoney = null;
    target.costDetailDistanceMoney = null;
    target.costDetailOrderHead = null;
    target.costDetailOrderType = null;
    target.costDetailDiscounts = null;
  }
}
