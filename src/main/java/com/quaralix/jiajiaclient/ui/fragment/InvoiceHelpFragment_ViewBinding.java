/*
 * Binds InvoiceHelpFragment's recycler, refresh layout and empty-state text by id from the given
 * root view into the fragment's fields. unbind releases the fragment and nulls those fields, and
 * works once per binding.
 */
package com.quaralix.jiajiaclient.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceHelpFragment_ViewBinding implements Unbinder {
  private InvoiceHelpFragment target;

  /**
   * Each lookup throws if source lacks the id or the view has another type, so the layout must
   * contain all three views.
   */
  public InvoiceHelpFragment_ViewBinding(InvoiceHelpFragment target, View source) {
    this.target = target;

    target.invoiceHelpRecycler = Utils.findRequiredViewAsType(source, R.id.invoice_help_recycler, "field 'invoiceHelpRecycler'", RecyclerView.class);
    target.invoiceHelpSmart = Utils.findRequiredViewAsType(source, R.id.invoice_help_smart, "field 'invoiceHelpSmart'", SmartRefreshLayout.class);
    target.invoiceHelpNull = Utils.findRequiredViewAsType(source, R.id.invoice_help_null, "field 'invoiceHelpNull'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceHelpFragment target = this.target;
    // A second unbind on the same binding throws, because the first one already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceHelpRecycler = null;
    target.invoiceHelpSmart = null;
    target.invoiceHelpNull = null;
  }
}
