/*
 * Runs the main screen: a map, a three-page trip pager kept in step with a radio group, a side
 * drawer, a banner and a scrolling notice bar. The pickup point comes from a location fix, a
 * picked POI or a server lookup after the user drags the map. It is stored in the public start*
 * fields. siteOrLocation then turns the city name into startCityCode and calls setStartPoi, which
 * tells the fragment on the current page and, on page 0, asks the server whether that city is
 * open. Each onResume reloads profile, banner, notices and totals once a token is stored.
 */
package com.quaralix.jiajiaclient.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.LogUtils;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.adapter.MainFragmentPagerAdapter;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.base.MyApp;
import com.quaralix.jiajiaclient.model.AllMessage;
import com.quaralix.jiajiaclient.model.EventMessage;
import com.quaralix.jiajiaclient.model.HomeBannerBean;
import com.quaralix.jiajiaclient.model.HomeNoticeBean;
import com.quaralix.jiajiaclient.model.LoginVerificationBean;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.network.VersionUpdatingUtil;
import com.quaralix.jiajiaclient.ui.fragment.CityFragment;
import com.quaralix.jiajiaclient.ui.fragment.IntercityFragment;
import com.quaralix.jiajiaclient.ui.fragment.SubstituteFragment;
import com.quaralix.jiajiaclient.util.AppUtils;
import com.quaralix.jiajiaclient.util.BottomDialogUtil;
import com.quaralix.jiajiaclient.util.CentralDialogUtil;
import com.quaralix.jiajiaclient.util.JPushSetAlias;
import com.quaralix.jiajiaclient.util.MapGraphUtil;
import com.quaralix.jiajiaclient.util.MapPathPlanningUtil;
import com.quaralix.jiajiaclient.util.MyGlide;
import com.quaralix.jiajiaclient.util.NotificationsUtils;
import com.quaralix.jiajiaclient.util.PermissionManager;
import com.quaralix.jiajiaclient.util.PrivacyDialogUtil;
import com.quaralix.jiajiaclient.util.SpHelper;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.util.UniversalDialogUtil;
import com.quaralix.jiajiaclient.widget.HeightChangeViewPager;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Listens to the radio group so a tapped tab turns the pager, and to the map camera so a drag ends
 * in a reverse lookup of the new centre.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
    AMap.OnCameraChangeListener {
  @BindView(R.id.main_view_pager) HeightChangeViewPager mainViewPager;
  @BindView(R.id.main_radio_group) RadioGroup mainRadioGroup;
  @BindView(R.id.main_map_view) MapView mainMapView;
  @BindView(R.id.main_map_rel) RelativeLayout mainMapRel;
  @BindView(R.id.main_start_poi) TextView mainStartPoi;
  @BindView(R.id.main_start_poi_lin) LinearLayout mainStartPoiLin;
  @BindView(R.id.main_drawer_layout) DrawerLayout mainDrawerLayout;
  @BindView(R.id.main_drawer_left) LinearLayout mainDrawerLeft;
  @BindView(R.id.main_drawer_left_personal_image) ImageView mainDrawerLeftPersonalImage;
  @BindView(R.id.main_drawer_left_personal_phone) TextView mainDrawerLeftPersonalPhone;
  @BindView(R.id.main_drawer_left_banner) Banner mainDrawerLeftBanner;
  @BindView(R.id.main_marqueeView) MarqueeView mainMarqueeView;
  @BindView(R.id.main_marqueeView_lin) LinearLayout mainMarqueeViewLin;
  @BindView(R.id.main_personal) ImageView mainPersonal;

  /**
   * Taken from mainMapView in initView; every later map call goes through it, so initView must run
   * before initListener or initLocation.
   */
  private AMap aMap;
  /**
   * Mirrors the pager index: 0, 1 or 2. setStartPoi switches on it, so it must be set before
   * setStartPoi is called.
   */
  private int tripType = 0;
  private CityFragment cityFragment;
  private IntercityFragment intercityFragment;
  private SubstituteFragment substituteFragment;
  private MainFragmentPagerAdapter pagerAdapter;
  /**
   * Both flags are public. Only isIntercityOpen is written here, by the answer from
   * getIntercityOpen.
   */
  public boolean isCityOpen;
  public boolean isIntercityOpen;
  private RelativeLayout.LayoutParams layoutParams;
  /**
   * Pickup state shared with the fragments through public access. startCityName starts as a fixed
   * city name until a fix or a pick replaces it; the other strings start empty.
   */
  public String startPoi = "";
  public String startCityCode = "";
  public String startCityName = "北京市";
  public String startCityAreaCode = "";
  /**
   * Null until initLocation, getStartPoi or a successful locationOrSite sets it; locationOrSite's
   * failure path recentres on it.
   */
  public LatLng startLatLng;//当前选择的起点位置
  // 未支付的市内订单只提示一次
  private boolean isCityPayFirst = true;
  // 推送
  private boolean isJPushInter = false;

  @Override protected int getLayoutId() {
    return R.layout.activity_main;
  }

  /**
   * Builds the screen once: map margin, drawer, map SDK and pager. Then it asks for location
   * access and shows the first-run privacy dialog.
   */
  @Override protected void initView() {
    EventBus.getDefault().register(this);
    // The same LayoutParams object is kept and mutated later in onPageSelected; dp_30 here matches
    // page 0, which the pager shows first.
    layoutParams = (RelativeLayout.LayoutParams) mainMapRel.getLayoutParams();
    layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp_30);
    mainMapRel.setLayoutParams(layoutParams);
    // Locked closed so a swipe cannot open the drawer. openDrawer from the avatar button still
    // works, so only logged-in users reach the drawer items.
    mainDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    // 设置左侧边栏宽度
    ViewGroup.LayoutParams params = mainDrawerLeft.getLayoutParams();
    // Integer division comes first, so on a 1081 px screen the width is 1081 / 4 = 270, times 3 =
    // 810 px.
    params.width = AppUtils.getScreenWidth(this) / 4 * 3;
    mainDrawerLeft.setLayoutParams(params);
    // The map SDK's privacy flags are set before MapView.onCreate below builds the map.
    MapsInitializer.updatePrivacyShow(this,true,true);
    MapsInitializer.updatePrivacyAgree(this,true);

    // The MapView gets the activity's lifecycle calls here and in onResume, onPause and onDestroy;
    // it only works while these stay forwarded.
    mainMapView.onCreate(savedInstanceState);
    if (aMap == null) {
      aMap = mainMapView.getMap();
    }
    UiSettings uiSettings = aMap.getUiSettings();
    uiSettings.setZoomControlsEnabled(false);
    aMap.setTrafficEnabled(SpHelper.isOpenMapRoad());
    intercityFragment = new IntercityFragment();
    cityFragment = new CityFragment();
    substituteFragment = new SubstituteFragment();
    List<Fragment> fragmentList = new ArrayList<>();
    // List order sets the pager index: intercity is page 0, city is page 1 and substitute is page 2.
    fragmentList.add(intercityFragment);
    fragmentList.add(cityFragment);
    fragmentList.add(substituteFragment);
    mainViewPager.setScroll(true);
    pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
    mainViewPager.setAdapter(pagerAdapter);
    // With a limit equal to the page count (3), all three fragments stay alive, so setStartPoi and
    // userTokenInfo can call any of them whatever page is showing.
    mainViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    // 判断位置信息权限是否开启
    checkLocationIsOpen();
    // 第一次弹出隐私政策
    showPrivacyDialog();
  }

  //------------------------------------------------------------------------------
  // 权限
  public void checkLocationIsOpen() {
    // Below Android M the runtime check is skipped and location is requested directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // Each granted entry of permissions1 calls getPermissionsLocation in turn. The first denied
      // entry shows the explanation dialog and ends the loop, so later entries are not checked.
      for (String method : PermissionManager.permissions1) {
        int permission = ContextCompat.checkSelfPermission(MainActivity.this, method);
        // 没有权限
        if (permission == PackageManager.PERMISSION_DENIED) {
          // Only the confirm button goes on to getPermissionsLocation. Cancel just closes the
          // dialog and leaves location off.
          new UniversalDialogUtil.Builder().setContext(this)
              .setTitle("位置信息")
              .setDetail("下单需要获取你当前位置信息，是否同意？")
              .setTitleVisible(true)
              .build()
              .setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                @Override public void setOnCancelClickListener(AlertDialog dialog) {
                  dialog.dismiss();
                }

                @Override public void setOnConfirmClickListener(AlertDialog dialog) {
                  dialog.dismiss();
                  getPermissionsLocation();
                }

                @Override public void setOnCancelListener() {

                }
              });
          return;
        } else {
          getPermissionsLocation();
        }
      }
    } else {
      getPermissionsLocation();
    }
  }

  private void showPrivacyDialog() {
    // The stored first-run flag gates the dialog. It is cleared only on confirm, so the dialog
    // comes back on every launch until the user agrees.
    if (SpHelper.getIsFirstPermission()) {
      new PrivacyDialogUtil(this).setOnTextViewClickListener(new PrivacyDialogUtil.onListener() {
        @Override public void setOnCancelClickListener(AlertDialog dialog) {
          // Declining ends the process, not just this activity, so the app cannot be used without
          // agreeing.
          MainActivity.this.finish();
          System.exit(0);
        }

        @Override public void setOnConfirmClickListener(AlertDialog dialog) {
          dialog.dismiss();
          SpHelper.setIsFirstPermission(false);
        }
      });
    }
  }
  //------------------------------------------------------------------------------
  // 多边形
  private Polygon polygon, polygon1;

  /**
   * Draws two sample shapes on the map: a five-point polygon, and a four-point polygon with a
   * three-point hole. The returned Polygon objects are kept in polygon and polygon1.
   */
  private void PolygonOptionsView() {
    List<LatLng> polygonOptionsData = new ArrayList<>();
    LatLng a = new LatLng(34.71946158677379, 113.76990734615457);
    LatLng b = new LatLng(34.721034584837234, 113.7722931710325);
    LatLng c = new LatLng(34.72501379460803, 113.77166553413376);
    LatLng d = new LatLng(34.725462408183425, 113.76518397616015);
    LatLng e = new LatLng(34.71900301968662, 113.76328094889664);
    polygonOptionsData.add(a);
    polygonOptionsData.add(b);
    polygonOptionsData.add(c);
    polygonOptionsData.add(d);
    polygonOptionsData.add(e);
    polygon = MapGraphUtil.setPolygonGraph(this, aMap, polygonOptionsData);

    // 带空洞的多边形：外围四个坐标点，空洞三个坐标点
    List<LatLng> latLngs = new ArrayList<LatLng>();
    LatLng a1 = new LatLng(34.713979559386594, 113.77280010852765);
    LatLng b1 = new LatLng(34.70770669538638, 113.77449660570055);
    LatLng c1 = new LatLng(34.70810468911656, 113.76766099614302);
    LatLng d1 = new LatLng(34.71250343964254, 113.76672758742181);
    latLngs.add(a1);
    latLngs.add(b1);
    latLngs.add(c1);
    latLngs.add(d1);
    List<LatLng> latLngs1 = new ArrayList<LatLng>();
    LatLng a2 = new LatLng(34.711458344163475, 113.76866950671537);
    LatLng b2 = new LatLng(34.709584194724805, 113.7714710739835);
    LatLng c2 = new LatLng(34.70920935974126, 113.77000256457298);
    latLngs1.add(a2);
    latLngs1.add(b2);
    latLngs1.add(c2);
    // The first list is the outer ring and the second is the hole cut out of it.
    polygon1 = MapGraphUtil.setPolygonGraphHoles(this, aMap, latLngs, latLngs1);
  }
  //------------------------------------------------------------------------------
  // 初始化数据

  @Override protected void initData() {
    // The false argument is passed to VersionUpdatingUtil.post as given. The notification check
    // runs right after.
    VersionUpdatingUtil.post(this, false);
    initNotifications();
  }

  // 通知
  private void initNotifications() {
    // Only when notifications are off does a dialog offer the system settings page through
    // NotificationsUtils.gotoSet.
    if (!NotificationsUtils.isNotificationEnabled(this)) {
      showDialogs("通知权限", "您没有开启通知权限，不能及时收到新的消息，是否去开启？", true).setOnTextViewClickListener(
          new UniversalDialogUtil.onListener() {
            @Override public void setOnCancelClickListener(AlertDialog dialog) {
              dialog.dismiss();
            }

            @Override public void setOnConfirmClickListener(AlertDialog dialog) {
              dialog.dismiss();
              NotificationsUtils.gotoSet(MainActivity.this);
            }

            @Override public void setOnCancelListener() {

            }
          });
    }
  }

  @Override protected void onResume() {
    super.onResume();
    mainMapView.onResume();
    // An empty token means logged out. Only the drawer label changes then; profile, banner,
    // notices and the order service are fetched only when logged in.
    if (SpHelper.getUserInfo().getAccessToken().isEmpty()) {
      mainDrawerLeftPersonalPhone.setText("未登录");
    } else {
      // The push alias is set once for each activity instance, since isJPushInter is never reset.
      // The four requests below run again on every resume.
      if (!isJPushInter) {
        // 极光推送设置别名
        JPushSetAlias.JPushInterfaceState();
        JPushSetAlias.setAlias(SpHelper.getUserInfo().getId());
        isJPushInter = true;
      }
      // 用户基本信息
      userTokenInfo();
      // 用户轮播图
      userHomeBanner();
      // 公告
      userHomeNotice();
      // 开启长连接
      connectService();
    }
    // 累计信息
    userHomeAllMessage();
  }

  //------------------------------------------------------------------------------

  @Override protected void initListener() {
    // The radio group and the pager drive each other: a tap moves the pager in onCheckedChanged,
    // and a swipe checks the radio button in onPageSelected.
    mainRadioGroup.setOnCheckedChangeListener(this);
    mainViewPager.setOnMyPageChangeListener(new HeightChangeViewPager.OnMyPageChangeListener() {
      @Override public void onPageSelected(int position) {
        // The listener is removed while check() runs so that onCheckedChanged does not fire again
        // and repeat setCurrentItem and setStartPoi. It is put back at the end of this method.
        mainRadioGroup.setOnCheckedChangeListener(null);
        tripType = position;
        // Page 0 keeps the map's bottom margin at dp_30; pages 1 and 2 raise it to dp_80. The
        // shared layoutParams is mutated and applied again each time.
        switch (position) {
          case 0:
            mainRadioGroup.check(R.id.main_radio_intercity);
            layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp_30);
            mainMapRel.setLayoutParams(layoutParams);
            break;
          case 1:
            mainRadioGroup.check(R.id.main_radio_city);
            layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp_80);
            mainMapRel.setLayoutParams(layoutParams);
            break;
          case 2:
            mainRadioGroup.check(R.id.main_radio_substitute);
            layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp_80);
            mainMapRel.setLayoutParams(layoutParams);
            break;
        }
        // Pushes the current pickup to the page just selected. On page 0 this also checks again
        // whether intercity service is open.
        setStartPoi();
        mainRadioGroup.setOnCheckedChangeListener(MainActivity.this);
      }

      @Override public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {

      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });

    aMap.setOnPolylineClickListener(new AMap.OnPolylineClickListener() {
      @Override public void onPolylineClick(Polyline polyline) {

      }
    });
    // The camera listener is attached only when the map is touched. Moves done in code before any
    // touch, such as the first location fix, do not start a lookup.
    aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
      @Override public void onTouch(MotionEvent motionEvent) {
        // Attaching again on each touch is harmless; getStartPoi detaches it so a picked POI is
        // not overwritten by a reverse lookup.
        aMap.setOnCameraChangeListener(MainActivity.this);
      }
    });
  }
  //------------------------------------------------------------------------------
  // 定位

  @Override protected void initLocation(AMapLocation aMapLocation) {
    // An error code of 0 is a successful fix. Any other code leaves all pickup fields and the map
    // as they were.
    if (aMapLocation.getErrorCode() == 0) {
      startLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
      // 移动地图中心
      MapPathPlanningUtil.onCentreRatio(startLatLng, aMap, 16);
      startPoi = aMapLocation.getAoiName();
      startCityName = aMapLocation.getCity();
      startCityAreaCode = aMapLocation.getAdCode();
      // Asks the server for the city code of the city just found. Its reply calls setStartPoi, so
      // the fragments are updated only once that code is known.
      siteOrLocation(startCityName);
      mainStartPoi.setText(startPoi);
      // 显示起点
      if (mainStartPoiLin.getVisibility() == View.GONE) {
        mainStartPoiLin.setVisibility(View.VISIBLE);
      }
    }
  }

  //--------------------------------------------------------------------------------------------------
  // 跑马灯
  @Override public void onStart() {
    super.onStart();
    // The notice marquee scrolls only between onStart and onStop, while the screen is visible.
    mainMarqueeView.startFlipping();
  }

  @Override public void onStop() {
    super.onStop();
    mainMarqueeView.stopFlipping();
  }

  @Override public void onPause() {
    super.onPause();
    mainMapView.onPause();
  }

  @Override protected void onDestroy() {
    // The map view is destroyed before super.onDestroy. The order service is unbound only when
    // both the app's service reference and serviceConnection exist, and the app-wide reference is
    // then cleared.
    mainMapView.onDestroy();
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    if (MyApp.getInstance().getBaseOrderService() != null && serviceConnection != null) {
      unbindService(serviceConnection);
      MyApp.getInstance().orderService = null;
      stopService();
    }
  }

  //------------------------------------------------------------------------------

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Each result goes to PermissionManager first, then to the checks below.
    PermissionManager.getInstance().onActivityResult(requestCode, resultCode, data);
    // 设置页返回后刷新路况显示
    if (requestCode == 1090 && resultCode == 1020) {
      aMap.setTrafficEnabled(SpHelper.isOpenMapRoad());
    }
    // 1100 is the request code used for DiscountSelectActivity. Result 1120 with extra type 2
    // moves to page 1; any other type, or a missing one (default 0), moves to page 0.
    if (requestCode == 1100 && resultCode == 1120) {
      // getIntExtra is called on data directly, so this branch expects that screen to send an
      // Intent back with result 1120.
      if (data.getIntExtra("type", 0) == 2) {
        mainViewPager.setCurrentItem(1);
      } else {
        mainViewPager.setCurrentItem(0);
      }
    }
  }

  @OnClick({
          R.id.main_personal,
          R.id.main_security,
          R.id.main_scan,
          R.id.main_key_order,
          R.id.main_drawer_left_account,
          R.id.main_drawer_left_service,
          R.id.main_drawer_left_setting,
          R.id.main_drawer_left_discount,
          R.id.main_drawer_left_my_journey,
          R.id.main_location
  }) public void onViewClicked(View view) {
    // main_personal, main_security, main_scan and main_key_order each check the token first and
    // send logged-out users to LoginVerificationActivity.
    switch (view.getId()) {
      case R.id.main_location:
        getPermissionsLocation();
        break;
      case R.id.main_personal:
        if (StringUtil.isEmpty(SpHelper.getUserInfo().getAccessToken())) {
          startActivity(new Intent(this, LoginVerificationActivity.class));
        } else {
          mainDrawerLayout.openDrawer(Gravity.LEFT);
        }
        break;
      case R.id.main_security:
        if (StringUtil.isEmpty(SpHelper.getUserInfo().getAccessToken())) {
          startActivity(new Intent(this, LoginVerificationActivity.class));
        } else {
          startActivity(new Intent(this, SecurityCenterActivity.class));
        }
        break;
      case R.id.main_scan:
        if (StringUtil.isEmpty(SpHelper.getUserInfo().getAccessToken())) {
          startActivity(new Intent(this, LoginVerificationActivity.class));
        } else {
          openScanCode();
        }
        break;
      case R.id.main_key_order:
        if (StringUtil.isEmpty(SpHelper.getUserInfo().getAccessToken())) {
          startActivity(new Intent(this, LoginVerificationActivity.class));
        } else {
          startActivity(new Intent(this, KeyOrderActivity.class));
        }
        break;
      case R.id.main_drawer_left_my_journey:
        // Drawer items need no login check, since the drawer only opens for a logged-in user.
        startActivity(new Intent(this, MyJourneyActivity.class));
        mainDrawerLayout.closeDrawer(Gravity.LEFT);
        break;
      case R.id.main_drawer_left_account:
        startActivity(new Intent(this, AccountSecurityActivity.class));
        mainDrawerLayout.closeDrawer(Gravity.LEFT);
        break;
      case R.id.main_drawer_left_service:
        showDialogs("联系客服", "为了更好的服务，您的通话可能会被录音！", true, true).setOnTextViewClickListener(
            new UniversalDialogUtil.onListener() {
              @Override public void setOnCancelClickListener(AlertDialog dialog) {
                dialog.dismiss();
              }

              @Override public void setOnConfirmClickListener(AlertDialog dialog) {
                dialog.dismiss();
                callServicePhone();
              }

              @Override public void setOnCancelListener() {

              }
            });
        break;
      case R.id.main_drawer_left_setting:
        // Started with request code 1090 so that onActivityResult can reload the traffic layer
        // when SettingActivity answers with 1020. The current city name and code go along as
        // extras.
        startActivityForResult(new Intent(this, SettingActivity.class).putExtra("city", startCityName)
            .putExtra("city_code", startCityCode), 1090);
        mainDrawerLayout.closeDrawer(Gravity.LEFT);
        break;
      case R.id.main_drawer_left_discount:
        // Request code 1100 pairs with the page switch handled in onActivityResult.
        startActivityForResult(new Intent(this, DiscountSelectActivity.class).putExtra("type", true), 1100);
        mainDrawerLayout.closeDrawer(Gravity.LEFT);
        break;
    }
  }

  //--------------------------------------------------------------------------------------------------
  // 显示新人礼包弹框

  private void showNewUserWelfare() {
    // All three callbacks are empty, so taps on this dialog do nothing beyond what
    // CentralDialogUtil does on its own.
    new CentralDialogUtil.Builder().setType(1).setContext(this).build().setOnWelfareClickListener(
        new CentralDialogUtil.OnWelfareListener() {
          @Override public void setOnCancelClickListener(AlertDialog dialog) {

          }

          @Override public void setOnCancelListener() {

          }

          @Override public void setOnConfirmClickListener(AlertDialog dialog) {

          }
        });
  }

  //--------------------------------------------------------------------------------------------------
  // 未支付订单提醒
  private void showOrderPay() {
    // The unpaid order id comes from the stored user info that userTokenInfo saved just before
    // calling this, and it is sent as a string with type true. Cancel does nothing here.
    new BottomDialogUtil(this, 4).setOnOrderPayClickListener(new BottomDialogUtil.OnOrderPayClickListener() {
      @Override public void setOnPayClickListener(Dialog dialog) {
        startActivity(
                new Intent(MainActivity.this, CityOrderDetailActivity.class).putExtra("id",
                        String.valueOf(SpHelper.getUserInfo().getIsNotPayOrderId())).putExtra("type", true));
      }

      @Override public void setOnCancelClickListener(Dialog dialog) {

      }
    });
  }


  /**
   * Plans a driving route between two fixed points and uses R.mipmap.qd and R.mipmap.zd as the
   * end-point markers.
   */
  private void onDriveRoute() {
    LatLng startPoint = new LatLng(34.75879529031398, 113.77684582684324);
    LatLng endPoint = new LatLng(33.63685684946517, 114.69081391308592);
    MapPathPlanningUtil mapPathPlanningUtil = new MapPathPlanningUtil(this, aMap);
    mapPathPlanningUtil.onDriveRouteMore(startPoint, endPoint, R.mipmap.qd, R.mipmap.zd);
  }

  //--------------------------------------------------------------------------------------------------
  // 设置位置
  private void setStartPoi() {
    // Tells the fragment for tripType about the pickup. Only page 0 also asks whether the service
    // is open, using whatever startCityCode holds at that moment.
    switch (tripType) {
      case 0:
        intercityFragment.setStartSite();
        // Runs after setStartSite, so it uses the startCityCode that siteOrLocation last stored.
        getIntercityOpen();
        break;
      case 1:
        cityFragment.setStartSite();
        break;
      case 2:
        substituteFragment.setStartSite();
        break;
    }
  }

  public void getStartPoi(PoiItem startPoiItem, String adName, String adAreaName) {
    // Detached before recentring so that the camera move below does not start locationOrSite and
    // replace the POI the user chose. The next map touch attaches it again.
    aMap.setOnCameraChangeListener(null);
    startLatLng = new LatLng(startPoiItem.getLatLonPoint().getLatitude(),
            startPoiItem.getLatLonPoint().getLongitude());
    // 移动地图中心
    MapPathPlanningUtil.onCentreRatio(startLatLng, aMap, 16);
    startPoi = startPoiItem.getTitle();
    mainStartPoi.setText(startPoi);
    // The code passed in is stored at once, but the siteOrLocation call at the end overwrites
    // startCityCode with the server's adcode when that reply parses.
    startCityCode = adAreaName;
    startCityName = adName;
    startCityAreaCode = startPoiItem.getAdCode();
    // 显示起点
    if (mainStartPoiLin.getVisibility() == View.GONE) {
      mainStartPoiLin.setVisibility(View.VISIBLE);
    }
    // Called last, after every start field is set, because its reply calls setStartPoi and the
    // fragments read the finished state.
    siteOrLocation(startCityName);
  }

  //--------------------------------------------------------------------------------------------------
  /**
   * 经纬度获取站点
   */
  private void locationOrSite(final LatLng latLng) {
    // Longitude goes before latitude. Start fields change only when the reply has all three
    // values.
    MyRequest.locationOrSite(this, String.valueOf(latLng.longitude), String.valueOf(latLng.latitude),
            new RequestCallBack() {
              @Override public void response(int code, String body) {
                try {
                  Log.e("response: ", body);
                  // A missing key makes getString throw, which lands in the catch below. So a
                  // missing field and an empty one both end as "未知区域".
                  JSONObject jsonObject = new JSONObject(body);
                  // 地址为空
                  if (StringUtil.isEmpty(jsonObject.getString("pioName")) ||
                          StringUtil.isEmpty(jsonObject.getString("CityName")) ||
                          StringUtil.isEmpty(jsonObject.getString("adCode"))) {
                    showToast("未知区域");
                    // On failure the map jumps back to the last accepted startLatLng, and the
                    // start fields keep their old values.
                    MapPathPlanningUtil.onCentreRatio(startLatLng, aMap, 16);
                  } else {
                    // The new centre is accepted only here, once the server has named a place,
                    // city and area code for it.
                    startLatLng = latLng;
                    startPoi = jsonObject.getString("pioName");
                    startCityName = jsonObject.getString("CityName");
                    startCityAreaCode = jsonObject.getString("adCode");

                    mainStartPoi.setText(startPoi);
                    if (mainStartPoiLin.getVisibility() == View.GONE) {
                      mainStartPoiLin.setVisibility(View.VISIBLE);
                    }
                    siteOrLocation(startCityName);
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                  showToast("未知区域");
                  MapPathPlanningUtil.onCentreRatio(startLatLng, aMap, 16);
                }
              }

              @Override public void error(int code, String body) {
                showToast(body);
              }

              @Override public void noNetwork(int code, String body) {
                showToast(body);
              }
            });
  }

  // 获取城市code
  private void siteOrLocation(String startCityName) {
    // Turns a city name into an area code. Only a reply that parses sets startCityCode and calls
    // setStartPoi; an error or no network leaves the fragments as they were.
    MyRequest.siteOrLocation(this, startCityName, new RequestCallBack() {
      @Override public void response(int code, String body) {
        try {
          JSONObject jsonObject = new JSONObject(body);
          startCityCode = jsonObject.getString("adcode");
          // This is the end of every pickup change: fix, POI pick or map drag all come here
          // through siteOrLocation.
          setStartPoi();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override public void error(int code, String body) {

      }

      @Override public void noNetwork(int code, String body) {

      }
    });
  }

  //--------------------------------------------------------------------------------------------------
  // 跨城开启
  private void getIntercityOpen() {
    MyRequest.getIntercityOpen(this, startCityCode, new RequestCallBack() {
      @Override public void response(int code, String body) {
        Log.e("response: ", body);
        try {
          // A body of exactly "0" means not open: the dialog is shown and the flag cleared. Any
          // other body sets the flag true.
          if (StringUtil.getString(body).equals("0")) {
            showNotOpen();
            isIntercityOpen = false;
          } else {
            isIntercityOpen = true;
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override public void error(int code, String body) {

      }

      @Override public void noNetwork(int code, String body) {

      }
    });
  }

  //--------------------------------------------------------------------------------------------------
  // 弹出框
  private UniversalDialogUtil universalDialogUtil;

  private void showNotOpen() {
    // A new dialog is built only if none exists or the last one is no longer showing, so repeated
    // "0" replies do not stack dialogs. The listener is set again each time.
    if (universalDialogUtil == null) {
      universalDialogUtil = showDialogs("温馨提示",
              String.format("%s暂未开通，敬请期待！", StringUtil.getString(startCityName)), true);
    } else if (!universalDialogUtil.getDialog().isShowing()) {
      universalDialogUtil = showDialogs("温馨提示",
              String.format("%s暂未开通，敬请期待！", StringUtil.getString(startCityName)), true);
    }
    // Both buttons only close the dialog; the notice is for information only.
    universalDialogUtil.setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
      @Override public void setOnCancelClickListener(AlertDialog dialog) {
        dialog.dismiss();
      }

      @Override public void setOnConfirmClickListener(AlertDialog dialog) {
        dialog.dismiss();
      }

      @Override public void setOnCancelListener() {

      }
    });
  }

  //--------------------------------------------------------------------------------------------------
  // 切换出行类型

  @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
    // A tap moves the pager and sets tripType before setStartPoi, since that method switches on
    // tripType. Unknown ids do nothing.
    switch (checkedId) {
      case R.id.main_radio_intercity:
        mainViewPager.setCurrentItem(0);
        tripType = 0;
        setStartPoi();
        break;
      case R.id.main_radio_city:
        mainViewPager.setCurrentItem(1);
        tripType = 1;
        setStartPoi();
        break;
      case R.id.main_radio_substitute:
        // 代驾
        mainViewPager.setCurrentItem(2);
        tripType = 2;
        setStartPoi();
        break;
      default:
        break;
    }
  }
  //--------------------------------------------------------------------------------------------------
  // 位置改变

  @Override public void onCameraChangeFinish(CameraPosition cameraPosition) {
    // 经纬度获取地址
    locationOrSite(cameraPosition.target);
  }

  /**
   * Only the finished move, in onCameraChangeFinish above, starts a reverse lookup; moves still in
   * progress are ignored.
   */
  @Override public void onCameraChange(CameraPosition cameraPosition) {

  }

  //--------------------------------------------------------------------------------------------------
  // 用户token信息

  private void userTokenInfo() {
    // Reloads the profile. The drawer phone, the avatars and the stored user info are updated from
    // the reply. Fragments are refreshed after SpHelper.setUserInfo so they see the new data.
    MyRequest.userTokenInfo(this, new RequestCallBack() {
      @Override public void response(int code, String body) {
        try {
          LoginVerificationBean verificationBean = JSON.parseObject(body, LoginVerificationBean.class);
          // The number is shown through StringUtil.formatPhoneNo, not as it came from the server.
          mainDrawerLeftPersonalPhone.setText(StringUtil.formatPhoneNo(verificationBean.getTelephone()));
          // This reads the new profile. The stored one is replaced by verificationBean only at
          // setUserInfo below.
          if (!StringUtil.isEmpty(verificationBean.getPhoto())) {
            MyGlide.loadCircleImage(MainActivity.this, verificationBean.getPhoto(), mainPersonal);
            MyGlide.loadCircleImage(MainActivity.this, verificationBean.getPhoto(), mainDrawerLeftPersonalImage);
          }
          SpHelper.setUserInfo(verificationBean);
          // When the app-wide new-version flag is set, this pass clears it and skips the
          // unpaid-order prompt. Only later passes can show the prompt.
          if (MyApp.isIsNewVersions()) {
            MyApp.setIsNewVersions(false);
          } else if (isCityPayFirst) {
            // isCityPayFirst is cleared only after a prompt is shown. With no unpaid order (id 0),
            // each resume checks again; after one prompt, this activity never shows it again.
            if (verificationBean.getIsNotPayOrderId() != 0) {
              showOrderPay();
              isCityPayFirst = false;
            }
          }
          // Runs after setUserInfo so the fragments read the profile just stored. Any parse error
          // above skips these calls along with the rest.
          cityFragment.setAddress();
          substituteFragment.setAddress();
          intercityFragment.setIsOrder();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override public void noNetwork(int code, String body) {
        showToast(body);
      }

      @Override public void error(int code, String body) {

      }
    });
  }

  //--------------------------------------------------------------------------------------------------
  // 扫描二维码
  private void openScanCode() {
    PermissionManager.getInstance()
        .get(MainActivity.this)
        .requestPermissions(PermissionManager.CAMERA_PERMISSION, PermissionManager.CAMERA_TITLE)
        .requestCodes(1010)
        .request(new PermissionManager.RequestPermissionCallBack() {
          @Override public void noM() {
            startActivity(new Intent(MainActivity.this, ScanCodeActivity.class));
          }

          @Override public void granted() {
            startActivity(new Intent(MainActivity.this, ScanCodeActivity.class));
          }

          @Override public void denied() {
            showToast("请手动开启权限");
          }
        });
  }

  //--------------------------------------------------------------------------------------------------
  // 接收事件消息
  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(EventMessage eventMessage) {
    LogUtils.e(eventMessage);
    // Type 1000 moves the pager to page 0 and 1010 to page 1. Type 1020 tears down the order
    // service as onDestroy does, then refreshes all three fragments. Other types are only logged.
    if (eventMessage.getType() == 1000) {
      mainViewPager.setCurrentItem(0);
    } else if (eventMessage.getType() == 1010) {
      mainViewPager.setCurrentItem(1);
    } else if (eventMessage.getType() == 1020) {
      Log.e("onMessageEvent: ", "=================");
      // Unbinding needs both the app's service reference and serviceConnection. Otherwise the
      // service is left alone, but the fragments are refreshed anyway.
      if (MyApp.getInstance().getBaseOrderService() != null && serviceConnection != null) {
        unbindService(serviceConnection);
        MyApp.getInstance().orderService = null;
        stopService();
      }
      cityFragment.setAddress();
      substituteFragment.setAddress();
      intercityFragment.setIsOrder();
    }
  }

  //--------------------------------------------------------------------------------------------------
  private int mBackKeyPressedTimes;

  @Override public void onBackPressed() {
    if (mainDrawerLayout.isDrawerOpen(Gravity.START)) {
      mainDrawerLayout.closeDrawer(Gravity.LEFT);
    } else {
      // Two presses within 2 seconds exit. A press at 0 s shows a toast and sets the counter to 1,
      // and a press at 1.5 s exits. If the second press comes at 3 s, the counter is back to 0, so
      // it shows the toast again.
      if (mBackKeyPressedTimes == 0) {
        showToast("再次点击退出程序");
        mBackKeyPressedTimes = 1;
        // The reset runs on its own thread so the sleep does not block the UI. finally clears the
        // counter even if the sleep is interrupted.
        new Thread() {
          @Override public void run() {
            try {
              Thread.sleep(2000);
            } catch (InterruptedException e) {
              e.printStackTrace();
            } finally {
              mBackKeyPressedTimes = 0;
            }
          }
        }.start();
      } else {
        // System.exit after finish ends the whole process, not just this screen.
        finish();
        System.exit(0);
      }
    }
  }

  //--------------------------------------------------------------------------------------------------
  // 用户轮播图

  private void userHomeBanner() {
    MyRequest.userHomeBanner(this, new RequestCallBack() {
      @Override public void response(int code, String body) {
        try {
          final List<HomeBannerBean> homeBannerBeanList = JSON.parseArray(body, HomeBannerBean.class);
          // An empty list hides the banner. A parse failure goes to the catch and leaves the
          // banner as it was.
          if (homeBannerBeanList.size() != 0) {
            mainDrawerLeftBanner.setVisibility(View.VISIBLE);
            mainDrawerLeftBanner.setAdapter(new BannerImageAdapter<HomeBannerBean>(homeBannerBeanList) {
              @Override public void onBindView(BannerImageHolder holder, HomeBannerBean data,
                  int position, int size) {
                MyGlide.loadRoundImage(holder.itemView.getContext(),
                    StringUtil.getString(data.getBannerImages()), holder.imageView);
              }
            }).addBannerLifecycleObserver(MainActivity.this).setIndicator(new CircleIndicator(MainActivity.this));
              mainDrawerLeftBanner.setOnBannerListener(new OnBannerListener<HomeBannerBean>() {
                @Override public void OnBannerClick(HomeBannerBean data, int position) {
                  // Type 2 banners send a claim request by bannerId. All other types open the
                  // banner URL in WebViewActivity.
                  if (data.getBannerType() == 2){
                    // 点击领取
                    userHomeBannerClick(data.getBannerId());
                  }else {
                    startActivity(new Intent(MainActivity.this, WebViewActivity.class)
                            .putExtra("data", StringUtil.getString(data.getBannerUrl())));
                  }
                }
              });
          } else {
            // Hidden rather than left empty so that no blank space shows in the drawer.
            mainDrawerLeftBanner.setVisibility(View.GONE);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override public void error(int code, String body) {

      }

      @Override public void noNetwork(int code, String body) {

      }
    });
  }
  // 广告点击
  private void userHomeBannerClick(String bannerId){
    // The loading dialog shows before the request, and each of the three callbacks hides it, so it
    // closes whatever the outcome.
    showLoadDialog();
    MyRequest.userHomeBannerClick(this, bannerId, new RequestCallBack() {
      @Override public void response(int code, String body) {
        hideLoading();
        showToast("领取成功~");
      }

      @Override public void error(int code, String body) {
        hideLoading();
        showToast(body);
      }

      @Override public void noNetwork(int code, String body) {
        hideLoading();;
        showToast(body);
      }
    });
  }

  //--------------------------------------------------------------------------------------------------
  // 累计信息
  private void userHomeAllMessage() {
    MyRequest.userHomeAllMessage(this, new RequestCallBack() {
      @Override public void response(int code, String body) {
        try {
          // The totals are only stored here, not shown; a parse failure keeps the values already
          // stored.
          SpHelper.setAllMessage(JSON.parseObject(body, AllMessage.class));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override public void error(int code, String body) {

      }

      @Override public void noNetwork(int code, String body) {

      }
    });
  }

  //--------------------------------------------------------------------------------------------------
  /**
   * 公告跑马灯
   */
  private void userHomeNotice() {
    MyRequest.userHomeNotice(this, new RequestCallBack() {
      @Override public void response(int code, String body) {
        try {
          final List<HomeNoticeBean> homeNoticeBeanList = JSON.parseArray(body, HomeNoticeBean.class);
          if (homeNoticeBeanList.size() != 0) {
            List<String> stringList = new ArrayList<>();
            // Titles are added in the same order as homeNoticeBeanList, so a marquee position
            // indexes the matching notice for its URL.
            for (HomeNoticeBean homeNoticeBean : homeNoticeBeanList) {
              stringList.add(homeNoticeBean.getNoticeTitle());
            }
            mainMarqueeViewLin.setVisibility(View.VISIBLE);
            mainMarqueeView.startWithList(stringList);
            mainMarqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
              @Override public void onItemClick(int position, TextView textView) {
                // position comes from the marquee's list, which matches homeNoticeBeanList one for
                // one.
                startActivity(new Intent(MainActivity.this, WebViewActivity.class).putExtra("data",
                    StringUtil.getString(homeNoticeBeanList.get(position).getNoticeUrl())));
              }
            });
          } else {
            mainMarqueeViewLin.setVisibility(View.GONE);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override public void error(int code, String body) {

      }

      @Override public void noNetwork(int code, String body) {

      }
    });
  }

  /**
   * These three overrides fix the top bar for this screen: it is shown, with color value 0 and
   * text flag true.
   */
  @Override public boolean showTopBar() {
    return true;
  }

  @Override public int topBarColor() {
    return 0;
  }

  @Override public boolean topBarTextColor() {
    return true;
  }
}
