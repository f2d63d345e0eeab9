/*
 * Connects EmergencyContactAddActivity's views. The constructor finds both EditText fields and the
 * button in source, failing at once if any is missing, and routes button clicks through a
 * debouncing listener to target.onClick. unbind undoes this once; a second call throws because
 * target is already null.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class EmergencyContactAddActivity_ViewBinding implements Unbinder {
  private EmergencyContactAddActivity target;

  private View constansBtView;

  public EmergencyContactAddActivity_ViewBinding(EmergencyContactAddActivity target) {
    // The one-argument form searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EmergencyContactAddActivity_ViewBinding(final EmergencyContactAddActivity target, View source) {
    this.target = target;

    View view;
    target.mAddContactsName = Utils.findRequiredViewAsType(source, R.id.add_contacts_name, "field 'mAddContactsName'", EditText.class);
    target.mAddContactsPhone = Utils.findRequiredViewAsType(source, R.id.add_contacts_phone, "field 'mAddContactsPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.constans_bt, "method 'onClick'");
    constansBtView = view;
    // ButterKnife's debouncing listener ignores taps in quick succession, so a double tap does not
    // send the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmergencyContactAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddContactsName = null;
    target.mAddContactsPhone = null;

    // Removing the listener drops its reference to the activity.
    constansBtView.setOnClickListener(null);
    constansBtView = null;
  }
}
