/*
 * Assigns IssueProgressActivity's two view fields by looking up their ids in a source view, and
 * clears them on unbind.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class IssueProgressActivity_ViewBinding implements Unbinder {
    private IssueProgressActivity target;

    public IssueProgressActivity_ViewBinding(IssueProgressActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public IssueProgressActivity_ViewBinding(IssueProgressActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
        // type.
        target.issueProgressGroup = Utils.findRequiredViewAsType(source, R.id.issue_progress_group, "field 'issueProgressGroup'", RadioGroup.class);
        target.issueProgressViewPage = Utils.findRequiredViewAsType(source, R.id.issue_progress_view_pager, "field 'issueProgressViewPage'", ViewPager.class);
    }

    @Override
    public void unbind() {
        IssueProgressActivity target = this.target;
        // Once target is cleared, a second unbind call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.issueProgressGroup = null;
        target.issueProgressViewPage = null;
    }
}
