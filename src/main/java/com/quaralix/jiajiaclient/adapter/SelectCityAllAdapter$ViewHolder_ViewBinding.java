/*
 * Binds a SelectCityAllAdapter.ViewHolder's city-name TextView to the matching child of a row.
 * Unbind nulls it, and a second unbind throws.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class SelectCityAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCityAllAdapter.ViewHolder target;

  public SelectCityAllAdapter$ViewHolder_ViewBinding(SelectCityAllAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvHotCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvHotCityName'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCityAllAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHotCityName = null;
  }
}
