/*
 * Connects SelectCityActivity's annotated fields to the views in its layout, wires the search
 * button to onViewClicked, and undoes both in unbind. Each lookup is by resource id and throws if
 * the view is missing or of the wrong type, naming the field or method in the message. unbind may
 * run only once, because target is cleared on the first call and the second call throws.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.widget.city.SideLetterBar;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  /**
   * Kept so that unbind can remove the click listener from the search button.
   */
  private View view7f090336;

  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Binding against the window's decor view makes the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    target.selectCityInput = Utils.findRequiredViewAsType(source, R.id.select_city_input, "field 'selectCityInput'", EditText.class);
    target.selectCityAllCityList = Utils.findRequiredViewAsType(source, R.id.select_city_all_city_list, "field 'selectCityAllCityList'", ListView.class);
    target.selectCityLetterTv = Utils.findRequiredViewAsType(source, R.id.select_city_letter_tv, "field 'selectCityLetterTv'", TextView.class);
    target.selectCityResultCityList = Utils.findRequiredViewAsType(source, R.id.select_city_result_city_list, "field 'selectCityResultCityList'", ListView.class);
    target.selectCityLetterOverlay = Utils.findRequiredViewAsType(source, R.id.select_city_letter_overlay, "field 'selectCityLetterOverlay'", TextView.class);
    target.selectCityLetterBar = Utils.findRequiredViewAsType(source, R.id.select_city_letter_bar, "field 'selectCityLetterBar'", SideLetterBar.class);
    target.selectCityResultNull = Utils.findRequiredViewAsType(source, R.id.select_city_result_null, "field 'selectCityResultNull'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_city_search, "method 'onViewClicked'");
    view7f090336 = view;
    // The debouncing listener ignores repeat taps that arrive before the previous one is handled,
    // so one tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectCityInput = null;
    target.selectCityAllCityList = null;
    target.selectCityLetterTv = null;
    target.selectCityResultCityList = null;
    target.selectCityLetterOverlay = null;
    target.selectCityLetterBar = null;
    target.selectCityResultNull = null;

    // Removing the listener drops the reference the anonymous listener holds to the activity.
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
  }
}
