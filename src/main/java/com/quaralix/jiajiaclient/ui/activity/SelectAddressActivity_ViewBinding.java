/*
 * Connects SelectAddressActivity to its layout by looking up each required view and storing it in
 * the activity's fields. Clicks on the city row, cancel, home and company views go to
 * onViewClicked through debouncing listeners. The four click views are kept in fields so unbind
 * can detach their listeners. unbind clears the target, so it works only once.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
    private SelectAddressActivity target;

    private View viewCityLin;
    private View viewCancel;
    private View viewHome;
    private View viewCompany;

    public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
        // The activity's decor view is the lookup root, so every bound id must be in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type. Layout changes must keep these ids and view types.
        target.selectAddressCity = Utils.findRequiredViewAsType(source, R.id.select_address_city, "field 'selectAddressCity'", TextView.class);
        target.selectAddressInput = Utils.findRequiredViewAsType(source, R.id.select_address_input, "field 'selectAddressInput'", EditText.class);
        target.selectAddressTypeLin = Utils.findRequiredViewAsType(source, R.id.select_address_type_lin, "field 'selectAddressTypeLin'", LinearLayout.class);
        target.selectAddressHomeText = Utils.findRequiredViewAsType(source, R.id.select_address_home_text, "field 'selectAddressHomeText'", TextView.class);
        target.selectAddressCompanyText = Utils.findRequiredViewAsType(source, R.id.select_address_company_text, "field 'selectAddressCompanyText'", TextView.class);
        target.selectAddressRecycler = Utils.findRequiredViewAsType(source, R.id.select_address_recycler, "field 'selectAddressRecycler'", RecyclerView.class);
        target.selectAddressNull = Utils.findRequiredViewAsType(source, R.id.select_address_null, "field 'selectAddressNull'", TextView.class);
        viewCityLin = Utils.findRequiredView(source, R.id.select_address_city_lin, "method 'onViewClicked'");
        // All four views call the same onViewClicked, which switches on the view id. The
        // debouncing listener drops repeated clicks that come in quick succession.
        viewCityLin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewCancel = Utils.findRequiredView(source, R.id.select_address_cancel, "method 'onViewClicked'");
        viewCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewHome = Utils.findRequiredView(source, R.id.select_address_home, "method 'onViewClicked'");
        viewHome.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewCompany = Utils.findRequiredView(source, R.id.select_address_company, "method 'onViewClicked'");
        viewCompany.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SelectAddressActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields and removing the listeners stops these views and the
        // activity from holding each other. The activity must not use these fields after unbind.
        target.selectAddressCity = null;
        target.selectAddressInput = null;
        target.selectAddressTypeLin = null;
        target.selectAddressHomeText = null;
        target.selectAddressCompanyText = null;
        target.selectAddressRecycler = null;
        target.selectAddressNull = null;

        viewCityLin.setOnClickListener(null);
        viewCityLin = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewHome.setOnClickListener(null);
        viewHome = null;
        viewCompany.setOnClickListener(null);
        viewCompany = null;
    }
}
