/*
 * Connects an IntercityFragment to its inflated layout. The constructor looks up the three display
 * views into the fragment's fields and gives the three clickable rows debouncing listeners that
 * pass the clicked view to onViewClicked. unbind reverses all of this and may run only once after
 * construction.
 */
package com.quaralix.jiajiaclient.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.lihang.ShadowLayout;

public class IntercityFragment_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind; a null here marks a binding that was already released.
     */
    private IntercityFragment target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View view7f09017c;

    private View view7f090179;

    private View view7f09017a;

    public IntercityFragment_ViewBinding(final IntercityFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at once if the layout lacks the id or the view has another type, so a
        // layout change breaks binding instead of leaving a null field.
        target.fragmentIntercityShadowUnderWayOrder = Utils.findRequiredViewAsType(source, R.id.fragment_intercity_shadow_under_way_order, "field 'fragmentIntercityShadowUnderWayOrder'", ShadowLayout.class);
        target.fragmentIntercityTvSiteOrigin = Utils.findRequiredViewAsType(source, R.id.fragment_intercity_tv_site_origin, "field 'fragmentIntercityTvSiteOrigin'", TextView.class);
        target.fragmentIntercityTvSiteTerminus = Utils.findRequiredViewAsType(source, R.id.fragment_intercity_tv_site_terminus, "field 'fragmentIntercityTvSiteTerminus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fragment_intercity_text_under_way_order, "method 'onViewClicked'");
        view7f09017c = view;
        // Passing the view itself lets onViewClicked choose its branch by id. The debouncing base
        // drops a rapid second click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_intercity_lin_site_origin, "method 'onViewClicked'");
        view7f090179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_intercity_lin_site_terminus, "method 'onViewClicked'");
        view7f09017a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IntercityFragment target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentIntercityShadowUnderWayOrder = null;
        target.fragmentIntercityTvSiteOrigin = null;
        target.fragmentIntercityTvSiteTerminus = null;

        // Detaching the listeners stops a click after unbind from reaching the released fragment.
        view7f09017c.setOnClickListener(null);
        view7f09017c = null;
        view7f090179.setOnClickListener(null);
        view7f090179 = null;
        view7f09017a.setOnClickListener(null);
        view7f09017a = null;
    }
}
