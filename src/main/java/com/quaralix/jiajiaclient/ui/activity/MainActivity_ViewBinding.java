/*
 * Connects MainActivity's view fields and click handling to the inflated layout, and disconnects
 * them again. The constructor looks up each required view under the given root, casts it to the
 * field's declared type and stores it on the activity. Ten clickable views get a debouncing
 * listener that passes the clicked view to onViewClicked, and each of those views is also kept in
 * a field of this class. unbind() later nulls the activity's fields and removes those listeners,
 * so it must follow construction and can succeed only once.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.widget.HeightChangeViewPager;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets this to null, which is how a second
   * unbind() is detected.
   */
  private MainActivity target;

  /**
   * Views with click listeners are kept here so unbind() can remove the listeners; the
   * main_personal view is held both here and in the activity's mainPersonal field.
   */
  private View view2131296929;

  private View view2131296934;

  private View view2131296923;

  private View view2131296935;

  private View view2131296924;

  private View view2131296918;

  private View view2131296917;

  private View view2131296915;

  private View view2131296921;

  private View view2131296922;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * every required lookup throws.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source or the view has the wrong type; the
   * quoted description names the field or method in that error message.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // main_personal is both bound to a field and given a click handler, so its description
    // mentions both, and the raw view is cast separately on the next line.
    view = Utils.findRequiredView(source, R.id.main_personal, "field 'mainPersonal' and method 'onViewClicked'");
    target.mainPersonal = Utils.castView(view, R.id.main_personal, "field 'mainPersonal'", ImageView.class);
    view2131296929 = view;
    // The debouncing listener ignores a second click that arrives right after one already being
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings with no click handling; the class argument makes the cast checked, so a
    // layout change that swaps a view's type fails here instead of at first use.
    target.mainDrawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'mainDrawerLayout'", DrawerLayout.class);
    target.mainRadioGroup = Utils.findRequiredViewAsType(source, R.id.main_radio_group, "field 'mainRadioGroup'", RadioGroup.class);
    target.mainDrawerLeft = Utils.findRequiredViewAsType(source, R.id.main_drawer_left, "field 'mainDrawerLeft'", LinearLayout.class);
    target.mainMapView = Utils.findRequiredViewAsType(source, R.id.main_map_view, "field 'mainMapView'", MapView.class);
    target.mainMarqueeViewLin = Utils.findRequiredViewAsType(source, R.id.main_marqueeView_lin, "field 'mainMarqueeViewLin'", LinearLayout.class);
    target.mainMarqueeView = Utils.findRequiredViewAsType(source, R.id.main_marqueeView, "field 'mainMarqueeView'", MarqueeView.class);
    target.mainStartPoi = Utils.findRequiredViewAsType(source, R.id.main_start_poi, "field 'mainStartPoi'", TextView.class);
    target.mainStartPoiLin = Utils.findRequiredViewAsType(source, R.id.main_start_poi_lin, "field 'mainStartPoiLin'", LinearLayout.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, "field 'mainViewPager'", HeightChangeViewPager.class);
    target.mainDrawerLeftPersonalImage = Utils.findRequiredViewAsType(source, R.id.main_drawer_left_personal_image, "field 'mainDrawerLeftPersonalImage'", ImageView.class);
    target.mainDrawerLeftPersonalPhone = Utils.findRequiredViewAsType(source, R.id.main_drawer_left_personal_phone, "field 'mainDrawerLeftPersonalPhone'", TextView.class);
    target.mainDrawerLeftBanner = Utils.findRequiredViewAsType(source, R.id.main_drawer_left_banner, "field 'mainDrawerLeftBanner'", Banner.class);
    target.mainMapRel = Utils.findRequiredViewAsType(source, R.id.main_map_rel, "field 'mainMapRel'", RelativeLayout.class);
    // The remaining nine views are click targets only: no activity field references them, and all
    // of them call the same onViewClicked, which must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.main_scan, "method 'onViewClicked'");
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_key_order, "method 'onViewClicked'");
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_security, "method 'onViewClicked'");
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_location, "method 'onViewClicked'");
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_drawer_left_my_journey, "method 'onViewClicked'");
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_drawer_left_discount, "method 'onViewClicked'");
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_drawer_left_account, "method 'onViewClicked'");
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_drawer_left_service, "method 'onViewClicked'");
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_drawer_left_setting, "method 'onViewClicked'");
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field first makes any second call fail with
    // IllegalStateException instead of touching the activity again.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so activity code that
    // runs after unbind sees null views.
    target.mainPersonal = null;
    target.mainDrawerLayout = null;
    target.mainRadioGroup = null;
    target.mainDrawerLeft = null;
    target.mainMapView = null;
    target.mainMarqueeViewLin = null;
    target.mainMarqueeView = null;
    target.mainStartPoi = null;
    target.mainStartPoiLin = null;
    target.mainViewPager = null;
    target.mainDrawerLeftPersonalImage = null;
    target.mainDrawerLeftPersonalPhone = null;
    target.mainDrawerLeftBanner = null;
    target.mainMapRel = null;

    // Removing each listener breaks the link from the view back to the activity captured inside
    // the anonymous listener.
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
  }
}
