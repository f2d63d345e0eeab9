/*
 * Binds AddPassengerActivity's name and phone EditTexts and its Switch into the activity's fields.
 * Debounced clicks on the save view go to the activity's no-argument onViewClicked(). unbind()
 * clears those fields and the listener, and works only once per binding.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;

public class AddPassengerActivity_ViewBinding implements Unbinder {
    private AddPassengerActivity target;

    private View view2131296984;

    public AddPassengerActivity_ViewBinding(AddPassengerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddPassengerActivity_ViewBinding(final AddPassengerActivity target, View source) {
        this.target = target;

        View view;
        target.passengerAddName = Utils.findRequiredViewAsType(source, R.id.passenger_add_name, "field 'passengerAddName'", EditText.class);
        target.passengerAddPhone = Utils.findRequiredViewAsType(source, R.id.passenger_add_phone, "field 'passengerAddPhone'", EditText.class);
        target.passengerAddIsSelf = Utils.findRequiredViewAsType(source, R.id.passenger_add_is_self, "field 'passengerAddIsSelf'", Switch.class);
        // Only the save view gets a listener. Its reference is kept in a field so unbind() can
        // remove the listener later.
        view = Utils.findRequiredView(source, R.id.passenger_add_save, "method 'onViewClicked'");
        view2131296984 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddPassengerActivity target = this.target;
        // Throws on a repeat call, since target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.passengerAddName = null;
        target.passengerAddPhone = null;
        target.passengerAddIsSelf = null;

        view2131296984.setOnClickListener(null);
        view2131296984 = null;
    }
}
