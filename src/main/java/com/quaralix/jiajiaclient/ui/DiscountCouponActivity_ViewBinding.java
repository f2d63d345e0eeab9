/*
 * Wires DiscountCouponActivity to its layout. The constructor looks up the three views by id,
 * stores them in the activity's fields and attaches a debounced click handler to the rules button
 * that calls onViewClicked; unbind reverses all of it.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class DiscountCouponActivity_ViewBinding implements Unbinder {
  private DiscountCouponActivity target;

  /**
   * Held so unbind can detach the click listener from the rules button.
   */
  private View view7f0800bd;

  public DiscountCouponActivity_ViewBinding(DiscountCouponActivity target) {
    // With no root given, the views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DiscountCouponActivity_ViewBinding(final DiscountCouponActivity target, View source) {
    this.target = target;

    View view;
    target.discountCouponRecyclerView = Utils.findRequiredViewAsType(source, R.id.discount_coupon_recycler_view, "field 'discountCouponRecyclerView'", RecyclerView.class);
    target.discountCouponNull = Utils.findRequiredViewAsType(source, R.id.discount_coupon_null, "field 'discountCouponNull'", LinearLayout.class);
    target.discountCouponLin = Utils.findRequiredViewAsType(source, R.id.discount_coupon_lin, "field 'discountCouponLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.discount_coupon_rule, "method 'onViewClicked'");
    view7f0800bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DiscountCouponActivity target = this.target;
    // A second unbind call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discountCouponRecyclerView = null;
    target.discountCouponNull = null;
    target.discountCouponLin = null;

    view7f0800bd.setOnClickListener(null);
    view7f0800bd = null;
  }
}
