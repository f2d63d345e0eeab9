/*
 * Binds the registration screen. It looks up the phone and code inputs, the code button, the
 * checkbox and its text into the activity's fields, and routes clicks on the code button and the
 * register button to onViewClicked; unbind clears the fields and the listeners.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.widget.RoundCheckBox;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f0801d4;

  private View view7f0801d0;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", EditText.class);
    target.registerCode = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'registerCode'", EditText.class);
    // The code button is both a bound field and a click target, so it is found once, cast with a
    // type check, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.register_get_code, "field 'registerGetCode' and method 'onViewClicked'");
    target.registerGetCode = Utils.castView(view, R.id.register_get_code, "field 'registerGetCode'", TextView.class);
    view7f0801d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerCheckBox = Utils.findRequiredViewAsType(source, R.id.register_check_box, "field 'registerCheckBox'", RoundCheckBox.class);
    target.registerCheckText = Utils.findRequiredViewAsType(source, R.id.register_check_text, "field 'registerCheckText'", TextView.class);
    // The register button has no field. Only a reference to it is kept, so that unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.register_bt, "method 'onViewClicked'");
    view7f0801d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws; nulling target first makes the clearing happen only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerPhone = null;
    target.registerCode = null;
    target.registerGetCode = null;
    target.registerCheckBox = null;
    target.registerCheckText = null;

    view7f0801d4.setOnClickListener(null);
    view7f0801d4 = null;
    view7f0801d0.setOnClickListener(null);
    view7f0801d0 = null;
  }
}
