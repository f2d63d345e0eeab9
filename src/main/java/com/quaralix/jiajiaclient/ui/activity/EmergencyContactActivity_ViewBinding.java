/*
 * Assigns EmergencyContactActivity's list and empty-state view, and routes debounced taps on the
 * add button to onViewClicked. unbind nulls those fields and detaches the listener, and throws if
 * it is called a second time.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class EmergencyContactActivity_ViewBinding implements Unbinder {
    private EmergencyContactActivity target;

    /**
     * Only the add button is kept, because it is the one view that needs its listener removed in
     * unbind.
     */
    private View viewEmergencyContactAdd;

    public EmergencyContactActivity_ViewBinding(EmergencyContactActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EmergencyContactActivity_ViewBinding(final EmergencyContactActivity target, View source) {
        this.target = target;

        target.emergencyContactListView = Utils.findRequiredViewAsType(source, R.id.emergency_contact_list_view, "field 'emergencyContactListView'", ListView.class);
        target.emergencyContactNull = Utils.findRequiredViewAsType(source, R.id.emergency_contact_null, "field 'emergencyContactNull'", TextView.class);
        // The add button has no field on the activity, so it is looked up only to attach the click
        // handler.
        viewEmergencyContactAdd = Utils.findRequiredView(source, R.id.emergency_contact_add, "method 'onViewClicked'");
        viewEmergencyContactAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {target.onViewClicked();}
        });
    }

    @Override
    public void unbind() {
        EmergencyContactActivity target = this.target;
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.emergencyContactListView = null;
        target.emergencyContactNull = null;

        // Detaching the listener releases the anonymous class's reference to the activity before
        // the view reference is dropped.
        viewEmergencyContactAdd.setOnClickListener(null);
        viewEmergencyContactAdd = null;
    }
}
