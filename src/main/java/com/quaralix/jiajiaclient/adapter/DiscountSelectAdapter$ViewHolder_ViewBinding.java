/*
 * Fills the eight view fields of a selectable-coupon row holder from a row view and clears them in
 * unbind. Each view is looked up by resource id in source and cast to the field's type, with the
 * quoted field name used to describe a failed lookup. unbind runs once only, because the second
 * call finds target null and throws.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class DiscountSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscountSelectAdapter.ViewHolder target;

  public DiscountSelectAdapter$ViewHolder_ViewBinding(DiscountSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The outer layout is the one the adapter dims for expired coupons, and the left layout below
    // carries the state background.
    target.itemDiscountSelectLin = Utils.findRequiredViewAsType(source, R.id.item_discount_select_lin, "field 'itemDiscountSelectLin'", LinearLayout.class);
    target.itemDiscountSelectLeftMoney = Utils.findRequiredViewAsType(source, R.id.item_discount_select_left_money, "field 'itemDiscountSelectLeftMoney'", TextView.class);
    target.itemDiscountSelectLeftType = Utils.findRequiredViewAsType(source, R.id.item_discount_select_left_type, "field 'itemDiscountSelectLeftType'", TextView.class);
    target.itemDiscountSelectLeftRel = Utils.findRequiredViewAsType(source, R.id.item_discount_select_left_rel, "field 'itemDiscountSelectLeftRel'", RelativeLayout.class);
    target.itemDiscountSelectTitle = Utils.findRequiredViewAsType(source, R.id.item_discount_select_title, "field 'itemDiscountSelectTitle'", TextView.class);
    target.itemDiscountSelectTime = Utils.findRequiredViewAsType(source, R.id.item_discount_select_time, "field 'itemDiscountSelectTime'", TextView.class);
    target.itemDiscountSelectScope = Utils.findRequiredViewAsType(source, R.id.item_discount_select_scope, "field 'itemDiscountSelectScope'", TextView.class);
    // The use button, whose text, background and click handler all change with the coupon's state.
    target.itemDiscountSelectUse = Utils.findRequiredViewAsType(source, R.id.item_discount_select_use, "field 'itemDiscountSelectUse'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscountSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so a repeated unbind fails at the check above rather
    // than nulling again.
    this.target = null;

    target.itemDiscountSelectLin = null;
    target.itemDiscountSelectLeftMoney = null;
    target.itemDiscountSelectLeftType = null;
    target.itemDiscountSelectLeftRel = null;
    target.itemDiscountSelectTitle = null;
    target.itemDiscountSelectTime = null;
    target.itemDiscountSelectScope = null;
    target.itemDiscountSelectUse = null;
  }
}
