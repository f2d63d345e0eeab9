/*
 * Binds InvoiceHistoryFragment's recycler, refresh layout and empty-state text by id from the root
 * view into its fields. unbind releases the fragment and nulls the same three fields, and works
 * once per binding.
 */
package com.quaralix.jiajiaclient.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceHistoryFragment_ViewBinding implements Unbinder {
  private InvoiceHistoryFragment target;

  public InvoiceHistoryFragment_ViewBinding(InvoiceHistoryFragment target, View source) {
    this.target = target;

    // Each required lookup throws if source lacks the id or the view's type does not match, so the
    // layout must define all three.
    target.invoiceHistoryRecycler = Utils.findRequiredViewAsType(source, R.id.invoice_history_recycler, "field 'invoiceHistoryRecycler'", RecyclerView.class);
    target.invoiceHistorySmart = Utils.findRequiredViewAsType(source, R.id.invoice_history_smart, "field 'invoiceHistorySmart'", SmartRefreshLayout.class);
    target.invoiceHistoryNull = Utils.findRequiredViewAsType(source, R.id.invoice_history_null, "field 'invoiceHistoryNull'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceHistoryFragment target = this.target;
    // Calling unbind twice throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceHistoryRecycler = null;
    target.invoiceHistorySmart = null;
    target.invoiceHistoryNull = null;
  }
}
