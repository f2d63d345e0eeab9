/*
 * Binds the two text views of an emergency contact row holder. The constructor finds each one by
 * id in the row view and stores it on the holder. unbind clears those fields, and works only once,
 * because the stored target is nulled on the first call.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class EmergencyContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmergencyContactAdapter.ViewHolder target;

  public EmergencyContactAdapter$ViewHolder_ViewBinding(EmergencyContactAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemEmergencyContactNumber = Utils.findRequiredViewAsType(source, R.id.item_emergency_contact_number, "field 'itemEmergencyContactNumber'", TextView.class);
    target.itemEmergencyContactName = Utils.findRequiredViewAsType(source, R.id.item_emergency_contact_name, "field 'itemEmergencyContactName'", TextView.class);
  }

  @Override
  public void unbind() {
    EmergencyContactAdapter.ViewHolder target = this.target;
    // A second unbind call ends up here, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemEmergencyContactNumber = null;
    target.itemEmergencyContactName = null;
  }
}
