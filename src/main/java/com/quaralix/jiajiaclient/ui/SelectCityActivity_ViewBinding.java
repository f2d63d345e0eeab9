/*
 * Binds the six views that SelectCityActivity declares with @BindView, looking up each id under
 * the given root and casting it to the field's type. Construction throws if any view is absent or
 * has the wrong type. unbind sets those fields to null once and throws if it is called again.
 */
package com.quaralix.jiajiaclient.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.widget.city.SideLetterBar;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Defaults the root to the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
    this.target = target;

    target.selectAllCity = Utils.findRequiredViewAsType(source, R.id.select_all_city, "field 'selectAllCity'", ListView.class);
    target.tvLetterOverlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'tvLetterOverlay'", TextView.class);
    // The layout's side_letter_bar must be a SideLetterBar, or this typed lookup throws.
    target.sideLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'sideLetterBar'", SideLetterBar.class);
    target.loactionEdit = Utils.findRequiredViewAsType(source, R.id.loaction_edit, "field 'loactionEdit'", EditText.class);
    target.selectResultCity = Utils.findRequiredViewAsType(source, R.id.select_result_city, "field 'selectResultCity'", ListView.class);
    target.selectResultNull = Utils.findRequiredViewAsType(source, R.id.select_result_null, "field 'selectResultNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind is caught by the check above.
    this.target = null;

    target.selectAllCity = null;
    target.tvLetterOverlay = null;
    target.sideLetterBar = null;
    target.loactionEdit = null;
    target.selectResultCity = null;
    target.selectResultNull = null;
  }
}
