/*
 * Connects a law-clause row holder to its layout. The constructor finds the clause text label, and
 * unbind sets it back to null; a second unbind throws because target is nulled first.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class LawClauseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LawClauseAdapter.ViewHolder target;

  public LawClauseAdapter$ViewHolder_ViewBinding(LawClauseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no TextView with this id; the quoted text names the field in that
    // error.
    target.adapterLawClauseText = Utils.findRequiredViewAsType(source, R.id.adapter_law_clause_text, "field 'adapterLawClauseText'", TextView.class);
  }

  @Override
  public void unbind() {
    LawClauseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterLawClauseText = null;
  }
}
