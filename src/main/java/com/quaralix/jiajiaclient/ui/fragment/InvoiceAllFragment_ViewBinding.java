/*
 * Connects an InvoiceAllFragment to its inflated layout. The constructor fills the five view
 * fields and gives the next button a debouncing listener that calls onViewClicked with no
 * argument. unbind clears both and may run only once.
 */
package com.quaralix.jiajiaclient.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceAllFragment_ViewBinding implements Unbinder {
    private InvoiceAllFragment target;

    /**
     * Kept so unbind can detach the next button's listener.
     */
    private View view7f0901d1;

    public InvoiceAllFragment_ViewBinding(final InvoiceAllFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at once if the id is missing or the view has another type.
        target.invoiceAllRecycler = Utils.findRequiredViewAsType(source, R.id.invoice_all_recycler, "field 'invoiceAllRecycler'", RecyclerView.class);
        target.invoiceAllSmart = Utils.findRequiredViewAsType(source, R.id.invoice_all_smart, "field 'invoiceAllSmart'", SmartRefreshLayout.class);
        target.invoiceAllNull = Utils.findRequiredViewAsType(source, R.id.invoice_all_null, "field 'invoiceAllNull'", TextView.class);
        target.invoiceAllCheck = Utils.findRequiredViewAsType(source, R.id.invoice_all_check, "field 'invoiceAllCheck'", CheckBox.class);
        target.invoiceAllOrderMoney = Utils.findRequiredViewAsType(source, R.id.invoice_all_order_money, "field 'invoiceAllOrderMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.invoice_all_next, "method 'onViewClicked'");
        view7f0901d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because the fragment's handler takes no
                // argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        InvoiceAllFragment target = this.target;
        // A second unbind throws IllegalStateException. After the first one, the fragment's view
        // fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.invoiceAllRecycler = null;
        target.invoiceAllSmart = null;
        target.invoiceAllNull = null;
        target.invoiceAllCheck = null;
        target.invoiceAllOrderMoney = null;

        // Detaching the listener stops a late click from reaching the released fragment.
        view7f0901d1.setOnClickListener(null);
        view7f0901d1 = null;
    }
}
