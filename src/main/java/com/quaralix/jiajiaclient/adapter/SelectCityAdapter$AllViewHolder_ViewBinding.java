/*
 * Binds a SelectCityAdapter.AllViewHolder's letter TextView and its MyListView to the matching
 * child views of a row. Unbind clears both fields so the holder stops referencing those views.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.widget.MyListView;

public class SelectCityAdapter$AllViewHolder_ViewBinding implements Unbinder {
  private SelectCityAdapter.AllViewHolder target;

  public SelectCityAdapter$AllViewHolder_ViewBinding(SelectCityAdapter.AllViewHolder target,
      View source) {
    this.target = target;

    target.itemSelectCityAllLetterTv = Utils.findRequiredViewAsType(source, R.id.item_select_city_all_letter_tv, "field 'itemSelectCityAllLetterTv'", TextView.class);
    target.itemSelectCityAllListView = Utils.findRequiredViewAsType(source, R.id.item_select_city_all_list_view, "field 'itemSelectCityAllListView'", MyListView.class);
  }

  @Override
  public void unbind() {
    SelectCityAdapter.AllViewHolder target = this.target;
    // The null check makes unbind usable once only; a repeated call throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSelectCityAllLetterTv = null;
    target.itemSelectCityAllListView = null;
  }
}
