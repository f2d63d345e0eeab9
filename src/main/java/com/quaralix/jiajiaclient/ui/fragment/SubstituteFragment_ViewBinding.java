/*
 * Connects SubstituteFragment to its inflated layout. The constructor looks up the six annotated
 * view fields and attaches a click listener to each of the six clickable views, and every listener
 * forwards to onViewClicked, which picks the action by view id. Each clickable view is kept in a
 * field so that unbind can detach its listener. unbind clears the fields and listeners, and
 * calling it a second time throws.
 */
package com.quaralix.jiajiaclient.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class SubstituteFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private SubstituteFragment target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener later.
   */
  private View view7f090189;

  private View view7f090188;

  private View view7f090186;

  private View view7f090182;

  private View view7f090184;

  private View view7f090180;

  public SubstituteFragment_ViewBinding(final SubstituteFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class. The quoted string names the field or method for that error message.
    target.fragmentSubstituteUnderwayLin = Utils.findRequiredViewAsType(source, R.id.fragment_substitute_underway_lin, "field 'fragmentSubstituteUnderwayLin'", LinearLayout.class);
    target.fragmentSubstituteUnderwayMessage = Utils.findRequiredViewAsType(source, R.id.fragment_substitute_underway_message, "field 'fragmentSubstituteUnderwayMessage'", TextView.class);
    target.fragmentSubstituteStartPoi = Utils.findRequiredViewAsType(source, R.id.fragment_substitute_start_poi, "field 'fragmentSubstituteStartPoi'", TextView.class);
    target.fragmentSubstituteEndPoi = Utils.findRequiredViewAsType(source, R.id.fragment_substitute_end_poi, "field 'fragmentSubstituteEndPoi'", TextView.class);
    target.fragmentSubstituteHomeSite = Utils.findRequiredViewAsType(source, R.id.fragment_substitute_home_site, "field 'fragmentSubstituteHomeSite'", TextView.class);
    target.fragmentSubstituteCompanySite = Utils.findRequiredViewAsType(source, R.id.fragment_substitute_company_site, "field 'fragmentSubstituteCompanySite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_substitute_underway_button, "method 'onViewClicked'");
    view7f090189 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens only one
    // screen. All six listeners call the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_substitute_subscribe, "method 'onViewClicked'");
    view7f090188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_substitute_start_Lin, "method 'onViewClicked'");
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_substitute_end_Lin, "method 'onViewClicked'");
    view7f090182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_substitute_home, "method 'onViewClicked'");
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_substitute_company, "method 'onViewClicked'");
    view7f090180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubstituteFragment target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields on the fragment are nulled so it no longer keeps the destroyed layout
    // reachable.
    target.fragmentSubstituteUnderwayLin = null;
    target.fragmentSubstituteUnderwayMessage = null;
    target.fragmentSubstituteStartPoi = null;
    target.fragmentSubstituteEndPoi = null;
    target.fragmentSubstituteHomeSite = null;
    target.fragmentSubstituteCompanySite = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous listener before the field is dropped.
    view7f090189.setOnClickListener(null);
    view7f090189 = null;
    view7f090188.setOnClickListener(null);
    view7f090188 = null;
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
    view7f090182.setOnClickListener(null);
    view7f090182 = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f090180.setOnClickListener(null);
    view7f090180 = null;
  }
}
