/*
 * Attaches the four text views of one invoice history row to an InvoiceHistoryAdapter.ViewHolder,
 * and detaches them again. The constructor fetches each required view by id as a TextView and
 * throws if one is missing. unbind nulls the fields and throws IllegalStateException on a second
 * call.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class InvoiceHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InvoiceHistoryAdapter.ViewHolder target;

    public InvoiceHistoryAdapter$ViewHolder_ViewBinding(InvoiceHistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.adapterInvoiceHistoryTime = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_history_time, "field 'adapterInvoiceHistoryTime'", TextView.class);
        target.adapterInvoiceHistoryTitle = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_history_title, "field 'adapterInvoiceHistoryTitle'", TextView.class);
        target.adapterInvoiceHistoryStatus = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_history_status, "field 'adapterInvoiceHistoryStatus'", TextView.class);
        target.adapterInvoiceHistoryMoney = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_history_money, "field 'adapterInvoiceHistoryMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        InvoiceHistoryAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields is what lets the check above detect a repeated unbind.
        this.target = null;

        target.adapterInvoiceHistoryTime = null;
        target.adapterInvoiceHistoryTitle = null;
        target.adapterInvoiceHistoryStatus = null;
        target.adapterInvoiceHistoryMoney = null;
    }
}
