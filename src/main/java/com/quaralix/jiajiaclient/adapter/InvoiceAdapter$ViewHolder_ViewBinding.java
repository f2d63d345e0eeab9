/*
 * Connects an invoice row holder to its views. The constructor finds the time, start, end and
 * amount text views and the check box by id in the row view and assigns them to the holder. Utils
 * throws if any of them is missing or of the wrong type. unbind clears those references and the
 * stored target, so a second unbind throws.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class InvoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceAdapter.ViewHolder target;

  public InvoiceAdapter$ViewHolder_ViewBinding(InvoiceAdapter.ViewHolder target, View source) {
    this.target = target;

    // The description string names the holder field, so an exception from a missing view says
    // which field failed.
    target.adapterInvoiceTime = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_time, "field 'adapterInvoiceTime'", TextView.class);
    target.adapterInvoiceStart = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_start, "field 'adapterInvoiceStart'", TextView.class);
    target.adapterInvoiceEnd = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_end, "field 'adapterInvoiceEnd'", TextView.class);
    target.adapterInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_money, "field 'adapterInvoiceMoney'", TextView.class);
    target.adapterInvoiceCheck = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_check, "field 'adapterInvoiceCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    InvoiceAdapter.ViewHolder target = this.target;
    // Reached on a repeated unbind, since the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterInvoiceTime = null;
    target.adapterInvoiceStart = null;
    target.adapterInvoiceEnd = null;
    target.adapterInvoiceMoney = null;
    target.adapterInvoiceCheck = null;
  }
}
