/*
 * Binds the five text views of one order row in the invoice history detail list to an
 * InvoiceHistoryDetailAdapter.ViewHolder, and unbinds them. Each view is fetched by id as a
 * TextView and is required, so a layout that lacks one throws at construction, naming the field in
 * the message. unbind clears target before the fields, so calling it twice throws
 * IllegalStateException instead of running again.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class InvoiceHistoryDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InvoiceHistoryDetailAdapter.ViewHolder target;

    public InvoiceHistoryDetailAdapter$ViewHolder_ViewBinding(InvoiceHistoryDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted field names only feed error messages; the ids and the types decide which view
        // gets bound.
        target.adapterInvoiceHistoryDetailTime = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_history_detail_time, "field 'adapterInvoiceHistoryDetailTime'", TextView.class);
        target.adapterInvoiceHistoryDetailStatus = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_history_detail_status, "field 'adapterInvoiceHistoryDetailStatus'", TextView.class);
        target.adapterInvoiceHistoryDetailStart = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_history_detail_start, "field 'adapterInvoiceHistoryDetailStart'", TextView.class);
        target.adapterInvoiceHistoryDetailEnd = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_history_detail_end, "field 'adapterInvoiceHistoryDetailEnd'", TextView.class);
        target.adapterInvoiceHistoryDetailMoney = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_history_detail_money, "field 'adapterInvoiceHistoryDetailMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        InvoiceHistoryDetailAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adapterInvoiceHistoryDetailTime = null;
        target.adapterInvoiceHistoryDetailStatus = null;
        target.adapterInvoiceHistoryDetailStart = null;
        target.adapterInvoiceHistoryDetailEnd = null;
        target.adapterInvoiceHistoryDetailMoney = null;
    }
}
