/*
 * Connects SetPassWordActivity to its layout: the two password EditText fields are looked up from
 * a source view and assigned onto the activity, and the submit button gets a debounced click
 * listener that calls onViewClicked. The activity-only constructor searches the window's decor
 * view. unbind reverses this once, nulling the fields and detaching the listener, and a second
 * call throws IllegalStateException.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class SetPassWordActivity_ViewBinding implements Unbinder {
  private SetPassWordActivity target;

  /**
   * Holds the submit button so unbind can remove the listener from that same view.
   */
  private View view2131231231;

  public SetPassWordActivity_ViewBinding(SetPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPassWordActivity_ViewBinding(final SetPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.setPwdOne = Utils.findRequiredViewAsType(source, R.id.set_pwd_one, "field 'setPwdOne'", EditText.class);
    target.setPwdTwo = Utils.findRequiredViewAsType(source, R.id.set_pwd_two, "field 'setPwdTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.set_pwd_bt, "method 'onViewClicked'");
    view2131231231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SetPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setPwdOne = null;
    target.setPwdTwo = null;

    view2131231231.setOnClickListener(null);
    view2131231231 = null;
  }
}
