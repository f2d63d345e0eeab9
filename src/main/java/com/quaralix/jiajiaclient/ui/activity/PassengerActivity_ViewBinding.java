/*
 * Binds PassengerActivity's title bar, refresh layout, list and empty label, and routes clicks on
 * passenger_affirm to the activity's no-argument onViewClicked. The one-argument constructor
 * searches the window's decor view, so the content view must be set first. unbind() nulls those
 * fields, removes the click listener, and can succeed only once.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PassengerActivity_ViewBinding implements Unbinder {
  private PassengerActivity target;

  /**
   * Held only so unbind() can remove its click listener.
   */
  private View view2131296985;

  public PassengerActivity_ViewBinding(PassengerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PassengerActivity_ViewBinding(final PassengerActivity target, View source) {
    this.target = target;

    View view;
    target.passengerTitleBar = Utils.findRequiredViewAsType(source, R.id.passenger_title_bar, "field 'passengerTitleBar'", TitleBar.class);
    target.passengerSmart = Utils.findRequiredViewAsType(source, R.id.passenger_smart, "field 'passengerSmart'", SmartRefreshLayout.class);
    target.passengerRecyclerView = Utils.findRequiredViewAsType(source, R.id.passenger_recycler_view, "field 'passengerRecyclerView'", RecyclerView.class);
    target.passengerNull = Utils.findRequiredViewAsType(source, R.id.passenger_null, "field 'passengerNull'", TextView.class);
    view = Utils.findRequiredView(source, R.id.passenger_affirm, "method 'onViewClicked'");
    view2131296985 = view;
    // Debounced, so a quick second tap on the button is ignored; the clicked view is not passed
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PassengerActivity target = this.target;
    // Fails on a second call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passengerTitleBar = null;
    target.passengerSmart = null;
    target.passengerRecyclerView = null;
    target.passengerNull = null;

    view2131296985.setOnClickListener(null);
    view2131296985 = null;
  }
}
