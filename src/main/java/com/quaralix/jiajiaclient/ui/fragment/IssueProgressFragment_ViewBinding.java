/*
 * Binds IssueProgressFragment's recycler, refresh layout and empty-state text by id from the root
 * view into its fields. unbind releases the fragment and nulls them, once per binding.
 */
package com.quaralix.jiajiaclient.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IssueProgressFragment_ViewBinding implements Unbinder {
  private IssueProgressFragment target;

  public IssueProgressFragment_ViewBinding(IssueProgressFragment target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type, so all three must
    // exist in the layout.
    target.myJourneyRecycler = Utils.findRequiredViewAsType(source, R.id.my_journey_recycler, "field 'myJourneyRecycler'", RecyclerView.class);
    target.myJourneySmart = Utils.findRequiredViewAsType(source, R.id.my_journey_smart, "field 'myJourneySmart'", SmartRefreshLayout.class);
    target.myJourneyNull = Utils.findRequiredViewAsType(source, R.id.my_journey_null, "field 'myJourneyNull'", TextView.class);
  }

  @Override
  public void unbind() {
    IssueProgressFragment target = this.target;
    // A second unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myJourneyRecycler = null;
    target.myJourneySmart = null;
    target.myJourneyNull = null;
  }
}
