/*
 * Connects AmendPasswordActivity to its layout. The constructor looks up the two password fields
 * and the commit button under a root view and routes commit clicks to target.onClick. unbind
 * reverses this, so the activity and its views are released. Binding has to happen after the
 * layout is set, because a lookup fails for an id the root does not contain.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class AmendPasswordActivity_ViewBinding implements Unbinder {
  private AmendPasswordActivity target;

  /**
   * Kept so unbind can detach the click listener from the commit button.
   */
  private View view2131230840;

  public AmendPasswordActivity_ViewBinding(AmendPasswordActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AmendPasswordActivity_ViewBinding(final AmendPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mAmendPwdOne = Utils.findRequiredViewAsType(source, R.id.amend_pwd_one, "field 'mAmendPwdOne'", EditText.class);
    target.mAmendPwdTwo = Utils.findRequiredViewAsType(source, R.id.amend_pwd_two, "field 'mAmendPwdTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.amend_pwd_commit, "method 'onClick'");
    view2131230840 = view;
    // The debouncing listener drops a second click that arrives right after the first, so a quick
    // double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AmendPasswordActivity target = this.target;
    // A second unbind throws instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmendPwdOne = null;
    target.mAmendPwdTwo = null;

    view2131230840.setOnClickListener(null);
    view2131230840 = null;
  }
}
