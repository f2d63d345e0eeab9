/*
 * Binds SettingPasswordActivity's four fields from a source view and sends debounced clicks on the
 * affirm button to the no-argument onViewClicked. The one-argument constructor uses the activity's
 * window decor view as the source. Each required lookup throws if its id is absent or its type is
 * wrong. unbind nulls the fields and removes that single listener, and a second call throws.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.widget.TitleBar;

public class SettingPasswordActivity_ViewBinding implements Unbinder {
  private SettingPasswordActivity target;

  /**
   * The affirm button, kept so unbind can remove its click listener.
   */
  private View view2131297105;

  public SettingPasswordActivity_ViewBinding(SettingPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingPasswordActivity_ViewBinding(final SettingPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.settingPasswordTitleBar = Utils.findRequiredViewAsType(source, R.id.setting_password_title_bar, "field 'settingPasswordTitleBar'", TitleBar.class);
    target.settingPasswordEdit = Utils.findRequiredViewAsType(source, R.id.setting_password_edit, "field 'settingPasswordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.setting_password_affirm, "field 'settingPasswordAffirm' and method 'onViewClicked'");
    target.settingPasswordAffirm = Utils.castView(view, R.id.setting_password_affirm, "field 'settingPasswordAffirm'", TextView.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
    target.settingPasswordProtocol = Utils.findRequiredViewAsType(source, R.id.setting_password_protocol, "field 'settingPasswordProtocol'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingPasswordActivity target = this.target;
    // target is null after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingPasswordTitleBar = null;
    target.settingPasswordEdit = null;
    target.settingPasswordAffirm = null;
    target.settingPasswordProtocol = null;

    view2131297105.setOnClickListener(null);
    view2131297105 = null;
  }
}
