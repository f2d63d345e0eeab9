/*
 * Binds the rule, no and yes buttons of CancelOrderActivity to onViewClicked. The constructor
 * finds each button under a root view and gives it a debouncing listener. unbind detaches the
 * three listeners and drops the target, and a second call throws. The binding sets no fields on
 * the activity and holds only the button references.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class CancelOrderActivity_ViewBinding implements Unbinder {
  private CancelOrderActivity target;

  /**
   * These three references hold the rule, no and yes buttons, in that order, so unbind can detach
   * their listeners.
   */
  private View view2131230869;

  private View view2131230868;

  private View view2131230870;

  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    // Searches the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_rule, "method 'onViewClicked'");
    view2131230869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_no, "method 'onViewClicked'");
    view2131230868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Debouncing on the yes button drops a second tap that arrives right after the first, so a
    // rapid double tap does not send two cancel requests.
    view = Utils.findRequiredView(source, R.id.cancel_yes, "method 'onViewClicked'");
    view2131230870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelOrderActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view2131230869.setOnClickListener(null);
    view2131230869 = null;
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
    view2131230870.setOnClickListener(null);
    view2131230870 = null;
  }
}
