/*
 * Fills the three view fields of a cancel-cause row holder from a row view and clears them again.
 * The constructor looks each view up by resource id in source and casts it to the field's type;
 * unbind nulls the fields and may run only once, because a second call finds target already null
 * and throws.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class CancelOrderCauseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CancelOrderCauseAdapter.ViewHolder target;

  public CancelOrderCauseAdapter$ViewHolder_ViewBinding(CancelOrderCauseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.adapterCancelOrderCauseLin = Utils.findRequiredViewAsType(source, R.id.adapter_cancel_order_cause_lin, "field 'adapterCancelOrderCauseLin'", LinearLayout.class);
    target.adapterCancelOrderCauseTitle = Utils.findRequiredViewAsType(source, R.id.adapter_cancel_order_cause_title, "field 'adapterCancelOrderCauseTitle'", TextView.class);
    target.adapterCancelOrderCauseCheck = Utils.findRequiredViewAsType(source, R.id.adapter_cancel_order_cause_check, "field 'adapterCancelOrderCauseCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CancelOrderCauseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.adapterCancelOrderCauseLin = null;
    target.adapterCancelOrderCauseTitle = null;
    target.adapterCancelOrderCauseCheck = null;
  }
}
