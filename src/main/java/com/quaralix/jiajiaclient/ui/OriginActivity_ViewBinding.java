/*
 * Connects OriginActivity's city label, search view and result list to views in its layout, and
 * routes clicks on the cancel view to the activity's onClick. The cancel view is bound only for
 * its click, so it is kept in viewCancel, where unbind can remove its listener. unbind nulls the
 * fields and detaches the listener, and a second call throws IllegalStateException.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class OriginActivity_ViewBinding implements Unbinder {
    private OriginActivity target;

    private View viewCancel;

    public OriginActivity_ViewBinding(OriginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OriginActivity_ViewBinding(final OriginActivity target, View source) {
        this.target = target;

        View view;
        target.originCity = Utils.findRequiredViewAsType(source, R.id.origin_city, "field 'originCity'", TextView.class);
        target.originSearchView = Utils.findRequiredViewAsType(source, R.id.origin_searchView, "field 'originSearchView'", SearchView.class);
        target.originRec = Utils.findRequiredViewAsType(source, R.id.origin_rec, "field 'originRec'", ListView.class);
        // The description names only the method, because no activity field holds this view.
        view = Utils.findRequiredView(source, R.id.origin_cancle, "method 'onClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


    }

    @Override
    public void unbind() {
        OriginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.originCity = null;
        target.originSearchView = null;
        target.originRec = null;

        // The listener holds the activity, so it is removed before the reference is dropped.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
