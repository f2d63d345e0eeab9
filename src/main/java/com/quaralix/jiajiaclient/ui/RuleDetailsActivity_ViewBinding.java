/*
 * Looks up the three views that RuleDetailsActivity declares with @BindView and assigns them to
 * its fields. Construction throws if a view is missing or has another type, and unbind sets the
 * fields back to null.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.google.android.material.tabs.TabLayout;

public class RuleDetailsActivity_ViewBinding implements Unbinder {
  private RuleDetailsActivity target;

  public RuleDetailsActivity_ViewBinding(RuleDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RuleDetailsActivity_ViewBinding(RuleDetailsActivity target, View source) {
    this.target = target;

    target.homePageTablayout = Utils.findRequiredViewAsType(source, R.id.home_page_tablayout, "field 'homePageTablayout'", TabLayout.class);
    target.ruleDetailLinNull = Utils.findRequiredViewAsType(source, R.id.rule_detail_lin_null, "field 'ruleDetailLinNull'", LinearLayout.class);
    target.ruleDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.rule_detail_recycler_view, "field 'ruleDetailRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RuleDetailsActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePageTablayout = null;
    target.ruleDetailLinNull = null;
    target.ruleDetailRecyclerView = null;
  }
}
