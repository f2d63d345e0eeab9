/*
 * Binds the seven views of the feedback layout to the activity's fields and routes a debounced
 * click on the confirm button to the no-argument onViewClicked. The confirm view is kept only so
 * unbind can detach its listener. unbind clears every field and throws if the bindings were
 * already cleared.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.widget.MyGridView;

public class IssueFeedbackActivity_ViewBinding implements Unbinder {
  private IssueFeedbackActivity target;

  private View confirmView;

  public IssueFeedbackActivity_ViewBinding(IssueFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IssueFeedbackActivity_ViewBinding(final IssueFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.issueFeedbackTitle = Utils.findRequiredViewAsType(source, R.id.issue_feedback_title, "field 'issueFeedbackTitle'", TextView.class);
    target.issueFeedbackTime = Utils.findRequiredViewAsType(source, R.id.issue_feedback_time, "field 'issueFeedbackTime'", TextView.class);
    target.issueFeedbackStatus = Utils.findRequiredViewAsType(source, R.id.issue_feedback_status, "field 'issueFeedbackStatus'", TextView.class);
    target.issueFeedbackStart = Utils.findRequiredViewAsType(source, R.id.issue_feedback_start, "field 'issueFeedbackStart'", TextView.class);
    target.issueFeedbackEnd = Utils.findRequiredViewAsType(source, R.id.issue_feedback_end, "field 'issueFeedbackEnd'", TextView.class);
    target.issueFeedbackEdit = Utils.findRequiredViewAsType(source, R.id.issue_feedback_edit, "field 'issueFeedbackEdit'", EditText.class);
    // The view is checked against MyGridView, so the layout must use that widget for this id.
    target.issueFeedbackMyGridView = Utils.findRequiredViewAsType(source, R.id.issue_feedback_my_grid_view, "field 'issueFeedbackMyGridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.issue_feedback_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can be cleared after this.target is set to null.
    IssueFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issueFeedbackTitle = null;
    target.issueFeedbackTime = null;
    target.issueFeedbackStatus = null;
    target.issueFeedbackStart = null;
    target.issueFeedbackEnd = null;
    target.issueFeedbackEdit = null;
    target.issueFeedbackMyGridView = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
