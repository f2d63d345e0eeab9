/*
 * Hooks an IssueFeedbackAdapter.ViewHolder up to the two images of one feedback photo cell, the
 * picture and its close icon, and releases them. Both are required ImageViews looked up by id.
 * unbind nulls them and throws IllegalStateException if it has already been called.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class IssueFeedbackAdapter$ViewHolder_ViewBinding implements Unbinder {
    private IssueFeedbackAdapter.ViewHolder target;

    public IssueFeedbackAdapter$ViewHolder_ViewBinding(IssueFeedbackAdapter.ViewHolder target, View source) {
        this.target = target;

        target.itemIssueFeedbackSrc = Utils.findRequiredViewAsType(source, R.id.item_issue_feedback_src, "field 'itemIssueFeedbackSrc'", ImageView.class);
        target.itemIssueFeedbackClose = Utils.findRequiredViewAsType(source, R.id.item_issue_feedback_close, "field 'itemIssueFeedbackClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        IssueFeedbackAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first marks the binding as used up for the check above.
        this.target = null;

        target.itemIssueFeedbackSrc = null;
        target.itemIssueFeedbackClose = null;
    }
}
