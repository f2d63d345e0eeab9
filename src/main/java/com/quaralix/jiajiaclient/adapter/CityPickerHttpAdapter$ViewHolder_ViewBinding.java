/*
 * Connects a city-group row holder to its layout. The constructor fills the holder's nested list
 * and its initial-letter label from the row view, and unbind sets both back to null. Unbind clears
 * target before the fields, so a second call throws.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.widget.MyListView;

public class CityPickerHttpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityPickerHttpAdapter.ViewHolder target;

  public CityPickerHttpAdapter$ViewHolder_ViewBinding(CityPickerHttpAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.myListView = Utils.findRequiredViewAsType(source, R.id.listview_city, "field 'myListView'", MyListView.class);
    target.tvItemCityListviewLetter = Utils.findRequiredViewAsType(source, R.id.tv_item_city_listview_letter, "field 'tvItemCityListviewLetter'", TextView.class);
  }

  @Override
  public void unbind() {
    CityPickerHttpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myListView = null;
    target.tvItemCityListviewLetter = null;
  }
}
