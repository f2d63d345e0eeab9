/*
 * Connects a coupon row holder to its layout. The constructor looks up the title, validity, detail
 * and amount labels, and unbind sets all four back to null. Unbind clears target before the
 * fields, so calling it twice throws instead of running again.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class DiscountCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscountCouponAdapter.ViewHolder target;

  public DiscountCouponAdapter$ViewHolder_ViewBinding(DiscountCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or isn't a TextView; the quoted string
    // names the field in that error.
    target.adapterDiscountTitle = Utils.findRequiredViewAsType(source, R.id.adapter_discount_title, "field 'adapterDiscountTitle'", TextView.class);
    target.adapterDiscountTime = Utils.findRequiredViewAsType(source, R.id.adapter_discount_time, "field 'adapterDiscountTime'", TextView.class);
    target.adapterDiscountDetail = Utils.findRequiredViewAsType(source, R.id.adapter_discount_detail, "field 'adapterDiscountDetail'", TextView.class);
    target.adapterDiscountMoney = Utils.findRequiredViewAsType(source, R.id.adapter_discount_money, "field 'adapterDiscountMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscountCouponAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterDiscountTitle = null;
    target.adapterDiscountTime = null;
    target.adapterDiscountDetail = null;
    target.adapterDiscountMoney = null;
  }
}
