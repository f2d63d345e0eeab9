/*
 * Binds a SelectAddressAdapter.ViewHolder's title and detail TextViews to the matching child views
 * of a row, and clears both fields again on unbind.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class SelectAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectAddressAdapter.ViewHolder target;

  public SelectAddressAdapter$ViewHolder_ViewBinding(SelectAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemSelectAddressTitle = Utils.findRequiredViewAsType(source, R.id.item_select_address_title, "field 'itemSelectAddressTitle'", TextView.class);
    target.itemSelectAddressDetail = Utils.findRequiredViewAsType(source, R.id.item_select_address_detail, "field 'itemSelectAddressDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectAddressAdapter.ViewHolder target = this.target;
    // Unbind works only once: the first call nulls target, so a second call throws rather than
    // clearing a holder that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSelectAddressTitle = null;
    target.itemSelectAddressDetail = null;
  }
}
