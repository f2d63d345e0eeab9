/*
 * Binds the nine view fields of InvoiceMessageActivity to its layout and routes clicks on the
 * submit view to onViewClicked. Lookups start from the given root view, or from the window's decor
 * view with the one-argument constructor. unbind clears target, nulls each field and removes the
 * submit click listener. A second call to unbind throws IllegalStateException.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class InvoiceMessageActivity_ViewBinding implements Unbinder {
  private InvoiceMessageActivity target;

  /**
   * Kept so that unbind can detach the click listener from the submit view.
   */
  private View view7f0901f4;

  public InvoiceMessageActivity_ViewBinding(InvoiceMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceMessageActivity_ViewBinding(final InvoiceMessageActivity target, View source) {
    this.target = target;

    View view;
    target.invoiceMessageGroup = Utils.findRequiredViewAsType(source, R.id.invoice_message_group, "field 'invoiceMessageGroup'", RadioGroup.class);
    target.invoiceMessageHeadline = Utils.findRequiredViewAsType(source, R.id.invoice_message_headline, "field 'invoiceMessageHeadline'", TextView.class);
    target.invoiceMessageTitle = Utils.findRequiredViewAsType(source, R.id.invoice_message_title, "field 'invoiceMessageTitle'", EditText.class);
    target.invoiceMessageDutyParagraph = Utils.findRequiredViewAsType(source, R.id.invoice_message_duty_paragraph, "field 'invoiceMessageDutyParagraph'", EditText.class);
    target.invoiceMessageDutyParagraphLin = Utils.findRequiredViewAsType(source, R.id.invoice_message_duty_paragraph_lin, "field 'invoiceMessageDutyParagraphLin'", LinearLayout.class);
    target.invoiceMessageRemark = Utils.findRequiredViewAsType(source, R.id.invoice_message_remark, "field 'invoiceMessageRemark'", EditText.class);
    target.invoiceMessageEMail = Utils.findRequiredViewAsType(source, R.id.invoice_message_e_mail, "field 'invoiceMessageEMail'", EditText.class);
    target.invoiceMessageAllMoney = Utils.findRequiredViewAsType(source, R.id.invoice_message_all_money, "field 'invoiceMessageAllMoney'", TextView.class);
    target.invoiceMessageAllSize = Utils.findRequiredViewAsType(source, R.id.invoice_message_all_size, "field 'invoiceMessageAllSize'", TextView.class);
    // Looked up as a plain View because only its click is needed. A missing id throws, and the
    // message names the method it would have called.
    view = Utils.findRequiredView(source, R.id.invoice_message_submit, "method 'onViewClicked'");
    view7f0901f4 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its next posted
    // task, so a fast double tap runs onViewClicked once and opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceMessageGroup = null;
    target.invoiceMessageHeadline = null;
    target.invoiceMessageTitle = null;
    target.invoiceMessageDutyParagraph = null;
    target.invoiceMessageDutyParagraphLin = null;
    target.invoiceMessageRemark = null;
    target.invoiceMessageEMail = null;
    target.invoiceMessageAllMoney = null;
    target.invoiceMessageAllSize = null;

    // Removing the listener means the view no longer holds the activity through the click closure
    // after unbind.
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
  }
}
