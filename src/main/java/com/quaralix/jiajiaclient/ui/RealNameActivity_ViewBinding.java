/*
 * Binds RealNameActivity's four annotated view fields and sends clicks from five views to its
 * onClick. Each found view is assigned into the activity and also kept in a View field so unbind
 * can clear its listener; unbind also nulls the activity's fields and may run only once.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  private View view2131231019;

  private View view2131231018;

  private View view2131231174;

  private View view2131231173;

  private View view2131231175;

  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // Without an explicit root the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails at once with a message naming the field and method, rather than leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.lin_name_shenz, "field 'mLinNameShenz' and method 'onClick'");
    target.mLinNameShenz = Utils.castView(view, R.id.lin_name_shenz, "field 'mLinNameShenz'", LinearLayout.class);
    view2131231019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_name_shenf, "field 'mLinNameShenf' and method 'onClick'");
    target.mLinNameShenf = Utils.castView(view, R.id.lin_name_shenf, "field 'mLinNameShenf'", LinearLayout.class);
    view2131231018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_name_shenz_success, "field 'mRealNameShenzSuccess' and method 'onClick'");
    target.mRealNameShenzSuccess = Utils.castView(view, R.id.real_name_shenz_success, "field 'mRealNameShenzSuccess'", ImageView.class);
    view2131231174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_name_shenf_success, "field 'mRealNameShenfSuccess' and method 'onClick'");
    target.mRealNameShenfSuccess = Utils.castView(view, R.id.real_name_shenf_success, "field 'mRealNameShenfSuccess'", ImageView.class);
    view2131231173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The upload button has no field in the activity; it is kept here only so its listener can be
    // detached in unbind.
    view = Utils.findRequiredView(source, R.id.real_name_update, "method 'onClick'");
    view2131231175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameActivity target = this.target;
    // Calling unbind twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinNameShenz = null;
    target.mLinNameShenf = null;
    target.mRealNameShenzSuccess = null;
    target.mRealNameShenfSuccess = null;

    // Removing the listeners drops the click closures that hold the activity.
    view2131231019.setOnClickListener(null);
    view2131231019 = null;
    view2131231018.setOnClickListener(null);
    view2131231018 = null;
    view2131231174.setOnClickListener(null);
    view2131231174 = null;
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
    view2131231175.setOnClickListener(null);
    view2131231175 = null;
  }
}
