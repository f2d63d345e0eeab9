/*
 * Binds a SelectCityAdapter.HotViewHolder's header TextView and its nested RecyclerView to the
 * matching child views of a row. Unbind clears both fields so the holder stops holding those
 * views.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class SelectCityAdapter$HotViewHolder_ViewBinding implements Unbinder {
  private SelectCityAdapter.HotViewHolder target;

  public SelectCityAdapter$HotViewHolder_ViewBinding(SelectCityAdapter.HotViewHolder target,
      View source) {
    this.target = target;

    target.itemSelectCityHotLetterTv = Utils.findRequiredViewAsType(source, R.id.item_select_city_hot_letter_tv, "field 'itemSelectCityHotLetterTv'", TextView.class);
    target.itemSelectCityHotRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_select_city_hot_recycler_view, "field 'itemSelectCityHotRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCityAdapter.HotViewHolder target = this.target;
    // Because target is nulled right after this check, a second unbind always fails with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSelectCityHotLetterTv = null;
    target.itemSelectCityHotRecyclerView = null;
  }
}
