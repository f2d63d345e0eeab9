/*
 * Wires ForgetPasswordActivity to its layout. It binds the four text fields and the code button
 * into the activity's fields, and attaches debounced click handlers to the code button and the
 * submit button. Both handlers call onViewClicked with the clicked view, so the activity can
 * switch on its id. unbind clears the five fields, removes both listeners and throws if called a
 * second time.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Holds the code button for unbind; the submit button is held separately below.
   */
  private View view7f08019d;

  private View view7f0800d4;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.forgetPwdPhone = Utils.findRequiredViewAsType(source, R.id.forget_pwd_phone, "field 'forgetPwdPhone'", EditText.class);
    target.forgetPwdCode = Utils.findRequiredViewAsType(source, R.id.forget_pwd_code, "field 'forgetPwdCode'", EditText.class);
    // One lookup serves both bindings: the view is cast to TextView for the field and also
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.phone_get_code, "field 'phoneGetCode' and method 'onViewClicked'");
    target.phoneGetCode = Utils.castView(view, R.id.phone_get_code, "field 'phoneGetCode'", TextView.class);
    view7f08019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetPwdPwd1 = Utils.findRequiredViewAsType(source, R.id.forget_pwd_pwd1, "field 'forgetPwdPwd1'", EditText.class);
    target.forgetPwdPwd2 = Utils.findRequiredViewAsType(source, R.id.forget_pwd_pwd2, "field 'forgetPwdPwd2'", EditText.class);
    // The submit button is only looked up for its click handler and is not stored in any activity
    // field.
    view = Utils.findRequiredView(source, R.id.forget_pwd_bt, "method 'onViewClicked'");
    view7f0800d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetPwdPhone = null;
    target.forgetPwdCode = null;
    target.phoneGetCode = null;
    target.forgetPwdPwd1 = null;
    target.forgetPwdPwd2 = null;

    view7f08019d.setOnClickListener(null);
    view7f08019d = null;
    view7f0800d4.setOnClickListener(null);
    view7f0800d4 = null;
  }
}
