/*
 * Wires a MyOrderListAdapter.ViewHolder to its row layout. The constructor finds five TextViews in
 * the row view by id and stores them in the holder's fields, and unbind later sets those same
 * fields back to null. unbind only works after construction, and only once for each binding.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class MyOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, and a null value here marks the
   * binding as already cleared.
   */
  private MyOrderListAdapter.ViewHolder target;

  @UiThread
  public MyOrderListAdapter$ViewHolder_ViewBinding(MyOrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or is not a TextView.
    // The row layout must therefore contain all five ids.
    target.adapterMyOrderItemTitle = Utils.findRequiredViewAsType(source, R.id.adapter_my_order_item_title, "field 'adapterMyOrderItemTitle'", TextView.class);
    target.adapterMyOrderItemStatus = Utils.findRequiredViewAsType(source, R.id.adapter_my_order_item_status, "field 'adapterMyOrderItemStatus'", TextView.class);
    target.adapterMyOrderItemTime = Utils.findRequiredViewAsType(source, R.id.adapter_my_order_item_time, "field 'adapterMyOrderItemTime'", TextView.class);
    target.adapterMyOrderItemAddressOn = Utils.findRequiredViewAsType(source, R.id.adapter_my_order_item_address_on, "field 'adapterMyOrderItemAddressOn'", TextView.class);
    target.adapterMyOrderItemAddressOut = Utils.findRequiredViewAsType(source, R.id.adapter_my_order_item_address_out, "field 'adapterMyOrderItemAddressOut'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterMyOrderItemTitle = null;
    target.adapterMyOrderItemStatus = null;
    target.adapterMyOrderItemTime = null;
    target.adapterMyOrderItemAddressOn = null;
    target.adapterMyOrderItemAddressOut = null;
  }
}
