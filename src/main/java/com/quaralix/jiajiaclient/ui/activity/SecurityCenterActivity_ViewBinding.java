/*
 * ButterKnife binding for SecurityCenterActivity. It fills securityCenterContactsText and attaches
 * debounced click listeners to the contacts row and police views, which both call onViewClicked.
 * unbind clears all of these exactly once.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class SecurityCenterActivity_ViewBinding implements Unbinder {
  private SecurityCenterActivity target;

  private View contactsLinView;
  private View policeView;

  public SecurityCenterActivity_ViewBinding(SecurityCenterActivity target) {
    // Binds against the window decor view, so all three ids must be present in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SecurityCenterActivity_ViewBinding(final SecurityCenterActivity target, View source) {
    this.target = target;

    View view;
    // Only the status text is kept as a field; the two clickable views are kept just so unbind can
    // remove their listeners.
    target.securityCenterContactsText = Utils.findRequiredViewAsType(source, R.id.security_center_contacts_text, "field 'securityCenterContactsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.security_center_contacts_lin, "method 'onViewClicked'");
    contactsLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_center_police, "method 'onViewClicked'");
    policeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecurityCenterActivity target = this.target;
    // Calling unbind after bindings are cleared throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.securityCenterContactsText = null;

    contactsLinView.setOnClickListener(null);
    contactsLinView = null;
    policeView.setOnClickListener(null);
    policeView = null;
  }
}
