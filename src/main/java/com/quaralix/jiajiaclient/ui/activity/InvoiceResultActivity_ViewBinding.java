/*
 * Wires the two buttons of the invoice result layout to InvoiceResultActivity.onViewClicked,
 * wrapping each in a debouncing listener so rapid repeat taps are dropped. It keeps the activity
 * and both views so that unbind can detach the listeners later.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class InvoiceResultActivity_ViewBinding implements Unbinder {
  private InvoiceResultActivity target;

  private View homeView;
  private View mainView;

  public InvoiceResultActivity_ViewBinding(InvoiceResultActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set before
    // this constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceResultActivity_ViewBinding(final InvoiceResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.invoice_result_home, "method 'onViewClicked'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice_result_main, "method 'onViewClicked'");
    mainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    homeView.setOnClickListener(null);
    homeView = null;
    mainView.setOnClickListener(null);
    mainView = null;
  }
}
