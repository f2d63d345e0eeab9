/*
 * Fills the five view fields of a coupon row holder from a row view and clears them in unbind.
 * This includes the outer layout whose background the adapter switches. Each lookup is by resource
 * id with a cast to the field's type; unbind runs once only, since a second call finds target null
 * and throws.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class DiscountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscountAdapter.ViewHolder target;

  public DiscountAdapter$ViewHolder_ViewBinding(DiscountAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemDiscountTitle = Utils.findRequiredViewAsType(source, R.id.item_discount_title, "field 'itemDiscountTitle'", TextView.class);
    target.itemDiscountTime = Utils.findRequiredViewAsType(source, R.id.item_discount_time, "field 'itemDiscountTime'", TextView.class);
    target.itemDiscountMoney = Utils.findRequiredViewAsType(source, R.id.item_discount_money, "field 'itemDiscountMoney'", TextView.class);
    target.itemDiscountDetailLin = Utils.findRequiredViewAsType(source, R.id.item_discount_detail_lin, "field 'itemDiscountDetailLin'", LinearLayout.class);
    target.itemDiscountLin = Utils.findRequiredViewAsType(source, R.id.item_discount_lin, "field 'itemDiscountLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiscountAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.itemDiscountTitle = null;
    target.itemDiscountTime = null;
    target.itemDiscountMoney = null;
    target.itemDiscountDetailLin = null;
    target.itemDiscountLin = null;
  }
}
