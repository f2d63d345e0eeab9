/*
 * Runs an audio recording screen. Once permissions clear, it starts an MP3 recorder and an
 * on-screen timer. An upload tap takes one location fix, stops the recording and sends the file
 * with the coordinates. Control runs from initView through the permission callback into
 * initGPSLocation, then from the upload click through getGPSCity, the location listener,
 * recordData and upRecordFile. The recorder singleton, the location client and the cached file are
 * shared across these steps, and the recorder must have been started before recordData can stop it
 * and receive a file.
 */
package com.quaralix.jiajiaclient.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.base.MyApp;
import com.quaralix.jiajiaclient.network.MyRequest;
import com.quaralix.jiajiaclient.network.RequestCallBack;
import com.quaralix.jiajiaclient.util.PermissionManager;
import com.yuyh.library.imgsel.utils.LogUtils;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;

public class RecordActivity extends BaseActivity {
    @BindView(R.id.record_time)
    Chronometer mRecordTime;
    private RecordManager recordManager;
    private String TAG = "TAG";
    /**
     * Replaced on every upload tap after the previous client is destroyed; onDestroy releases the
     * last one.
     */
    private AMapLocationClient mlocationClient;
    /**
     * Null until the recorder hands back its first converted file. After that, recordData uploads
     * this file directly without touching the recorder again.
     */
    private File mRecordFile;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The recorder is only fetched here. It is configured and started later in
        // initGPSLocation, once the permission request has settled.
        recordManager = RecordManager.getInstance();
        // Request code 1000 links this request to the forwarding in onRequestPermissionsResult.
        // Both noM and granted start recording. On denial nothing is started and the user is asked
        // to enable the permissions by hand.
        PermissionManager.getInstance().get(this)
                .requestCodes(1000)
                .request(new PermissionManager.RequestPermissionCallBack() {
                    @Override
                    public void noM() {
                        initGPSLocation();
                    }

                    @Override
                    public void granted() {
                        initGPSLocation();
                    }

                    @Override
                    public void denied() {
                        showToast("请手动开启相关权限");
                    }
                });
    }

    @Override
    protected void initView() {
        // Passes the inherited saved state to the Bundle overload, so both entry points share one
        // setup.
        initView(savedInstanceState);
    }

    @Override
    protected void initLocation(AMapLocation location) {

    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }


    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    /**
     * Upload starts the location-then-upload chain. Close and cancel both go to the same
     * confirmation dialog instead of leaving at once.
     */
    @OnClick({R.id.title_bar_closes, R.id.record_upload, R.id.record_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.record_upload:
                getGPSCity();
                break;
            case R.id.title_bar_closes:
            case R.id.record_cancle:
                initDialog();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1000 is handed to PermissionManager so its callback can fire; the 1030 audio
        // request made from the location listener reaches only the superclass.
        if (requestCode == 1000) {
            PermissionManager.getInstance().onRequestPermissionsResult(this, 1000, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        recordManager.stop();
    }

    /**
     * Despite its name, this starts recording, not location. It sets the recorder to MP3, zeroes
     * and starts the timer, then starts capture.
     */
    public void initGPSLocation() {
        recordManager.init(MyApp.getInstance(), false);//全局初始化
        recordManager.changeFormat(RecordConfig.RecordFormat.MP3);//设置录音格式
        mRecordTime.setBase(SystemClock.elapsedRealtime());//计时器清零
        // The base was set on the previous line, so the difference is a few milliseconds and
        // minute is 0. The format becomes "00:%s", so after 65 seconds the timer reads 00:01:05.
        // The prefix is fixed here and is not recomputed.
        int minute = (int) ((SystemClock.elapsedRealtime() - mRecordTime.getBase()) / 1000 / 60);
        mRecordTime.setFormat("0" + String.valueOf(minute) + ":%s");
        mRecordTime.start();
        recordManager.start();
        // State changes and errors are only logged. Neither stops the timer nor tells the user.
        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                Log.e("onStateChange: ", "录音状态监听：" + state);
            }

            @Override
            public void onError(String error) {
                Log.e("onStateChange: ", "录音错误");
            }
        });
    }

    /**
     * Asks whether to leave and give up the alarm. Yes stops the timer and the recorder before
     * finishing. No has a null listener, so it only closes the dialog and recording goes on.
     */
    private void initDialog() {
        new AlertDialog.Builder(RecordActivity.this).setMessage("是否离开报警界面，离开及放弃报警")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mRecordTime.stop();
                        recordManager.stop();
                        finish();
                    }
                }).setNegativeButton("否", null).show();
    }

    /**
     * Each tap builds a fresh one-shot client, so every upload attempt takes a new fix. High
     * accuracy, address lookup and mock rejection are set before startLocation, and the result
     * arrives in mLocationListener.
     */
    public void getGPSCity() {
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(getApplicationContext());
        mlocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //需要返回地址信息
        mLocationOption.setNeedAddress(true);
        //只定位一次
        mLocationOption.setOnceLocation(true);
        mLocationOption.setMockEnable(false);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    /**
     * Receives the single fix; a null result is ignored, so nothing is uploaded. Error code 0 is
     * success, and the coordinates go on as decimal strings. Any other code still continues with
     * null coordinates, so a failed fix does not block sending the recording.
     */
    public com.amap.api.location.AMapLocationListener mLocationListener = new com.amap.api.location.AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //解析定位结果
                    //获取当前定位结果来源
                    Log.e(TAG, "当前定位结果来源-----" + amapLocation.getLocationType());
                    //获取纬度
                    Log.e(TAG, "纬度 ----------------" + amapLocation.getLatitude());
                    // 获取经度
                    Log.e(TAG, "经度-----------------" + amapLocation.getLongitude());
                    //获取精度信息
                    Log.e(TAG, "精度信息-------------" + amapLocation.getAccuracy());
                    //地址
                    Log.e(TAG, "地址-----------------" + amapLocation.getAddress());
                    //国家信息
                    Log.e(TAG, "国家信息-------------" + amapLocation.getCountry());
                    //省信息
                    Log.e(TAG, "省信息---------------" + amapLocation.getProvince());
                    //城市信息
                    Log.e(TAG, "城市信息-------------" + amapLocation.getCity());
                    //城区信息
                    Log.e(TAG, "城区信息-------------" + amapLocation.getDistrict());
                    //街道信息
                    Log.e(TAG, "街道信息-------------" + amapLocation.getStreet());
                    //街道门牌号信息
                    Log.e(TAG, "街道门牌号信息-------" + amapLocation.getStreetNum());
                    //城市编码
                    Log.e(TAG, "城市编码-------------" + amapLocation.getCityCode());
                    //地区编码
                    Log.e(TAG, "地区编码-------------" + amapLocation.getAdCode());
                    //获取当前定位点的AOI信息
                    Log.e(TAG, "当前定位点的信息-----" + amapLocation.getAoiName());
                    // Recording permission is checked again before uploading. If it is missing,
                    // request 1030 is made and this fix is dropped, so the user must tap upload
                    // again after granting.
                    if (ContextCompat.checkSelfPermission(RecordActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(RecordActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 1030);
                    } else {
                        recordData(String.valueOf(amapLocation.getLatitude()), String.valueOf(amapLocation.getLongitude()));
                    }
                } else {
                    //定位失败,可在errInfo中获取错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    if (ContextCompat.checkSelfPermission(RecordActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(RecordActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 1030);
                    } else {
                        recordData(null, null);
                    }
                }
            }
        }
    };

    /**
     * The recorder is stopped before the result listener is set. The upload runs from onResult
     * once the recorder hands back the converted file, which is kept, so a failed upload is sent
     * again on the next tap.
     */
    private void recordData(final String latitude, final String longitude) {
        LogUtils.e("停止录音，获取录音文件");
        // On a later tap, the cached file is sent with that tap's fresh coordinates. The recorder
        // was already stopped on the first pass, so it is not stopped again.
        if (mRecordFile != null) {
            upRecordFile(latitude, longitude, mRecordFile);
            return;
        }
        recordManager.stop();
        mRecordTime.stop();
        // latitude and longitude are captured from this call, so onResult uploads with the
        // coordinates of the tap that stopped the recorder.
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                Log.e("录音结束: ", "录音文件转换结束回调");
                mRecordFile = result;
                upRecordFile(latitude,longitude,result);
            }
        });
    }

    /**
     * Shows a loading indicator and posts the file with the coordinates. Success closes the
     * screen. Error and no-network only hide the loading and show the returned message, which
     * leaves the screen and the cached file for another try.
     */
    private void upRecordFile(String latitude,String longitude,File recordFile){
        showLoadingNotMessage();
        MyRequest.upRecordFile(RecordActivity.this, latitude,longitude,recordFile, new RequestCallBack() {
            @Override
            public void response(int tag, String result) {
                hideLoading();
                showToast("上传成功");
                finish();
            }

            @Override
            public void error(int tag, String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void noNetwork(int tag, String noNetwork) {
                hideLoading();
                showToast(noNetwork);
            }
        });
    }

}
