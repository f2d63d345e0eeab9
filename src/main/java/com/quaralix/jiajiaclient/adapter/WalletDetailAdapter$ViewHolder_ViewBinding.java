/*
 * Fills the title, time and money TextViews of a WalletDetailAdapter.ViewHolder from a wallet row,
 * and unbind sets them back to null. A lookup throws if its id is missing or is not a TextView.
 * unbind only works once; calling it again throws.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class WalletDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here is how a repeated unbind is caught.
   */
  private WalletDetailAdapter.ViewHolder target;

  @UiThread
  public WalletDetailAdapter$ViewHolder_ViewBinding(WalletDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.adapterWalletDetailTitle = Utils.findRequiredViewAsType(source, R.id.adapter_wallet_detail_title, "field 'adapterWalletDetailTitle'", TextView.class);
    target.adapterWalletDetailTime = Utils.findRequiredViewAsType(source, R.id.adapter_wallet_detail_time, "field 'adapterWalletDetailTime'", TextView.class);
    target.adapterWalletDetailMoney = Utils.findRequiredViewAsType(source, R.id.adapter_wallet_detail_money, "field 'adapterWalletDetailMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterWalletDetailTitle = null;
    target.adapterWalletDetailTime = null;
    target.adapterWalletDetailMoney = null;
  }
}
