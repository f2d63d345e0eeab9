/*
 * Binds IntercityAffirmActivity's views and click handling to a view tree, and later undoes that
 * binding. The constructor finds each view by resource id and stores a typed reference in the
 * activity's fields. It also attaches a debouncing listener to eight views, and each of these
 * listeners forwards the click to the activity's single onViewClicked, which must tell the sources
 * apart by the View it receives. Those eight views are kept in private fields only so unbind() can
 * detach their listeners. unbind() works once per instance; a second call throws.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.widget.TitleBar;

public class IntercityAffirmActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); unbind() sets it to null, and that null is what marks the
   * binding as cleared.
   */
  private IntercityAffirmActivity target;

  /**
   * References kept only so unbind() can remove the listeners; the activity has no field for some
   * of these views.
   */
  private View startTimeClickView;
  private View discountsClickView;
  private View remarksClickView;
  private View startLinClickView;
  private View endLinClickView;
  private View numberLinClickView;
  private View phoneNumberSelectClickView;
  private View gotoPayClickView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found; the layout must already be set, or the required lookups fail.
   */
  public IntercityAffirmActivity_ViewBinding(IntercityAffirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id throws, and a view of another class fails the
   * cast, so the layout must hold all these ids with matching types.
   */
  public IntercityAffirmActivity_ViewBinding(final IntercityAffirmActivity target, View source) {
    this.target = target;

    View view;
    target.intercityAffirmTitleBar = Utils.findRequiredViewAsType(source, R.id.intercity_affirm_title_bar, "field 'intercityAffirmTitleBar'", TitleBar.class);
    target.intercityAffirmStartText = Utils.findRequiredViewAsType(source, R.id.intercity_affirm_start_text, "field 'intercityAffirmStartText'", TextView.class);
    target.intercityAffirmEndText = Utils.findRequiredViewAsType(source, R.id.intercity_affirm_end_text, "field 'intercityAffirmEndText'", TextView.class);
    // The untyped View is found first so the same instance can both be cast into the activity
    // field and receive the listener; the description string names the field and the method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.intercity_affirm_start_time, "field 'intercityAffirmStartTime' and method 'onViewClicked'");
    target.intercityAffirmStartTime = Utils.castView(view, R.id.intercity_affirm_start_time, "field 'intercityAffirmStartTime'", TextView.class);
    startTimeClickView = view;
    // The debouncing listener drops a repeat click that comes before it re-arms, then calls
    // doClick, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.intercityAffirmNumberText = Utils.findRequiredViewAsType(source, R.id.intercity_affirm_number_text, "field 'intercityAffirmNumberText'", TextView.class);
    target.intercityAffirmPhoneNumber = Utils.findRequiredViewAsType(source, R.id.intercity_affirm_phone_number, "field 'intercityAffirmPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.intercity_affirm_discounts, "field 'intercityAffirmDiscounts' and method 'onViewClicked'");
    target.intercityAffirmDiscounts = Utils.castView(view, R.id.intercity_affirm_discounts, "field 'intercityAffirmDiscounts'", TextView.class);
    discountsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intercity_affirm_remarks, "field 'intercityAffirmRemarks' and method 'onViewClicked'");
    target.intercityAffirmRemarks = Utils.castView(view, R.id.intercity_affirm_remarks, "field 'intercityAffirmRemarks'", TextView.class);
    remarksClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.intercityAffirmMoney = Utils.findRequiredViewAsType(source, R.id.intercity_affirm_money, "field 'intercityAffirmMoney'", TextView.class);
    // This view has no activity field; its only job is to forward clicks, so startLinClickView is
    // the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.intercity_affirm_start_lin, "method 'onViewClicked'");
    startLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intercity_affirm_end_lin, "method 'onViewClicked'");
    endLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intercity_affirm_number_lin, "method 'onViewClicked'");
    numberLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intercity_affirm_phone_number_select, "method 'onViewClicked'");
    phoneNumberSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button is bound last; like the others, it is told apart in onViewClicked only by the
    // View argument.
    view = Utils.findRequiredView(source, R.id.intercity_affirm_goto_pay, "method 'onViewClicked'");
    gotoPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local and the field is cleared before anything else, so a second
    // unbind() fails the null check instead of clearing again.
    IntercityAffirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the activity with no references to views of the layout being
    // torn down.
    target.intercityAffirmTitleBar = null;
    target.intercityAffirmStartText = null;
    target.intercityAffirmEndText = null;
    target.intercityAffirmStartTime = null;
    target.intercityAffirmNumberText = null;
    target.intercityAffirmPhoneNumber = null;
    target.intercityAffirmDiscounts = null;
    target.intercityAffirmRemarks = null;
    target.intercityAffirmMoney = null;

    // Each anonymous listener captures the final target, so a view that kept its listener would
    // keep the activity reachable; removing it and then dropping the view reference breaks that
    // chain.
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    discountsClickView.setOnClickListener(null);
    discountsClickView = null;
    remarksClickView.setOnClickListener(null);
    remarksClickView = null;
    startLinClickView.setOnClickListener(null);
    startLinClickView = null;
    endLinClickView.setOnClickListener(null);
    endLinClickView = null;
    numberLinClickView.setOnClickListener(null);
    numberLinClickView = null;
    phoneNumberSelectClickView.setOnClickListener(null);
    phoneNumberSelectClickView = null;
    gotoPayClickView.setOnClickListener(null);
    gotoPayClickView = null;
  }
}
