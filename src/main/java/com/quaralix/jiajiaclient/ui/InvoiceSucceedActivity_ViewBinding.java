/*
 * Sends clicks from InvoiceSucceedActivity's two buttons to its onViewClicked, passing the clicked
 * view so the method can tell which button it was. unbind removes both listeners; no view fields
 * are bound.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class InvoiceSucceedActivity_ViewBinding implements Unbinder {
  private InvoiceSucceedActivity target;

  /**
   * Keeps the open button for unbind.
   */
  private View view2131230983;

  /**
   * Keeps the history button for unbind.
   */
  private View view2131230982;

  public InvoiceSucceedActivity_ViewBinding(InvoiceSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceSucceedActivity_ViewBinding(final InvoiceSucceedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.invoice_succeed_open, "method 'onViewClicked'");
    view2131230983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which onViewClicked switches on by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice_succeed_history, "method 'onViewClicked'");
    view2131230982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Only the target reference is cleared here, because this activity has no bound fields; the
    // listeners are removed next.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131230983.setOnClickListener(null);
    view2131230983 = null;
    view2131230982.setOnClickListener(null);
    view2131230982 = null;
  }
}
