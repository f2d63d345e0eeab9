/*
 * Fills an OrderMoneyAdapter.ViewHolder with the title, detail and money TextViews of a fee row,
 * and unbind sets those fields to null again. A lookup throws if an id is missing or is not a
 * TextView, and unbind throws when called a second time.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class OrderMoneyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here is how a repeated unbind is detected.
   */
  private OrderMoneyAdapter.ViewHolder target;

  @UiThread
  public OrderMoneyAdapter$ViewHolder_ViewBinding(OrderMoneyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.adapterMoneyTvTitle = Utils.findRequiredViewAsType(source, R.id.adapter_money_tv_title, "field 'adapterMoneyTvTitle'", TextView.class);
    target.adapterMoneyTvDetail = Utils.findRequiredViewAsType(source, R.id.adapter_money_tv_detail, "field 'adapterMoneyTvDetail'", TextView.class);
    target.adapterMoneyTvMoney = Utils.findRequiredViewAsType(source, R.id.adapter_money_tv_money, "field 'adapterMoneyTvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderMoneyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterMoneyTvTitle = null;
    target.adapterMoneyTvDetail = null;
    target.adapterMoneyTvMoney = null;
  }
}
