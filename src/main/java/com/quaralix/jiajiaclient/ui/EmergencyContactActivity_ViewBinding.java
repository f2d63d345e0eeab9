/*
 * Wires EmergencyContactActivity to its layout. It binds the contact list and lianXiView into the
 * activity's fields and attaches a debounced click handler to the add-contacts view that calls
 * onViewClicked; unbind clears the fields and detaches the handler, and throws if called twice.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.widget.MyListView;

public class EmergencyContactActivity_ViewBinding implements Unbinder {
  private EmergencyContactActivity target;

  /**
   * Kept only so unbind can remove the listener from the add-contacts view.
   */
  private View view7f080125;

  public EmergencyContactActivity_ViewBinding(EmergencyContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmergencyContactActivity_ViewBinding(final EmergencyContactActivity target, View source) {
    this.target = target;

    View view;
    target.lianXiListView = Utils.findRequiredViewAsType(source, R.id.lian_xi_list_view, "field 'lianXiListView'", MyListView.class);
    // Bound as a plain View with no cast, since the activity only changes its visibility.
    target.lianXiView = Utils.findRequiredView(source, R.id.lian_xi_view, "field 'lianXiView'");
    view = Utils.findRequiredView(source, R.id.lian_xi_add_contacts, "method 'onViewClicked'");
    view7f080125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EmergencyContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lianXiListView = null;
    target.lianXiView = null;

    view7f080125.setOnClickListener(null);
    view7f080125 = null;
  }
}
