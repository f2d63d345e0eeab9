/*
 * Fills the evaluate fragment's three annotated view fields from the inflated layout and clears
 * them on unbind. The constructor finds each id under the root view and casts it to the field's
 * type. It throws an exception naming the field when a view is absent or mistyped. unbind nulls
 * all three fields and may be called only once.
 */
package com.quaralix.jiajiaclient.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyJourneyEvaluateFragment_ViewBinding implements Unbinder {
  private MyJourneyEvaluateFragment target;

  public MyJourneyEvaluateFragment_ViewBinding(MyJourneyEvaluateFragment target, View source) {
    this.target = target;

    target.myJourneyRecycler = Utils.findRequiredViewAsType(source, R.id.my_journey_recycler, "field 'myJourneyRecycler'", RecyclerView.class);
    target.myJourneySmart = Utils.findRequiredViewAsType(source, R.id.my_journey_smart, "field 'myJourneySmart'", SmartRefreshLayout.class);
    target.myJourneyNull = Utils.findRequiredViewAsType(source, R.id.my_journey_null, "field 'myJourneyNull'", TextView.class);
  }

  @Override
  public void unbind() {
    MyJourneyEvaluateFragment target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myJourneyRecycler = null;
    target.myJourneySmart = null;
    target.myJourneyNull = null;
  }
}
