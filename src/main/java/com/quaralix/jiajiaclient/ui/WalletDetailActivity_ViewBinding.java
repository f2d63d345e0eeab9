/*
 * Binds the three views WalletDetailActivity marks with @BindView by looking each up by ID under a
 * root view, and clears them again on unbind. The one-argument constructor uses the activity
 * window's decor view as that root, so it must run after the activity's layout is set. Unbind may
 * run only once.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletDetailActivity_ViewBinding implements Unbinder {
  private WalletDetailActivity target;

  @UiThread
  public WalletDetailActivity_ViewBinding(WalletDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletDetailActivity_ViewBinding(WalletDetailActivity target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws if the ID is absent or the view has another
    // type, so the layout must contain all three views.
    target.walletNull = Utils.findRequiredViewAsType(source, R.id.wallet_null, "field 'walletNull'", LinearLayout.class);
    target.walletRec = Utils.findRequiredViewAsType(source, R.id.wallet_rec, "field 'walletRec'", RecyclerView.class);
    target.walletSmart = Utils.findRequiredViewAsType(source, R.id.wallet_smart, "field 'walletSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WalletDetailActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletNull = null;
    target.walletRec = null;
    target.walletSmart = null;
  }
}
