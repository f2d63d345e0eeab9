/*
 * Connects a progress-list row's five TextView fields to the views with matching ids in the row's
 * root view, and later clears them. The constructor fills the holder's fields at once. unbind()
 * succeeds once, leaving both the holder's fields and this object's target null.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class IssueProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IssueProgressAdapter.ViewHolder target;

  public IssueProgressAdapter$ViewHolder_ViewBinding(IssueProgressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // so the row layout must contain all five ids.
    target.itemIssueProgressType = Utils.findRequiredViewAsType(source, R.id.item_issue_progress_type, "field 'itemIssueProgressType'", TextView.class);
    target.itemIssueProgressTime = Utils.findRequiredViewAsType(source, R.id.item_issue_progress_time, "field 'itemIssueProgressTime'", TextView.class);
    target.itemIssueProgressTitle = Utils.findRequiredViewAsType(source, R.id.item_issue_progress_title, "field 'itemIssueProgressTitle'", TextView.class);
    target.itemIssueProgressStart = Utils.findRequiredViewAsType(source, R.id.item_issue_progress_start, "field 'itemIssueProgressStart'", TextView.class);
    target.itemIssueProgressEnd = Utils.findRequiredViewAsType(source, R.id.item_issue_progress_end, "field 'itemIssueProgressEnd'", TextView.class);
  }

  @Override
  public void unbind() {
    IssueProgressAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIssueProgressType = null;
    target.itemIssueProgressTime = null;
    target.itemIssueProgressTitle = null;
    target.itemIssueProgressStart = null;
    target.itemIssueProgressEnd = null;
  }
}
