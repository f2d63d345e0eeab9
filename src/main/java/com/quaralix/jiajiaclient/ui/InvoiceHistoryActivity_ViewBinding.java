/*
 * Butter Knife binding that fills InvoiceHistoryActivity's three view fields from a root view and
 * nulls them in unbind; no click handlers are wired. Without an explicit root, views are looked up
 * under the window's decor view.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceHistoryActivity_ViewBinding implements Unbinder {
    private InvoiceHistoryActivity target;

    public InvoiceHistoryActivity_ViewBinding(InvoiceHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InvoiceHistoryActivity_ViewBinding(InvoiceHistoryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view has another type, naming
        // the field in the message.
        target.invoiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.invoice_recycler_view, "field 'invoiceRecyclerView'", RecyclerView.class);
        target.invoiceSmart = Utils.findRequiredViewAsType(source, R.id.invoice_smart, "field 'invoiceSmart'", SmartRefreshLayout.class);
        target.invoiceNull = Utils.findRequiredViewAsType(source, R.id.invoice_null, "field 'invoiceNull'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InvoiceHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind finds null and throws
        // IllegalStateException.
        this.target = null;

        target.invoiceRecyclerView = null;
        target.invoiceSmart = null;
        target.invoiceNull = null;
    }
}
