/*
 * Binds a SelectCityHotAdapter.ViewHolder's city-name TextView to the matching child of a grid
 * cell. Unbind clears it, and a second unbind throws IllegalStateException.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class SelectCityHotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCityHotAdapter.ViewHolder target;

  public SelectCityHotAdapter$ViewHolder_ViewBinding(SelectCityHotAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemSelectCityHotItemTv = Utils.findRequiredViewAsType(source, R.id.item_select_city_hot_item_tv, "field 'itemSelectCityHotItemTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCityHotAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSelectCityHotItemTv = null;
  }
}
