/*
 * Connects ServiceActivity's annotated fields and click handler to its layout. The constructor
 * looks up five views by id and stores them in the activity's fields. It also gives three buttons
 * debouncing listeners that all call onViewClicked, and keeps those three views so unbind can
 * detach their listeners. unbind clears every reference and may run only once; a second call
 * throws.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class ServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ServiceActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View view7f09033c;

  private View view7f090342;

  private View view7f090341;

  public ServiceActivity_ViewBinding(ServiceActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the error reported when a required view is missing or has
    // the wrong type.
    target.serviceJourneyTime = Utils.findRequiredViewAsType(source, R.id.service_journey_time, "field 'serviceJourneyTime'", TextView.class);
    target.serviceJourneyStatus = Utils.findRequiredViewAsType(source, R.id.service_journey_status, "field 'serviceJourneyStatus'", TextView.class);
    target.serviceJourneyStart = Utils.findRequiredViewAsType(source, R.id.service_journey_start, "field 'serviceJourneyStart'", TextView.class);
    target.serviceJourneyEnd = Utils.findRequiredViewAsType(source, R.id.service_journey_end, "field 'serviceJourneyEnd'", TextView.class);
    target.serviceTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.service_type_recycler_view, "field 'serviceTypeRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.service_journey_cut, "method 'onViewClicked'");
    view7f09033c = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to onViewClicked,
    // which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_other_progress, "method 'onViewClicked'");
    view7f090342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_other_contact_us, "method 'onViewClicked'");
    view7f090341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call fails instead of
    // dereferencing nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceJourneyTime = null;
    target.serviceJourneyStatus = null;
    target.serviceJourneyStart = null;
    target.serviceJourneyEnd = null;
    target.serviceTypeRecyclerView = null;

    view7f09033c.setOnClickListener(null);
    view7f09033c = null;
    view7f090342.setOnClickListener(null);
    view7f090342 = null;
    view7f090341.setOnClickListener(null);
    view7f090341 = null;
  }
}
