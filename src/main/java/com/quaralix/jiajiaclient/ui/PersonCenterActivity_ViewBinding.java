/*
 * Connects PersonCenterActivity's annotated fields and its click handler to the views. The
 * constructor looks up six views into the activity's fields. It also looks up eleven clickable
 * views and gives each a debouncing listener that calls onViewClicked with the clicked view. Each
 * clickable view is kept in a field of its own so that unbind can remove its listener later.
 * unbind clears the activity's fields and every listener, and a second call throws.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class PersonCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeat unbind is
   * detected.
   */
  private PersonCenterActivity target;

  /**
   * Clickable views are kept here only so that unbind can detach their listeners.
   */
  private View view2131231121;

  private View view2131231120;

  private View view2131231127;

  private View view2131231132;

  private View view2131231124;

  private View view2131231123;

  private View view2131231118;

  private View view2131231125;

  private View view2131231122;

  private View view2131231126;

  private View view2131231117;

  public PersonCenterActivity_ViewBinding(PersonCenterActivity activity) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(activity, activity.getWindow().getDecorView());
  }

  public PersonCenterActivity_ViewBinding(final PersonCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has the
    // wrong type, so a layout mismatch fails at bind time rather than on first use.
    target.personCenterName = Utils.findRequiredViewAsType(source, R.id.person_center_name, "field 'personCenterName'", TextView.class);
    target.personDengji = Utils.findRequiredViewAsType(source, R.id.person_dengji, "field 'personDengji'", TextView.class);
    target.personPb = Utils.findRequiredViewAsType(source, R.id.person_pb, "field 'personPb'", ProgressBar.class);
    target.personJinDu = Utils.findRequiredViewAsType(source, R.id.person_jin_du, "field 'personJinDu'", TextView.class);
    // The photo view is both a field and a click target, so it is found once, cast for the field,
    // stored, and then given the click listener.
    view = Utils.findRequiredView(source, R.id.person_center_photo, "field 'personCenterPhoto' and method 'onViewClicked'");
    target.personCenterPhoto = Utils.castView(view, R.id.person_center_photo, "field 'personCenterPhoto'", ImageView.class);
    view2131231121 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap acts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personCenterBt = Utils.findRequiredViewAsType(source, R.id.person_center_bt, "field 'personCenterBt'", Button.class);
    // Views that only take clicks get no field in the activity. The description string names the
    // method so that a failed lookup reports what needed the view.
    view = Utils.findRequiredView(source, R.id.person_center_event, "method 'onViewClicked'");
    view2131231117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_center_wallet, "method 'onViewClicked'");
    view2131231127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_center_order, "method 'onViewClicked'");
    view2131231120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_you_hui, "method 'onViewClicked'");
    view2131231132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_center_serivce, "method 'onViewClicked'");
    view2131231124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_center_safty, "method 'onViewClicked'");
    view2131231123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_center_setting, "method 'onViewClicked'");
    view2131231125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_center_rule, "method 'onViewClicked'");
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_center_share, "method 'onViewClicked'");
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Registration order does not affect behaviour, because each view gets its own listener and
    // its own stored field.
    view = Utils.findRequiredView(source, R.id.person_center_jiameng, "method 'onViewClicked'");
    view2131231118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonCenterActivity target = this.target;
    // A second unbind finds target already null and stops here instead of touching views that were
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the check above guards every later call.
    this.target = null;

    // Dropping the view references lets the views be released along with the activity.
    target.personCenterName = null;
    target.personDengji = null;
    target.personPb = null;
    target.personJinDu = null;
    target.personCenterPhoto = null;
    target.personCenterBt = null;

    // Each listener captures the activity through target, so removing it breaks that reference
    // from the view.
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231117.setOnClickListener(null);
    view2131231117 = null;
    view2131231127.setOnClickListener(null);
    view2131231127 = null;
    view2131231120.setOnClickListener(null);
    view2131231120 = null;
    view2131231132.setOnClickListener(null);
    view2131231132 = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
    view2131231123.setOnClickListener(null);
    view2131231123 = null;
    view2131231125.setOnClickListener(null);
    view2131231125 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
  }
}
