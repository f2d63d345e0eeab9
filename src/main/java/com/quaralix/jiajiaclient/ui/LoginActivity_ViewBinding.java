/*
 * Binds LoginActivity's phone and password fields and sends clicks from its login, register and
 * forgot-password buttons to the one onViewClicked method, passing the clicked view. unbind nulls
 * both fields, removes all three listeners, and throws if called a second time.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Keeps the login button so unbind can remove its listener.
   */
  private View view2131231043;

  /**
   * Keeps the register button for unbind.
   */
  private View view2131231047;

  /**
   * Keeps the forgot-password button for unbind.
   */
  private View view2131231044;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Both fields are required, so a layout missing either id fails at bind time.
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    target.loginPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'loginPwd'", EditText.class);
    // All three buttons share onViewClicked, and each passes its own view so the method's switch
    // can pick the action.
    view = Utils.findRequiredView(source, R.id.login_bt, "method 'onViewClicked'");
    view2131231043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register, "method 'onViewClicked'");
    view2131231047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_pwd, "method 'onViewClicked'");
    view2131231044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field references are cleared so the activity holds no views after unbind.
    target.loginPhone = null;
    target.loginPwd = null;

    // Each listener is removed before its reference is dropped, so no button can call back into
    // the activity after unbind.
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
    view2131231047.setOnClickListener(null);
    view2131231047 = null;
    view2131231044.setOnClickListener(null);
    view2131231044 = null;
  }
}
