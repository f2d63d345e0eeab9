/*
 * Binds the recycler view into LawClauseActivity from the given root, or from the window's decor
 * view in the one-argument constructor. There are no click bindings, so unbind only clears that
 * field, and a second unbind throws IllegalStateException.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class LawClauseActivity_ViewBinding implements Unbinder {
  private LawClauseActivity target;

  public LawClauseActivity_ViewBinding(LawClauseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LawClauseActivity_ViewBinding(LawClauseActivity target, View source) {
    this.target = target;

    target.lawClauseRecycler = Utils.findRequiredViewAsType(source, R.id.law_clause_recycler, "field 'lawClauseRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LawClauseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lawClauseRecycler = null;
  }
}
