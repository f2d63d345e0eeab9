/*
 * Connects a feedback-image row's single ImageView field to the view with id
 * item_issue_feedback_src, throwing if that view is missing or not an ImageView. unbind() nulls
 * the field and succeeds only once, throwing IllegalStateException on a repeat call.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class IssueProgressDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IssueProgressDetailAdapter.ViewHolder target;

  public IssueProgressDetailAdapter$ViewHolder_ViewBinding(
      IssueProgressDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemIssueFeedbackSrc = Utils.findRequiredViewAsType(source, R.id.item_issue_feedback_src, "field 'itemIssueFeedbackSrc'", ImageView.class);
  }

  @Override
  public void unbind() {
    IssueProgressDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIssueFeedbackSrc = null;
  }
}
