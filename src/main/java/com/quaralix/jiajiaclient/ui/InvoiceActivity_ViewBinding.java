/*
 * Butter Knife binding that fills InvoiceActivity's view fields from a root view, wires the next
 * button to onViewClicked, and clears all of them again in unbind. findRequiredViewAsType throws
 * if an id is absent from the layout or the view has another type, naming the field in the
 * message.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind, which is how a second call is detected and refused with
     * IllegalStateException.
     */
    private InvoiceActivity target;

    /**
     * Holds the clicked view so that unbind can remove its listener.
     */
    private View view7f080108;

    public InvoiceActivity_ViewBinding(InvoiceActivity target) {
        // Without an explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
        this.target = target;

        View view;
        target.invoiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.invoice_recycler_view, "field 'invoiceRecyclerView'", RecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.invoiceSmart = Utils.findRequiredViewAsType(source, R.id.invoice_smart, "field 'invoiceSmart'", SmartRefreshLayout.class);
        target.invoiceTvNumber = Utils.findRequiredViewAsType(source, R.id.invoice_tv_number, "field 'invoiceTvNumber'", TextView.class);
        target.invoiceCheckBox = Utils.findRequiredViewAsType(source, R.id.invoice_check_box, "field 'invoiceCheckBox'", CheckBox.class);
        target.invoiceLinBottom = Utils.findRequiredViewAsType(source, R.id.invoice_lin_bottom, "field 'invoiceLinBottom'", LinearLayout.class);
        target.invoiceNull = Utils.findRequiredViewAsType(source, R.id.invoice_null, "field 'invoiceNull'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.invoice_tv_next, "method 'onViewClicked'");
        view7f080108 = view;
        // DebouncingOnClickListener filters rapid repeat taps, so one burst of taps starts
        // InvoiceIssueActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        InvoiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.invoiceRecyclerView = null;
        target.titleBar = null;
        target.invoiceSmart = null;
        target.invoiceTvNumber = null;
        target.invoiceCheckBox = null;
        target.invoiceLinBottom = null;
        target.invoiceNull = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view7f080108.setOnClickListener(null);
        view7f080108 = null;
    }
}
