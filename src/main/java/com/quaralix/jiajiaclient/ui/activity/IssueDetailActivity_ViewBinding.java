/*
 * Looks up the issue detail views by id, stores them in the activity's bound fields, and attaches
 * debounced click listeners. These forward clicks on the arrow, the other-cause button and the
 * feedback button to onViewClicked. The arrow is both a field and a click target, so it is found
 * once as a plain view and then cast. unbind nulls every field, detaches each listener, and throws
 * if called twice.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class IssueDetailActivity_ViewBinding implements Unbinder {
  private IssueDetailActivity target;

  /**
   * Kept so that unbind can remove their listeners; the other-cause and feedback buttons have no
   * field in the activity.
   */
  private View arrowsView;
  private View otherCauseView;
  private View feedbackView;

  public IssueDetailActivity_ViewBinding(IssueDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IssueDetailActivity_ViewBinding(final IssueDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing or the view has
    // a different type, so the layout and the field types must match.
    target.issueDetailTime = Utils.findRequiredViewAsType(source, R.id.issue_detail_time, "field 'issueDetailTime'", TextView.class);
    target.issueDetailStatus = Utils.findRequiredViewAsType(source, R.id.issue_detail_status, "field 'issueDetailStatus'", TextView.class);
    target.issueDetailStart = Utils.findRequiredViewAsType(source, R.id.issue_detail_start, "field 'issueDetailStart'", TextView.class);
    target.issueDetailEnd = Utils.findRequiredViewAsType(source, R.id.issue_detail_end, "field 'issueDetailEnd'", TextView.class);
    target.issueDetailCause = Utils.findRequiredViewAsType(source, R.id.issue_detail_cause, "field 'issueDetailCause'", TextView.class);
    target.issueDetailCauseDetail = Utils.findRequiredViewAsType(source, R.id.issue_detail_cause_detail, "field 'issueDetailCauseDetail'", TextView.class);
    target.issueDetailCauseScope = Utils.findRequiredViewAsType(source, R.id.issue_detail_cause_scope, "field 'issueDetailCauseScope'", TextView.class);
    view = Utils.findRequiredView(source, R.id.issue_detail_arrows, "field 'issueDetailArrows' and method 'onViewClicked'");
    // castView checks the view already found against ImageView, which avoids a second lookup for
    // the same id.
    target.issueDetailArrows = Utils.castView(view, R.id.issue_detail_arrows, "field 'issueDetailArrows'", ImageView.class);
    arrowsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.issueDetailArrowsDetail = Utils.findRequiredViewAsType(source, R.id.issue_detail_arrows_detail, "field 'issueDetailArrowsDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.issue_detail_other_cause, "method 'onViewClicked'");
    otherCauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_detail_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be nulled after this.target is cleared.
    IssueDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issueDetailTime = null;
    target.issueDetailStatus = null;
    target.issueDetailStart = null;
    target.issueDetailEnd = null;
    target.issueDetailCause = null;
    target.issueDetailCauseDetail = null;
    target.issueDetailCauseScope = null;
    target.issueDetailArrows = null;
    target.issueDetailArrowsDetail = null;

    // Each anonymous listener captures the activity, so removing it stops these views from holding
    // a reference to it.
    arrowsView.setOnClickListener(null);
    arrowsView = null;
    otherCauseView.setOnClickListener(null);
    otherCauseView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
