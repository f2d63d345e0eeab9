/*
 * Connects the view fields of InvoiceHistoryDetailActivity to the views of its layout and later
 * disconnects them. The one-argument constructor searches the activity window's decor view. The
 * two-argument one takes any root view and assigns all twelve fields in one pass. unbind nulls
 * every field and clears target, so a second call throws IllegalStateException.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class InvoiceHistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private InvoiceHistoryDetailActivity target;

  public InvoiceHistoryDetailActivity_ViewBinding(InvoiceHistoryDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceHistoryDetailActivity_ViewBinding(InvoiceHistoryDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the field description, if the
    // id is absent or the view has another type. A layout missing any of these views therefore
    // fails here at bind time, not later on first use.
    target.invoiceHistoryDetailStatus = Utils.findRequiredViewAsType(source, R.id.invoice_history_detail_status, "field 'invoiceHistoryDetailStatus'", TextView.class);
    target.invoiceHistoryDetailCompany = Utils.findRequiredViewAsType(source, R.id.invoice_history_detail_company, "field 'invoiceHistoryDetailCompany'", TextView.class);
    target.invoiceHistoryDetailTitle = Utils.findRequiredViewAsType(source, R.id.invoice_history_detail_title, "field 'invoiceHistoryDetailTitle'", TextView.class);
    target.invoiceMessageTitle = Utils.findRequiredViewAsType(source, R.id.invoice_message_title, "field 'invoiceMessageTitle'", TextView.class);
    target.invoiceHistoryDetailParagraph = Utils.findRequiredViewAsType(source, R.id.invoice_history_detail_paragraph, "field 'invoiceHistoryDetailParagraph'", TextView.class);
    target.invoiceHistoryDetailParagraphLin = Utils.findRequiredViewAsType(source, R.id.invoice_history_detail_paragraph_lin, "field 'invoiceHistoryDetailParagraphLin'", LinearLayout.class);
    target.invoiceHistoryDetailRemark = Utils.findRequiredViewAsType(source, R.id.invoice_history_detail_remark, "field 'invoiceHistoryDetailRemark'", TextView.class);
    target.invoiceHistoryDetailEMail = Utils.findRequiredViewAsType(source, R.id.invoice_history_detail_e_mail, "field 'invoiceHistoryDetailEMail'", TextView.class);
    target.invoiceHistoryDetailTime = Utils.findRequiredViewAsType(source, R.id.invoice_history_detail_time, "field 'invoiceHistoryDetailTime'", TextView.class);
    target.invoiceHistoryDetailAllMoney = Utils.findRequiredViewAsType(source, R.id.invoice_history_detail_all_money, "field 'invoiceHistoryDetailAllMoney'", TextView.class);
    target.invoiceHistoryDetailAllSize = Utils.findRequiredViewAsType(source, R.id.invoice_history_detail_all_size, "field 'invoiceHistoryDetailAllSize'", TextView.class);
    target.invoiceHistoryDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.invoice_history_detail_recycler_view, "field 'invoiceHistoryDetailRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InvoiceHistoryDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any use of these fields meets null, and the activity no longer refers to
    // its views.
    target.invoiceHistoryDetailStatus = null;
    target.invoiceHistoryDetailCompany = null;
    target.invoiceHistoryDetailTitle = null;
    target.invoiceMessageTitle = null;
    target.invoiceHistoryDetailParagraph = null;
    target.invoiceHistoryDetailParagraphLin = null;
    target.invoiceHistoryDetailRemark = null;
    target.invoiceHistoryDetailEMail = null;
    target.invoiceHistoryDetailTime = null;
    target.invoiceHistoryDetailAllMoney = null;
    target.invoiceHistoryDetailAllSize = null;
    target.invoiceHistoryDetailRecyclerView = null;
  }
}
