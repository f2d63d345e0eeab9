/*
 * Binds MyJourneyActivity's title bar, radio group and pager from the layout, and clears them on
 * unbind; there are no click bindings. Each lookup throws if a view is missing or has another
 * type. The one-argument constructor searches the window's decor view, so the content view must be
 * set first.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.widget.TitleBar;

public class MyJourneyActivity_ViewBinding implements Unbinder {
  private MyJourneyActivity target;

  public MyJourneyActivity_ViewBinding(MyJourneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyJourneyActivity_ViewBinding(MyJourneyActivity target, View source) {
    this.target = target;

    target.myJourneyTitleBar = Utils.findRequiredViewAsType(source, R.id.my_journey_title_bar, "field 'myJourneyTitleBar'", TitleBar.class);
    target.myJourneyGroup = Utils.findRequiredViewAsType(source, R.id.my_journey_group, "field 'myJourneyGroup'", RadioGroup.class);
    target.myJourneyViewPage = Utils.findRequiredViewAsType(source, R.id.my_journey_view_pager, "field 'myJourneyViewPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyJourneyActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myJourneyTitleBar = null;
    target.myJourneyGroup = null;
    target.myJourneyViewPage = null;
  }
}
