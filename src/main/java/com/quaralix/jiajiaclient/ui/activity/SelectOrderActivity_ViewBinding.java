/*
 * Connects SelectOrderActivity's list, refresh layout and empty-state text to its layout by
 * resource id, throwing if a view is missing or of the wrong type. unbind clears those fields
 * again. There are no click handlers to attach or detach, and a second unbind throws because
 * target is already null.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectOrderActivity_ViewBinding implements Unbinder {
  private SelectOrderActivity target;

  public SelectOrderActivity_ViewBinding(SelectOrderActivity target) {
    // Uses the window's decor view, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SelectOrderActivity_ViewBinding(SelectOrderActivity target, View source) {
    this.target = target;

    target.selectOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_order_recycler_view, "field 'selectOrderRecyclerView'", RecyclerView.class);
    target.selectOrderSmart = Utils.findRequiredViewAsType(source, R.id.select_order_smart, "field 'selectOrderSmart'", SmartRefreshLayout.class);
    target.selectOrderNull = Utils.findRequiredViewAsType(source, R.id.select_order_null, "field 'selectOrderNull'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectOrderRecyclerView = null;
    target.selectOrderSmart = null;
    target.selectOrderNull = null;
  }
}
