/*
 * Connects SettingActivity's annotated fields and click handler to its layout. The constructor
 * stores five views in the activity's fields and gives nine views debouncing listeners that all
 * call onViewClicked, which switches on the view id. Those nine views are kept so unbind can
 * detach each listener. unbind then nulls the activity's fields and its own references, and throws
 * if it is called a second time.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.widget.TitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SettingActivity target;

  /**
   * Each View field below holds one clickable view, kept only so unbind can remove its listener.
   */
  private View view7f090357;

  private View view7f090346;

  private View view7f09035a;

  private View view7f090356;

  private View view7f090355;

  private View view7f09035d;

  private View view7f09035c;

  private View view7f090344;

  private View view7f090350;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.settingTitleBar = Utils.findRequiredViewAsType(source, R.id.setting_title_bar, "field 'settingTitleBar'", TitleBar.class);
    // setting_site is looked up once and serves both as the settingSite field, after a checked
    // cast to TextView, and as a click target.
    view = Utils.findRequiredView(source, R.id.setting_site, "field 'settingSite' and method 'onViewClicked'");
    target.settingSite = Utils.castView(view, R.id.setting_site, "field 'settingSite'", TextView.class);
    view7f090357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch, cache label, version label and title bar are bound as fields only and get no
    // listener here; the title bar's close button gets its listener in
    // SettingActivity.initListener.
    target.settingSwitch = Utils.findRequiredViewAsType(source, R.id.setting_switch, "field 'settingSwitch'", Switch.class);
    target.settingCache = Utils.findRequiredViewAsType(source, R.id.setting_cache, "field 'settingCache'", TextView.class);
    target.settingUpdateText = Utils.findRequiredViewAsType(source, R.id.setting_update_text, "field 'settingUpdateText'", TextView.class);
    // The remaining eight views bound below are click targets only; together with setting_site
    // they match the nine ids in SettingActivity's OnClick list.
    view = Utils.findRequiredView(source, R.id.setting_clear_cache, "method 'onViewClicked'");
    view7f090346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_update, "method 'onViewClicked'");
    view7f09035a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rule_law, "method 'onViewClicked'");
    view7f090356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy_protocol, "method 'onViewClicked'");
    view7f090355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_protocol, "method 'onViewClicked'");
    view7f09035d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_inventory, "method 'onViewClicked'");
    view7f09035c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_us, "method 'onViewClicked'");
    view7f090344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_out_login, "method 'onViewClicked'");
    view7f090350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout views once the bindings are
    // released.
    target.settingTitleBar = null;
    target.settingSite = null;
    target.settingSwitch = null;
    target.settingCache = null;
    target.settingUpdateText = null;

    // Every one of the nine listeners is removed, so the views no longer reference the activity
    // through their listeners.
    view7f090357.setOnClickListener(null);
    view7f090357 = null;
    view7f090346.setOnClickListener(null);
    view7f090346 = null;
    view7f09035a.setOnClickListener(null);
    view7f09035a = null;
    view7f090356.setOnClickListener(null);
    view7f090356 = null;
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f09035d.setOnClickListener(null);
    view7f09035d = null;
    view7f09035c.setOnClickListener(null);
    view7f09035c = null;
    view7f090344.setOnClickListener(null);
    view7f090344 = null;
    view7f090350.setOnClickListener(null);
    view7f090350 = null;
  }
}
