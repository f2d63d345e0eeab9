/*
 * Wires SettingLoginPasswordActivity's annotated fields to views found under a source view and
 * routes clicks on four of them to onViewClicked, passing the tapped view so its id switch can
 * pick the action. The one-argument constructor uses the activity's window decor view as the
 * source. Each required lookup throws if the id is absent or the view has the wrong type. unbind
 * clears the fields and the four listeners and may run only once, because target is already null
 * on a second call.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class SettingLoginPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private SettingLoginPasswordActivity target;

  /**
   * The new-password visibility icon, kept so unbind can remove its click listener.
   */
  private View view2131297103;

  /**
   * The old-password visibility icon, kept for listener removal in unbind.
   */
  private View view2131297101;

  /**
   * The confirm button, kept for listener removal in unbind.
   */
  private View view2131297097;

  /**
   * The get-code view, kept for listener removal in unbind.
   */
  private View view2131297096;

  public SettingLoginPasswordActivity_ViewBinding(SettingLoginPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingLoginPasswordActivity_ViewBinding(final SettingLoginPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.settingLoginPasswordPhone = Utils.findRequiredViewAsType(source, R.id.setting_login_password_phone, "field 'settingLoginPasswordPhone'", EditText.class);
    target.settingLoginPasswordCode = Utils.findRequiredViewAsType(source, R.id.setting_login_password_code, "field 'settingLoginPasswordCode'", EditText.class);
    // Found as a plain View and cast separately, because the same view is also stored in a field
    // for unbind.
    view = Utils.findRequiredView(source, R.id.setting_login_password_code_get, "field 'settingLoginPasswordCodeGet' and method 'onViewClicked'");
    target.settingLoginPasswordCodeGet = Utils.castView(view, R.id.setting_login_password_code_get, "field 'settingLoginPasswordCodeGet'", TextView.class);
    view2131297096 = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // double tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingLoginPasswordNew = Utils.findRequiredViewAsType(source, R.id.setting_login_password_new, "field 'settingLoginPasswordNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.setting_login_password_visible, "field 'settingLoginPasswordVisible' and method 'onViewClicked'");
    target.settingLoginPasswordVisible = Utils.castView(view, R.id.setting_login_password_visible, "field 'settingLoginPasswordVisible'", ImageView.class);
    view2131297103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_login_password_confirm, "field 'settingLoginPasswordConfirm' and method 'onViewClicked'");
    target.settingLoginPasswordConfirm = Utils.castView(view, R.id.setting_login_password_confirm, "field 'settingLoginPasswordConfirm'", TextView.class);
    view2131297097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    target.settingLoginPasswordOld = Utils.findRequiredViewAsType(source, R.id.setting_login_password_old, "field 'settingLoginPasswordOld'", EditText.class);
    view = Utils.findRequiredView(source, R.id.setting_login_password_old_visible, "field 'settingLoginPasswordOldVisible' and method 'onViewClicked'");
    target.settingLoginPasswordOldVisible = Utils.castView(view, R.id.setting_login_password_old_visible, "field 'settingLoginPasswordOldVisible'", ImageView.class);
    view2131297101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingLoginPasswordOldLin = Utils.findRequiredViewAsType(source, R.id.setting_login_password_old_lin, "field 'settingLoginPasswordOldLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingLoginPasswordActivity target = this.target;
    // A second unbind throws rather than doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingLoginPasswordPhone = null;
    target.settingLoginPasswordCode = null;
    target.settingLoginPasswordCodeGet = null;
    target.settingLoginPasswordNew = null;
    target.settingLoginPasswordVisible = null;
    target.settingLoginPasswordConfirm = null;
    target.titleBarTitle = null;
    target.settingLoginPasswordOld = null;
    target.settingLoginPasswordOldVisible = null;
    target.settingLoginPasswordOldLin = null;

    // Removing the listeners drops the views' references to the activity through target.
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
    view2131297101.setOnClickListener(null);
    view2131297101 = null;
  }
}
