/*
 * Looks up each view of a journey list row by its id and stores it in the matching field of a
 * MyJourneyAdapter.ViewHolder, then clears those fields again on unbind. ButterKnife.bind in the
 * holder's constructor creates this class with the holder and its inflated row view, so every
 * lookup runs once per row created, not once per bind. The constructor fills the same twenty-two
 * fields that unbind clears. Unbind may run only once per instance, because it drops the target
 * before clearing the fields.
 */
package com.quaralix.jiajiaclient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.widget.MyRatingBar;

public class MyJourneyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. The constructor sets it and unbind sets it to null, and unbind
   * uses that null to detect a second call.
   */
  private MyJourneyAdapter.ViewHolder target;

  /**
   * source is the inflated row view, and each id is searched for within it. findRequiredViewAsType
   * throws if an id is missing or the view is not of the given class, and the quoted string names
   * the field in that error. A layout edit that drops or retypes one of these views therefore
   * fails here, when the holder is built.
   */
  public MyJourneyAdapter$ViewHolder_ViewBinding(MyJourneyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemMyJourneyType = Utils.findRequiredViewAsType(source, R.id.item_my_journey_type, "field 'itemMyJourneyType'", TextView.class);
    target.itemMyJourneyTime = Utils.findRequiredViewAsType(source, R.id.item_my_journey_time, "field 'itemMyJourneyTime'", TextView.class);
    target.itemMyJourneyStatus = Utils.findRequiredViewAsType(source, R.id.item_my_journey_status, "field 'itemMyJourneyStatus'", TextView.class);
    target.itemMyJourneyStart = Utils.findRequiredViewAsType(source, R.id.item_my_journey_start, "field 'itemMyJourneyStart'", TextView.class);
    target.itemMyJourneyEnd = Utils.findRequiredViewAsType(source, R.id.item_my_journey_end, "field 'itemMyJourneyEnd'", TextView.class);
    target.itemMyJourneyPay = Utils.findRequiredViewAsType(source, R.id.item_my_journey_pay, "field 'itemMyJourneyPay'", TextView.class);
    target.itemMyJourneyPayLin = Utils.findRequiredViewAsType(source, R.id.item_my_journey_pay_lin, "field 'itemMyJourneyPayLin'", LinearLayout.class);
    target.itemMyJourneyTypeCarLin = Utils.findRequiredViewAsType(source, R.id.item_my_journey_type_car_lin, "field 'itemMyJourneyTypeCarLin'", LinearLayout.class);
    target.itemMyJourneyTypeSubstituteLin = Utils.findRequiredViewAsType(source, R.id.item_my_journey_type_substitute_lin, "field 'itemMyJourneyTypeSubstituteLin'", LinearLayout.class);
    // The class passed must match what the layout declares for the id: an ImageView for the head
    // and, two lines down, the app's MyRatingBar for the rating bar.
    target.itemMyJourneyTypeSubstituteHead = Utils.findRequiredViewAsType(source, R.id.item_my_journey_type_substitute_head, "field 'itemMyJourneyTypeSubstituteHead'", ImageView.class);
    target.itemMyJourneyTypeSubstituteName = Utils.findRequiredViewAsType(source, R.id.item_my_journey_type_substitute_name, "field 'itemMyJourneyTypeSubstituteName'", TextView.class);
    target.itemMyJourneyTypeSubstituteRatingBar = Utils.findRequiredViewAsType(source, R.id.item_my_journey_type_substitute_rating_bar, "field 'itemMyJourneyTypeSubstituteRatingBar'", MyRatingBar.class);
    target.itemMyJourneyTypeSubstituteMessage = Utils.findRequiredViewAsType(source, R.id.item_my_journey_type_substitute_message, "field 'itemMyJourneyTypeSubstituteMessage'", TextView.class);
    target.itemMyJourneyTypeSubstituteDistance = Utils.findRequiredViewAsType(source, R.id.item_my_journey_type_substitute_distance, "field 'itemMyJourneyTypeSubstituteDistance'", TextView.class);
    target.itemMyJourneyTypeSubstituteTime = Utils.findRequiredViewAsType(source, R.id.item_my_journey_type_substitute_time, "field 'itemMyJourneyTypeSubstituteTime'", TextView.class);
    target.itemMyJourneyTypeSubstituteNumber = Utils.findRequiredViewAsType(source, R.id.item_my_journey_type_substitute_number, "field 'itemMyJourneyTypeSubstituteNumber'", TextView.class);
    target.itemMyJourneyTypeSubstituteAmount = Utils.findRequiredViewAsType(source, R.id.item_my_journey_type_substitute_amount, "field 'itemMyJourneyTypeSubstituteAmount'", TextView.class);
    target.itemMyJourneyTypeSubstituteNative = Utils.findRequiredViewAsType(source, R.id.item_my_journey_type_substitute_native, "field 'itemMyJourneyTypeSubstituteNative'", TextView.class);
    target.itemMyJourneyTypeSubstituteAge = Utils.findRequiredViewAsType(source, R.id.item_my_journey_type_substitute_age, "field 'itemMyJourneyTypeSubstituteAge'", TextView.class);
    target.itemMyJourneyTypeSubstituteCancel = Utils.findRequiredViewAsType(source, R.id.item_my_journey_type_substitute_cancel, "field 'itemMyJourneyTypeSubstituteCancel'", TextView.class);
    target.itemMyJourneyTypeSubstituteCall = Utils.findRequiredViewAsType(source, R.id.item_my_journey_type_substitute_call, "field 'itemMyJourneyTypeSubstituteCall'", TextView.class);
    target.itemMyJourneyTypeSubstituteButtonLin = Utils.findRequiredViewAsType(source, R.id.item_my_journey_type_substitute_button_lin, "field 'itemMyJourneyTypeSubstituteButtonLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local before the field is cleared, so the lines below can still
    // null out its views after this binding has let go of it.
    MyJourneyAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each instance can be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the views. After this the holder's fields must not be read
    // until it is bound again.
    target.itemMyJourneyType = null;
    target.itemMyJourneyTime = null;
    target.itemMyJourneyStatus = null;
    target.itemMyJourneyStart = null;
    target.itemMyJourneyEnd = null;
    target.itemMyJourneyPay = null;
    target.itemMyJourneyPayLin = null;
    target.itemMyJourneyTypeCarLin = null;
    target.itemMyJourneyTypeSubstituteLin = null;
    target.itemMyJourneyTypeSubstituteHead = null;
    target.itemMyJourneyTypeSubstituteName = null;
    target.itemMyJourneyTypeSubstituteRatingBar = null;
    target.itemMyJourneyTypeSubstituteMessage = null;
    target.itemMyJourneyTypeSubstituteDistance = null;
    target.itemMyJourneyTypeSubstituteTime = null;
    target.itemMyJourneyTypeSubstituteNumber = null;
    target.itemMyJourneyTypeSubstituteAmount = null;
    target.itemMyJourneyTypeSubstituteNative = null;
    target.itemMyJourneyTypeSubstituteAge = null;
    target.itemMyJourneyTypeSubstituteCancel = null;
    target.itemMyJourneyTypeSubstituteCall = null;
    target.itemMyJourneyTypeSubstituteButtonLin = null;
  }
}
