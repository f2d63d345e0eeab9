/*
 * Binds SettingActivity's three TextViews from a source view and gives each of five rows a
 * debounced click listener. Every listener forwards the clicked view to SettingActivity.onClick,
 * which switches on its id. Each row view is stored in its own field so unbind can detach exactly
 * those listeners. unbind may run once: it clears the activity's fields and the listeners, and a
 * second call throws IllegalStateException.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131231235;

  private View view2131231239;

  private View view2131231234;

  private View view2131231238;

  private View view2131231237;

  /**
   * This form searches the window's decor view, so the activity's layout must already be set or
   * the required lookups fail.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // One local is reused for each row lookup, and the per-row field keeps each reference after
    // the local is reassigned.
    View view;
    target.cache = Utils.findRequiredViewAsType(source, R.id.cache, "field 'cache'", TextView.class);
    target.versions = Utils.findRequiredViewAsType(source, R.id.versions, "field 'versions'", TextView.class);
    target.settingClause = Utils.findRequiredViewAsType(source, R.id.setting_clause, "field 'settingClause'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_cache, "method 'onClick'");
    view2131231235 = view;
    // doClick receives the clicked view, which is what lets the single onClick method tell the
    // five rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_update, "method 'onClick'");
    view2131231239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "method 'onClick'");
    view2131231234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rule, "method 'onClick'");
    view2131231238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_quit, "method 'onClick'");
    view2131231237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the cleanup, so any later unbind fails the check above.
    this.target = null;

    target.cache = null;
    target.versions = null;
    target.settingClause = null;

    view2131231235.setOnClickListener(null);
    view2131231235 = null;
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
    view2131231234.setOnClickListener(null);
    view2131231234 = null;
    view2131231238.setOnClickListener(null);
    view2131231238 = null;
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
  }
}
