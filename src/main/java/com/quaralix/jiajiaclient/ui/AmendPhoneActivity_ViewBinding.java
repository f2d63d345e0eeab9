/*
 * Binds AmendPhoneActivity to its layout. The constructor looks up the phone field, the code
 * field, the get-code view and the submit button under a root view, and sends clicks on the last
 * two to target.onViewClicked. unbind clears the fields and detaches both listeners. The get-code
 * view is both a field and a click target, so it is looked up once and then cast.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class AmendPhoneActivity_ViewBinding implements Unbinder {
  private AmendPhoneActivity target;

  /**
   * These two references hold the get-code view and the submit button so unbind can detach their
   * listeners.
   */
  private View view2131231133;

  private View view2131230838;

  public AmendPhoneActivity_ViewBinding(AmendPhoneActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AmendPhoneActivity_ViewBinding(final AmendPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.amendPhone = Utils.findRequiredViewAsType(source, R.id.amend_phone, "field 'amendPhone'", EditText.class);
    target.amendPhoneCode = Utils.findRequiredViewAsType(source, R.id.amend_phone_code, "field 'amendPhoneCode'", EditText.class);
    // One lookup serves both the phoneGetCode field and the click wiring; castView then checks
    // that the view found is a TextView.
    view = Utils.findRequiredView(source, R.id.phone_get_code, "field 'phoneGetCode' and method 'onViewClicked'");
    target.phoneGetCode = Utils.castView(view, R.id.phone_get_code, "field 'phoneGetCode'", TextView.class);
    view2131231133 = view;
    // Debouncing drops a tap that arrives right after another, so a double tap does not send two
    // code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amend_phone_bt, "method 'onViewClicked'");
    view2131230838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AmendPhoneActivity target = this.target;
    // Calling unbind twice throws rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amendPhone = null;
    target.amendPhoneCode = null;
    target.phoneGetCode = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
  }
}
