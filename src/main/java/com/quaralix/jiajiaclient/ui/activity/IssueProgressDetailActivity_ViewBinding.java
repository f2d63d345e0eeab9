/*
 * Assigns IssueProgressDetailActivity's nine view fields by looking up their ids in a source view,
 * and clears them all on unbind. Every id must exist in the layout with the stated view type, or
 * construction throws. After unbind, the activity's fields are null again, so any callback that
 * still touches them would hit null views.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.widget.MyGridView;

public class IssueProgressDetailActivity_ViewBinding implements Unbinder {
    private IssueProgressDetailActivity target;

    public IssueProgressDetailActivity_ViewBinding(IssueProgressDetailActivity target) {
        // The decor view is the root of the activity's window, so this form only works after the
        // layout has been set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    public IssueProgressDetailActivity_ViewBinding(IssueProgressDetailActivity target, View source) {
        this.target = target;

        // Each lookup passes a field description, which ButterKnife's findRequiredViewAsType puts
        // into its exception if the id is missing or the view has the wrong class.
        target.issueProgressDetailType = Utils.findRequiredViewAsType(source, R.id.issue_progress_detail_type, "field 'issueProgressDetailType'", TextView.class);
        target.issueProgressDetailTypeDetail = Utils.findRequiredViewAsType(source, R.id.issue_progress_detail_type_detail, "field 'issueProgressDetailTypeDetail'", TextView.class);
        target.issueProgressDetailStatus = Utils.findRequiredViewAsType(source, R.id.issue_progress_detail_status, "field 'issueProgressDetailStatus'", ImageView.class);
        target.issueProgressDetailStatusImage = Utils.findRequiredViewAsType(source, R.id.issue_progress_detail_status_image, "field 'issueProgressDetailStatusImage'", ImageView.class);
        target.issueProgressDetailResultTime = Utils.findRequiredViewAsType(source, R.id.issue_progress_detail_result_time, "field 'issueProgressDetailResultTime'", TextView.class);
        target.issueProgressDetailResultData = Utils.findRequiredViewAsType(source, R.id.issue_progress_detail_result_data, "field 'issueProgressDetailResultData'", TextView.class);
        target.issueProgressDetailSubmitTime = Utils.findRequiredViewAsType(source, R.id.issue_progress_detail_submit_time, "field 'issueProgressDetailSubmitTime'", TextView.class);
        target.issueProgressDetailSubmitDetail = Utils.findRequiredViewAsType(source, R.id.issue_progress_detail_submit_detail, "field 'issueProgressDetailSubmitDetail'", TextView.class);
        // MyGridView is looked up by its own class, so the view in the layout must be that widget
        // and not a plain GridView.
        target.issueProgressMyGridView = Utils.findRequiredViewAsType(source, R.id.issue_progress_my_grid_view, "field 'issueProgressMyGridView'", MyGridView.class);
    }

    @Override
    public void unbind() {
        IssueProgressDetailActivity target = this.target;
        // target works as a once-only flag: the first unbind clears it, and any later unbind
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All nine fields are nulled so the activity no longer holds its views after unbinding.
        target.issueProgressDetailType = null;
        target.issueProgressDetailTypeDetail = null;
        target.issueProgressDetailStatus = null;
        target.issueProgressDetailStatusImage = null;
        target.issueProgressDetailResultTime = null;
        target.issueProgressDetailResultData = null;
        target.issueProgressDetailSubmitTime = null;
        target.issueProgressDetailSubmitDetail = null;
        target.issueProgressMyGridView = null;
    }
}
