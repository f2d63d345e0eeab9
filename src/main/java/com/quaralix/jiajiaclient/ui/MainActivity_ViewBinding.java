/*
 * Connects MainActivity's view fields to the views in its layout and sends clicks from six views
 * to the activity's single onViewClicked method. The constructor finds each required view by id
 * and casts it to the field's type. Butter Knife's Utils throws an IllegalStateException naming
 * the field or method when an id is missing or the type does not match. The clickable views are
 * also kept in this object, so unbind can remove their listeners. unbind nulls the activity's
 * fields and detaches every listener, and it may run only once.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quaralix.jiajiaclient.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null here is how a second unbind is
     * detected.
     */
    private MainActivity target;

    /**
     * Each view that got a listener is held here, including two that have no field on the
     * activity, so unbind can still reach them to clear their listeners.
     */
    private View viewPersonalCenter;
    private View viewTimer;
    private View viewOrigin;
    private View viewTerminus;
    private View viewSelectCity;
    private View viewUnderWayOrder;

    public MainActivity_ViewBinding(MainActivity target) {
        // Searches the window's decor view, so it has to be called after the activity has set its
        // content view, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method so that a lookup failure says
        // which binding needed this id.
        view = Utils.findRequiredView(source, R.id.main_iv_personal_center, "field 'mainIvPersonalCenter' and method 'onViewClicked'");
        target.mainIvPersonalCenter = Utils.castView(view, R.id.main_iv_personal_center, "field 'mainIvPersonalCenter'", ImageView.class);
        viewPersonalCenter = view;
        // DebouncingOnClickListener drops a second click that arrives before the first click's
        // re-enable has been posted back, so a fast double tap triggers one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same handler, so the activity has to tell the views
                // apart by the id of the view passed in.
                target.onViewClicked(p0);
            }
        });
        target.mainTvSelectCity = Utils.findRequiredViewAsType(source, R.id.main_tv_select_city, "field 'mainTvSelectCity'", TextView.class);
        target.mainMap = Utils.findRequiredViewAsType(source, R.id.main_map, "field 'mainMap'", MapView.class);
        target.mainTvNow = Utils.findRequiredViewAsType(source, R.id.main_tv_now, "field 'mainTvNow'", TextView.class);
        target.mainTvMake = Utils.findRequiredViewAsType(source, R.id.main_tv_make, "field 'mainTvMake'", TextView.class);
        view = Utils.findRequiredView(source, R.id.main_tv_timer, "field 'mainTvTimer' and method 'onViewClicked'");
        target.mainTvTimer = Utils.castView(view, R.id.main_tv_timer, "field 'mainTvTimer'", TextView.class);
        viewTimer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainTvOrigin = Utils.findRequiredViewAsType(source, R.id.main_tv_origin, "field 'mainTvOrigin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.main_lin_origin, "field 'mainLinOrigin' and method 'onViewClicked'");
        target.mainLinOrigin = Utils.castView(view, R.id.main_lin_origin, "field 'mainLinOrigin'", LinearLayout.class);
        viewOrigin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainTvTerminus = Utils.findRequiredViewAsType(source, R.id.main_tv_terminus, "field 'mainTvTerminus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.main_lin_terminus, "field 'mainLinTerminus' and method 'onViewClicked'");
        target.mainLinTerminus = Utils.castView(view, R.id.main_lin_terminus, "field 'mainLinTerminus'", LinearLayout.class);
        viewTerminus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainTopCarRadioGroup = Utils.findRequiredViewAsType(source, R.id.main_top_car_radio_group, "field 'mainTopCarRadioGroup'", RadioGroup.class);
        target.mainBottomTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.main_bottom_type_radio_group, "field 'mainBottomTypeRadioGroup'", RadioGroup.class);

        target.mainLinUnderWayOrder = Utils.findRequiredViewAsType(source, R.id.main_lin_under_way_order, "field 'mainLinUnderWayOrder'", LinearLayout.class);
        // This view is bound only for its click, not to a field, so viewSelectCity is the only
        // reference to it.
        view = Utils.findRequiredView(source, R.id.main_lin_select_city, "method 'onViewClicked'");
        viewSelectCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The clickable view here is main_text_under_way_order, which is a different view from
        // main_lin_under_way_order bound to a field just above.
        view = Utils.findRequiredView(source, R.id.main_text_under_way_order, "method 'onViewClicked'");
        viewUnderWayOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


    }

    @Override
    public void unbind() {
        // The field is copied to a local and nulled before any other step, so a repeated call hits
        // the exception instead of clearing things twice.
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity's view fields are null, so any code that reads them after unbind
        // gets a NullPointerException.
        target.mainIvPersonalCenter = null;
        target.mainTvSelectCity = null;
        target.mainMap = null;
        target.mainTvNow = null;
        target.mainTvMake = null;
        target.mainTvTimer = null;
        target.mainTvOrigin = null;
        target.mainLinOrigin = null;
        target.mainTvTerminus = null;
        target.mainLinTerminus = null;
        target.mainTopCarRadioGroup = null;
        target.mainBottomTypeRadioGroup = null;
        target.mainLinUnderWayOrder = null;

        // The anonymous listeners hold the activity, so removing them stops the views from keeping
        // it alive and from calling into it after unbind.
        viewPersonalCenter.setOnClickListener(null);
        viewPersonalCenter = null;
        viewTimer.setOnClickListener(null);
        viewTimer = null;
        viewOrigin.setOnClickListener(null);
        viewOrigin = null;
        viewTerminus.setOnClickListener(null);
        viewTerminus = null;
        viewSelectCity.setOnClickListener(null);
        viewSelectCity = null;
        viewUnderWayOrder.setOnClickListener(null);
        viewUnderWayOrder = null;
    }
}
