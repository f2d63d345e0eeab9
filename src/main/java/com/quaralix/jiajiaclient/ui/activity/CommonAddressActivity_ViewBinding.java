/*
 * Connects CommonAddressActivity's two label fields and two clickable rows to views found under a
 * source view, and undoes the connection on unbind. Each row gets a DebouncingOnClickListener that
 * forwards the clicked view to onViewClicked, which switches on its id. The row references are
 * kept only so that unbind can detach their listeners.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class CommonAddressActivity_ViewBinding implements Unbinder {
    private CommonAddressActivity target;

    private View viewCommonAddressHome;
    private View viewCommonAddressCompany;

    public CommonAddressActivity_ViewBinding(CommonAddressActivity target) {
        // The one-argument form binds against the activity's whole decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CommonAddressActivity_ViewBinding(final CommonAddressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type. The
        // quoted text names the member in that error message.
        target.commonAddressHomeSite = Utils.findRequiredViewAsType(source, R.id.common_address_home_site, "field 'commonAddressHomeSite'", TextView.class);
        target.commonAddressCompanySite = Utils.findRequiredViewAsType(source, R.id.common_address_company_site, "field 'commonAddressCompanySite'", TextView.class);
        view = Utils.findRequiredView(source, R.id.common_address_home, "method 'onViewClicked'");
        viewCommonAddressHome = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_address_company, "method 'onViewClicked'");
        viewCommonAddressCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CommonAddressActivity target = this.target;
        // unbind can run only once, and a second call throws because target has already been set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonAddressHomeSite = null;
        target.commonAddressCompanySite = null;

        // Removing the listeners stops the rows from holding references to the activity.
        viewCommonAddressHome.setOnClickListener(null);
        viewCommonAddressHome = null;
        viewCommonAddressCompany.setOnClickListener(null);
        viewCommonAddressCompany = null;
    }
}
