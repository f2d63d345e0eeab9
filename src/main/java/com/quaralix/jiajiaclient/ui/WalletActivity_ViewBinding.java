/*
 * Binds WalletActivity's walletJifen TextView and gives the wallet_lin_detail view a debounced
 * click listener that calls the no-argument onViewClicked. That view is kept in a field so unbind
 * can detach its listener. unbind runs once, nulls walletJifen and the stored view, and throws
 * IllegalStateException if called again.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View view2131231343;

  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.walletJifen = Utils.findRequiredViewAsType(source, R.id.wallet_jifen, "field 'walletJifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wallet_lin_detail, "method 'onViewClicked'");
    view2131231343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletJifen = null;

    view2131231343.setOnClickListener(null);
    view2131231343 = null;
  }
}
