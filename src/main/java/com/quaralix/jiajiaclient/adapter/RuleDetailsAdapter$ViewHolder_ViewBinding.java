/*
 * Fills the title, detail and time TextViews of a RuleDetailsAdapter.ViewHolder from a rule row,
 * and unbind sets those fields back to null. Each lookup throws if its id is missing or is not a
 * TextView. unbind works once and throws if called again.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class RuleDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind finds nothing and throws.
   */
  private RuleDetailsAdapter.ViewHolder target;

  @UiThread
  public RuleDetailsAdapter$ViewHolder_ViewBinding(RuleDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.adapterRuleDetailTitle = Utils.findRequiredViewAsType(source, R.id.adapter_rule_detail_title, "field 'adapterRuleDetailTitle'", TextView.class);
    target.adapterRuleDetailDetail = Utils.findRequiredViewAsType(source, R.id.adapter_rule_detail_detail, "field 'adapterRuleDetailDetail'", TextView.class);
    target.adapterRuleDetailTime = Utils.findRequiredViewAsType(source, R.id.adapter_rule_detail_time, "field 'adapterRuleDetailTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RuleDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterRuleDetailTitle = null;
    target.adapterRuleDetailDetail = null;
    target.adapterRuleDetailTime = null;
  }
}
