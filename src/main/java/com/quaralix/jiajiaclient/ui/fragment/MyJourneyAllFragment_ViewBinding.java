/*
 * Ties the fragment's three annotated view fields to views in the inflated layout and later clears
 * them. The constructor looks up each id under the given root view and casts it. It throws an
 * exception naming the field when a view is missing or of the wrong type. unbind nulls the fields
 * and works only once.
 */
package com.quaralix.jiajiaclient.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyJourneyAllFragment_ViewBinding implements Unbinder {
  private MyJourneyAllFragment target;

  public MyJourneyAllFragment_ViewBinding(MyJourneyAllFragment target, View source) {
    this.target = target;

    target.myJourneyRecycler = Utils.findRequiredViewAsType(source, R.id.my_journey_recycler, "field 'myJourneyRecycler'", RecyclerView.class);
    target.myJourneySmart = Utils.findRequiredViewAsType(source, R.id.my_journey_smart, "field 'myJourneySmart'", SmartRefreshLayout.class);
    target.myJourneyNull = Utils.findRequiredViewAsType(source, R.id.my_journey_null, "field 'myJourneyNull'", TextView.class);
  }

  @Override
  public void unbind() {
    MyJourneyAllFragment target = this.target;
    // A second call finds target already null and throws, so unbinding cannot silently run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myJourneyRecycler = null;
    target.myJourneySmart = null;
    target.myJourneyNull = null;
  }
}
