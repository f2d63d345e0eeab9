/*
 * Binds the three buttons of CallPoliceActivity to its onClick handler. The constructor finds each
 * button under a root view and gives it a debouncing listener that forwards to target.onClick.
 * unbind detaches all three listeners and drops the target. No activity fields are bound, so only
 * the button references need clearing.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class CallPoliceActivity_ViewBinding implements Unbinder {
  private CallPoliceActivity target;

  /**
   * These three references hold the police, contacts and recording buttons, in that order, so
   * unbind can detach their listeners.
   */
  private View view2131230865;

  private View view2131230864;

  private View view2131230866;

  public CallPoliceActivity_ViewBinding(CallPoliceActivity target) {
    // The window's decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public CallPoliceActivity_ViewBinding(final CallPoliceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks the id, so a missing button is reported at bind
    // time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.call_police_bt, "method 'onClick'");
    view2131230865 = view;
    // Debouncing drops a tap that closely follows another, so a quick double tap does not open two
    // dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_lianxi_bt, "method 'onClick'");
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_record_bt, "method 'onClick'");
    view2131230866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CallPoliceActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view2131230865.setOnClickListener(null);
    view2131230865 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
  }
}
