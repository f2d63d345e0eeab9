/*
 * Binds the four TextViews of a SelectOrderAdapter.ViewHolder to views found under its item view,
 * and clears them on unbind. Utils.findRequiredViewAsType fails when an id is missing or the view
 * is of another type. unbind nulls the fields and may run only once per binding.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class SelectOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectOrderAdapter.ViewHolder target;

  @UiThread
  public SelectOrderAdapter$ViewHolder_ViewBinding(SelectOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemSelectOrderTime = Utils.findRequiredViewAsType(source, R.id.item_select_order_time, "field 'itemSelectOrderTime'", TextView.class);
    target.itemSelectOrderStatus = Utils.findRequiredViewAsType(source, R.id.item_select_order_status, "field 'itemSelectOrderStatus'", TextView.class);
    target.itemSelectOrderStart = Utils.findRequiredViewAsType(source, R.id.item_select_order_start, "field 'itemSelectOrderStart'", TextView.class);
    target.itemSelectOrderEnd = Utils.findRequiredViewAsType(source, R.id.item_select_order_end, "field 'itemSelectOrderEnd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOrderAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw here instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSelectOrderTime = null;
    target.itemSelectOrderStatus = null;
    target.itemSelectOrderStart = null;
    target.itemSelectOrderEnd = null;
  }
}
