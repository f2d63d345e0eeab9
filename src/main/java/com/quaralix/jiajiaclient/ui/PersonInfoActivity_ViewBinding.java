/*
 * Connects PersonInfoActivity's three view fields and its onClick handler to the layout, searching
 * the decor view when built from the activity. The avatar and the verification row each get a
 * debouncing listener that calls onClick. They are kept in fields so that unbind can remove those
 * listeners, and a second unbind throws.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  private View view2131231142;

  private View view2131231021;

  public PersonInfoActivity_ViewBinding(PersonInfoActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.preson_image, "field 'mPresonImage' and method 'onClick'");
    target.mPresonImage = Utils.castView(view, R.id.preson_image, "field 'mPresonImage'", ImageView.class);
    view2131231142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPresonPhone = Utils.findRequiredViewAsType(source, R.id.preson_phone, "field 'mPresonPhone'", TextView.class);
    target.mPersonRen = Utils.findRequiredViewAsType(source, R.id.person_ren, "field 'mPersonRen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_person_approve, "method 'onClick'");
    view2131231021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above reject any repeat call.
    this.target = null;

    target.mPresonImage = null;
    target.mPresonPhone = null;
    target.mPersonRen = null;

    // Listeners are removed because each one holds the activity through target.
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131231021.setOnClickListener(null);
    view2131231021 = null;
  }
}
