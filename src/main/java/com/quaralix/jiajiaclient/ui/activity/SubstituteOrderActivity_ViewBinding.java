/*
 * Connects SubstituteOrderActivity's eight view fields and its onViewClicked handler to views
 * found by id. The constructor looks up each field by id and type. It then attaches a
 * DebouncingOnClickListener to each of the three clickable rows and keeps those rows so that
 * unbind can detach them. unbind clears the activity's fields and the three listeners, and a
 * second call throws IllegalStateException.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class SubstituteOrderActivity_ViewBinding implements Unbinder {
  private SubstituteOrderActivity target;

  /**
   * This row and the next two are held only so unbind can remove their click listeners.
   */
  private View substituteOrderAddressTimeLin;

  private View substituteOrderAddressTypeLin;

  private View substituteOrderTimeLin;

  public SubstituteOrderActivity_ViewBinding(SubstituteOrderActivity target) {
    // With one argument, lookups search the activity's whole decor view, so the layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SubstituteOrderActivity_ViewBinding(final SubstituteOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each quoted description names the field in the error raised when a view with that id is
    // missing or has a different type.
    target.substituteOrderStartText = Utils.findRequiredViewAsType(source, R.id.substitute_order_start_text, "field 'substituteOrderStartText'", TextView.class);
    target.substituteOrderEndText = Utils.findRequiredViewAsType(source, R.id.substitute_order_end_text, "field 'substituteOrderEndText'", TextView.class);
    target.substituteOrderAddressLin = Utils.findRequiredViewAsType(source, R.id.substitute_order_address_lin, "field 'substituteOrderAddressLin'", LinearLayout.class);
    target.substituteOrderStartType = Utils.findRequiredViewAsType(source, R.id.substitute_order_start_type, "field 'substituteOrderStartType'", TextView.class);
    target.substituteOrderAddressTimeText = Utils.findRequiredViewAsType(source, R.id.substitute_order_address_time_text, "field 'substituteOrderAddressTimeText'", TextView.class);
    target.substituteOrderTimeText = Utils.findRequiredViewAsType(source, R.id.substitute_order_time_text, "field 'substituteOrderTimeText'", TextView.class);
    target.substituteOrderLin = Utils.findRequiredViewAsType(source, R.id.substitute_order_lin, "field 'substituteOrderLin'", LinearLayout.class);
    target.substituteOrderMoney = Utils.findRequiredViewAsType(source, R.id.substitute_order_money, "field 'substituteOrderMoney'", TextView.class);
    // Clickable rows only need to be present, with no type check, because only setOnClickListener
    // is called on them.
    view = Utils.findRequiredView(source, R.id.substitute_order_address_time_lin, "method 'onViewClicked'");
    substituteOrderAddressTimeLin = view;
    // All three listeners forward to the same onViewClicked, which branches on the clicked view's
    // id. Adding a clickable row means binding it here and adding a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.substitute_order_address_type_lin, "method 'onViewClicked'");
    substituteOrderAddressTypeLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.substitute_order_time_lin, "method 'onViewClicked'");
    substituteOrderTimeLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubstituteOrderActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails here rather than touching fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so activity code that runs
    // after unbind would hit null views.
    target.substituteOrderStartText = null;
    target.substituteOrderEndText = null;
    target.substituteOrderAddressLin = null;
    target.substituteOrderStartType = null;
    target.substituteOrderAddressTimeText = null;
    target.substituteOrderTimeText = null;
    target.substituteOrderLin = null;
    target.substituteOrderMoney = null;

    // Listeners are detached before the references are dropped, so the rows no longer call into
    // the activity.
    substituteOrderAddressTimeLin.setOnClickListener(null);
    substituteOrderAddressTimeLin = null;
    substituteOrderAddressTypeLin.setOnClickListener(null);
    substituteOrderAddressTypeLin = null;
    substituteOrderTimeLin.setOnClickListener(null);
    substituteOrderTimeLin = null;
  }
}
