/*
 * Binds TerraceRuleActivity's six rule-name TextViews and gives eight clickable views debounced
 * listeners: six rows, the law icon and the hint icon. Every listener passes the clicked view to
 * onViewClicked, which dispatches by id. Each clickable view is held in its own field so unbind
 * can strip exactly those listeners and release the references. The binder is single-use: unbind
 * clears the activity's six label fields, and a second call throws IllegalStateException.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class TerraceRuleActivity_ViewBinding implements Unbinder {
  private TerraceRuleActivity target;

  /**
   * One field per clickable view bound below, in this order: rule_hint_iv, gui_ze_lv, an_quan_lv,
   * qu_xiao_lv, ji_jia_lv, fei_yong_lv, zhuan_shu_lv, laws_rule_iv.
   */
  private View view2131231198;

  private View view2131230951;

  private View view2131230843;

  private View view2131231165;

  private View view2131230998;

  private View view2131230924;

  private View view2131231355;

  private View view2131231003;

  public TerraceRuleActivity_ViewBinding(TerraceRuleActivity target) {
    // This form searches the window's decor view, so the activity's layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public TerraceRuleActivity_ViewBinding(final TerraceRuleActivity target, View source) {
    this.target = target;

    View view;
    // If any of these ids is absent from the layout, the lookup throws an exception naming the
    // field, so binding fails at once.
    target.guiZe1 = Utils.findRequiredViewAsType(source, R.id.gui_ze_1, "field 'guiZe1'", TextView.class);
    target.guiZe2 = Utils.findRequiredViewAsType(source, R.id.gui_ze_2, "field 'guiZe2'", TextView.class);
    target.guiZe3 = Utils.findRequiredViewAsType(source, R.id.gui_ze_3, "field 'guiZe3'", TextView.class);
    target.guiZe4 = Utils.findRequiredViewAsType(source, R.id.gui_ze_4, "field 'guiZe4'", TextView.class);
    target.guiZe5 = Utils.findRequiredViewAsType(source, R.id.gui_ze_5, "field 'guiZe5'", TextView.class);
    target.guiZe6 = Utils.findRequiredViewAsType(source, R.id.gui_ze_6, "field 'guiZe6'", TextView.class);
    // Click views are looked up without a type cast because only setOnClickListener is needed on
    // them.
    view = Utils.findRequiredView(source, R.id.rule_hint_iv, "method 'onViewClicked'");
    view2131231198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gui_ze_lv, "method 'onViewClicked'");
    view2131230951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.an_quan_lv, "method 'onViewClicked'");
    view2131230843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qu_xiao_lv, "method 'onViewClicked'");
    view2131231165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ji_jia_lv, "method 'onViewClicked'");
    view2131230998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fei_yong_lv, "method 'onViewClicked'");
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuan_shu_lv, "method 'onViewClicked'");
    view2131231355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.laws_rule_iv, "method 'onViewClicked'");
    view2131231003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be nulled at once, so a repeated unbind is caught by the check.
    TerraceRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guiZe1 = null;
    target.guiZe2 = null;
    target.guiZe3 = null;
    target.guiZe4 = null;
    target.guiZe5 = null;
    target.guiZe6 = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released activity.
    view2131231198.setOnClickListener(null);
    view2131231198 = null;
    view2131230951.setOnClickListener(null);
    view2131230951 = null;
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
    view2131230998.setOnClickListener(null);
    view2131230998 = null;
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131231355.setOnClickListener(null);
    view2131231355 = null;
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
  }
}
