/*
 * Connects a nested city-list row holder to its layout. The constructor looks up the city-name
 * label, and unbind sets it back to null; a second unbind throws because target is nulled first.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class CityPickerHttpListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityPickerHttpListAdapter.ViewHolder target;

  public CityPickerHttpListAdapter$ViewHolder_ViewBinding(CityPickerHttpListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no TextView with this id; the quoted text names the field in that
    // error.
    target.tvHotCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvHotCityName'", TextView.class);
  }

  @Override
  public void unbind() {
    CityPickerHttpListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHotCityName = null;
  }
}
