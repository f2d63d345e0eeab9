/*
 * Finds DiscountActivity's refresh layout, RecyclerView and empty-state label by id, and throws if
 * any is missing or has the wrong type. unbind sets them back to null.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscountActivity_ViewBinding implements Unbinder {
  private DiscountActivity target;

  public DiscountActivity_ViewBinding(DiscountActivity target) {
    // The decor view is used as the source, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DiscountActivity_ViewBinding(DiscountActivity target, View source) {
    this.target = target;

    target.discountSmart = Utils.findRequiredViewAsType(source, R.id.discount_smart, "field 'discountSmart'", SmartRefreshLayout.class);
    target.discountRecycler = Utils.findRequiredViewAsType(source, R.id.discount_recycler, "field 'discountRecycler'", RecyclerView.class);
    target.discountNull = Utils.findRequiredViewAsType(source, R.id.discount_null, "field 'discountNull'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscountActivity target = this.target;
    // unbind works only once, and a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discountSmart = null;
    target.discountRecycler = null;
    target.discountNull = null;
  }
}
