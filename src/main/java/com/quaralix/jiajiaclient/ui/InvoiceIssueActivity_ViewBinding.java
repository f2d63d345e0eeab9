/*
 * Connects InvoiceIssueActivity's annotated view fields to the views in a layout and sends clicks
 * on the commit button to onViewClicked; unbind undoes all of it. The one-argument constructor
 * uses the window's decor view as the root, so the content view must already be set when binding
 * happens.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.widget.RoundCheckBox;

public class InvoiceIssueActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private InvoiceIssueActivity target;

  /**
   * Keeps the commit button so unbind can remove its listener.
   */
  private View view2131230968;

  public InvoiceIssueActivity_ViewBinding(InvoiceIssueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceIssueActivity_ViewBinding(final InvoiceIssueActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has a different type, and
    // the description string names the field in that error.
    target.invoiceIssueRadioGroup = Utils.findRequiredViewAsType(source, R.id.invoice_issue_radio_group, "field 'invoiceIssueRadioGroup'", RadioGroup.class);
    target.invoiceIssueEtHead = Utils.findRequiredViewAsType(source, R.id.invoice_issue_et_head, "field 'invoiceIssueEtHead'", EditText.class);
    target.invoiceIssueEtCode = Utils.findRequiredViewAsType(source, R.id.invoice_issue_et_code, "field 'invoiceIssueEtCode'", EditText.class);
    target.invoiceIssueLin = Utils.findRequiredViewAsType(source, R.id.invoice_issue_lin, "field 'invoiceIssueLin'", LinearLayout.class);
    target.invoiceIssueTvMoney = Utils.findRequiredViewAsType(source, R.id.invoice_issue_tv_money, "field 'invoiceIssueTvMoney'", TextView.class);
    target.invoiceIssueTvNumber = Utils.findRequiredViewAsType(source, R.id.invoice_issue_tv_number, "field 'invoiceIssueTvNumber'", TextView.class);
    target.invoiceIssueEtEmail = Utils.findRequiredViewAsType(source, R.id.invoice_issue_et_email, "field 'invoiceIssueEtEmail'", EditText.class);
    target.invoiceIssueCheckBox = Utils.findRequiredViewAsType(source, R.id.invoice_issue_check_box, "field 'invoiceIssueCheckBox'", RoundCheckBox.class);
    view = Utils.findRequiredView(source, R.id.invoice_issue_commit, "method 'onViewClicked'");
    view2131230968 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so one tap
    // leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceIssueActivity target = this.target;
    // A second unbind throws instead of acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity keeps no references to views after unbind.
    target.invoiceIssueRadioGroup = null;
    target.invoiceIssueEtHead = null;
    target.invoiceIssueEtCode = null;
    target.invoiceIssueLin = null;
    target.invoiceIssueTvMoney = null;
    target.invoiceIssueTvNumber = null;
    target.invoiceIssueEtEmail = null;
    target.invoiceIssueCheckBox = null;

    // The listener is removed before the reference is dropped, so the button no longer calls back
    // into the activity.
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
  }
}
