/*
 * Connects CityFragment's annotated fields and click handler to views in the inflated layout. The
 * constructor finds each required view, assigns nine fields and attaches a
 * DebouncingOnClickListener to six clickable views, each forwarding to onViewClicked. The six view
 * fields keep those views so unbind can detach their listeners, and unbind clears the target and
 * every field and may run only once.
 */
package com.quaralix.jiajiaclient.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class CityFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null here marks the bindings as cleared.
     */
    private CityFragment target;

    private View view7f090174;
    private View view7f090176;
    private View view7f090172;
    private View view7f09016b;
    private View view7f09016d;
    private View view7f090169;

    public CityFragment_ViewBinding(final CityFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has another type, naming
        // the field in the message given here.
        target.fragmentCityUnderwayLin = Utils.findRequiredViewAsType(source, R.id.fragment_city_underway_lin, "field 'fragmentCityUnderwayLin'", LinearLayout.class);
        target.fragmentCityUnderwayMessage = Utils.findRequiredViewAsType(source, R.id.fragment_city_underway_message, "field 'fragmentCityUnderwayMessage'", TextView.class);
        target.fragmentCityStartPoi = Utils.findRequiredViewAsType(source, R.id.fragment_city_start_poi, "field 'fragmentCityStartPoi'", TextView.class);
        target.fragmentCityEndPoi = Utils.findRequiredViewAsType(source, R.id.fragment_city_end_poi, "field 'fragmentCityEndPoi'", TextView.class);
        target.fragmentCityHomeSite = Utils.findRequiredViewAsType(source, R.id.fragment_city_home_site, "field 'fragmentCityHomeSite'", TextView.class);
        target.fragmentCityCompanySite = Utils.findRequiredViewAsType(source, R.id.fragment_city_company_site, "field 'fragmentCityCompanySite'", TextView.class);
        target.fragmentCityRadioGroup = Utils.findRequiredViewAsType(source, R.id.fragment_city_radio_group, "field 'fragmentCityRadioGroup'", RadioGroup.class);
        target.fragmentCitySubscribeTime = Utils.findRequiredViewAsType(source, R.id.fragment_city_subscribe_time, "field 'fragmentCitySubscribeTime'", TextView.class);
        // This row is both a field and a click target, so it is found once with findRequiredView,
        // cast for the field and then given a listener.
        view = Utils.findRequiredView(source, R.id.fragment_city_subscribe_lin, "field 'fragmentCitySubscribeLin' and method 'onViewClicked'");
        target.fragmentCitySubscribeLin = Utils.castView(view, R.id.fragment_city_subscribe_lin, "field 'fragmentCitySubscribeLin'", LinearLayout.class);
        view7f090174 = view;
        // Each listener passes the tapped view to onViewClicked, which switches on its id, so one
        // method serves all six views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_city_underway_button, "method 'onViewClicked'");
        view7f090176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_city_start_Lin, "method 'onViewClicked'");
        view7f090172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_city_end_Lin, "method 'onViewClicked'");
        view7f09016b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_city_home, "method 'onViewClicked'");
        view7f09016d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_city_company, "method 'onViewClicked'");
        view7f090169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CityFragment target = this.target;
        // A second call throws IllegalStateException; target is nulled first so later calls see
        // the cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views, so any use after unbind
        // fails on null.
        target.fragmentCityUnderwayLin = null;
        target.fragmentCityUnderwayMessage = null;
        target.fragmentCityStartPoi = null;
        target.fragmentCityEndPoi = null;
        target.fragmentCityHomeSite = null;
        target.fragmentCityCompanySite = null;
        target.fragmentCityRadioGroup = null;
        target.fragmentCitySubscribeTime = null;
        target.fragmentCitySubscribeLin = null;

        // Listeners are removed so the views no longer call into the fragment, then each stored
        // view reference is released.
        view7f090174.setOnClickListener(null);
        view7f090174 = null;
        view7f090176.setOnClickListener(null);
        view7f090176 = null;
        view7f090172.setOnClickListener(null);
        view7f090172 = null;
        view7f09016b.setOnClickListener(null);
        view7f09016b = null;
        view7f09016d.setOnClickListener(null);
        view7f09016d = null;
        view7f090169.setOnClickListener(null);
        view7f090169 = null;
    }
}
