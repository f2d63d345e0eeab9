package com.quaralix.jiajiaclient.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class AddContactsActivity_ViewBinding implements Unbinder {
  private AddContactsActivity target;

  /**
   * The button has no activity field. This reference exists only so unbind can remove its
   * listener.
   */
  private View constansBtView;

  public AddContactsActivity_ViewBinding(AddContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddContactsActivity_ViewBinding(final AddContactsActivity target, View source) {
    this.target = target;

    View view;
    target.mAddContactsName = Utils.findRequiredViewAsType(source, R.id.add_contacts_name, "field 'mAddContactsName'", EditText.class);
    target.mAddContactsPhone = Utils.findRequiredViewAsType(source, R.id.add_contacts_phone, "field 'mAddContactsPhone'", EditText.class);
    // A layout without constans_bt throws here, and the message names onClick.
    view = Utils.findRequiredView(source, R.id.constans_bt, "method 'onClick'");
    constansBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddContactsActivity target = this.target;
    // target is cleared before the views, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddContactsName = null;
    target.mAddContactsPhone = null;

    constansBtView.setOnClickListener(null);
    constansBtView = null;
  }
}
