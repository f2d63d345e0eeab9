/*
 * Binds the four views of a passenger row into PassengerAdapter.ViewHolder and clears them again
 * on unbind. ButterKnife.bind in the holder's constructor creates this class with the row view.
 * The constructor throws, naming the field, if an id is absent or its view is of another class,
 * and unbind throws on a second call.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class PassengerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PassengerAdapter.ViewHolder target;

  public PassengerAdapter$ViewHolder_ViewBinding(PassengerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemPassengerName = Utils.findRequiredViewAsType(source, R.id.item_passenger_name, "field 'itemPassengerName'", TextView.class);
    target.itemPassengerLabel = Utils.findRequiredViewAsType(source, R.id.item_passenger_label, "field 'itemPassengerLabel'", TextView.class);
    target.itemPassengerPhone = Utils.findRequiredViewAsType(source, R.id.item_passenger_phone, "field 'itemPassengerPhone'", TextView.class);
    target.itemPassengerLin = Utils.findRequiredViewAsType(source, R.id.item_passenger_lin, "field 'itemPassengerLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PassengerAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPassengerName = null;
    target.itemPassengerLabel = null;
    target.itemPassengerPhone = null;
    target.itemPassengerLin = null;
  }
}
