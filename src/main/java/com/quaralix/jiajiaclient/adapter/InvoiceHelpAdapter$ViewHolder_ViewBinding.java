/*
 * Connects an InvoiceHelpAdapter.ViewHolder to the six views of one help row, and later
 * disconnects them. The constructor looks up each view by its id in the source view, casts it to
 * the expected widget type and stores it in the holder. unbind reverses this by nulling every
 * field, and it can be called only once.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class InvoiceHelpAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InvoiceHelpAdapter.ViewHolder target;

    /**
     * Each lookup is required: Butter Knife's findRequiredViewAsType throws if the id is absent
     * from the inflated row or the view has another type, and the quoted field name appears in the
     * message.
     */
    public InvoiceHelpAdapter$ViewHolder_ViewBinding(InvoiceHelpAdapter.ViewHolder target, View source) {
        this.target = target;

        target.adapterInvoiceHelpSrc = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_help_src, "field 'adapterInvoiceHelpSrc'", ImageView.class);
        target.adapterInvoiceHelpTitle = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_help_title, "field 'adapterInvoiceHelpTitle'", TextView.class);
        target.adapterInvoiceHelpArrows = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_help_arrows, "field 'adapterInvoiceHelpArrows'", ImageView.class);
        target.adapterInvoiceHelpTopLin = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_help_top_lin, "field 'adapterInvoiceHelpTopLin'", LinearLayout.class);
        target.adapterInvoiceHelpDetail = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_help_detail, "field 'adapterInvoiceHelpDetail'", TextView.class);
        target.adapterInvoiceHelpBottomLin = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_help_bottom_lin, "field 'adapterInvoiceHelpBottomLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InvoiceHelpAdapter.ViewHolder target = this.target;
        // Clearing target before the fields makes a second unbind fail fast with this exception
        // instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adapterInvoiceHelpSrc = null;
        target.adapterInvoiceHelpTitle = null;
        target.adapterInvoiceHelpArrows = null;
        target.adapterInvoiceHelpTopLin = null;
        target.adapterInvoiceHelpDetail = null;
        target.adapterInvoiceHelpBottomLin = null;
    }
}
