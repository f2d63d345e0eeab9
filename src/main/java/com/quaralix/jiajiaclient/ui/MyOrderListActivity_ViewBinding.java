/*
 * Connects MyOrderListActivity's four view fields (title bar, empty-state layout, list, and
 * refresh container) to views in its layout, and nulls them again in unbind. No click listeners
 * are set here. The list and refresh interactions are wired by the activity itself.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderListActivity_ViewBinding implements Unbinder {
    private MyOrderListActivity target;

    public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public MyOrderListActivity_ViewBinding(MyOrderListActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TitleBar.class);
        target.recordNull = Utils.findRequiredViewAsType(source, R.id.record_null, "field 'recordNull'", LinearLayout.class);
        target.recordRec = Utils.findRequiredViewAsType(source, R.id.record_rec, "field 'recordRec'", RecyclerView.class);
        target.recordSmart = Utils.findRequiredViewAsType(source, R.id.record_smart, "field 'recordSmart'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyOrderListActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topTitle = null;
        target.recordNull = null;
        target.recordRec = null;
        target.recordSmart = null;
    }
}
