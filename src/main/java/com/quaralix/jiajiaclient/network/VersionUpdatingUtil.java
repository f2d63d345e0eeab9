/*
 * Asks the server whether a newer app build exists and hands the answer to the UpdateAppManager
 * library. The library POSTs the getParams map to url through OkGoUpdateHttpUtil and passes the
 * reply text to parseJson. It treats the check as finding an update only when the returned
 * UpdateAppBean has its update flag set to "Yes". post and postShowLoad configure the same manager
 * but read different reply shapes. post reads data.versionNum with a boolean isMust and records
 * the result in MyApp, while postShowLoad reads datas.build with an integer isMust and dismisses a
 * loading dialog passed in by the caller.
 */
package com.quaralix.jiajiaclient.network;

import android.graphics.Color;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.BaseActivity;
import com.quaralix.jiajiaclient.base.MyApp;
import com.quaralix.jiajiaclient.util.AppUtils;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.widget.LoadingDialog;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class VersionUpdatingUtil {

    /**
     * Public and not final, so code anywhere can point both checks elsewhere by reassigning it;
     * each call reads it once while building its manager.
     */
    public static String url = "http://api.carhail.example/lscx-passenger/appconfig/getversion";

    /**
     * showToast only controls the up-to-date toast; a newer build is offered through the library
     * dialog whether it is true or false.
     */
    public static void post(AppCompatActivity activity, boolean showToast) {
        new UpdateAppManager
                .Builder()
                //必须设置，当前Activity
                .setActivity(activity)
                //必须设置，实现httpManager接口的对象
                .setHttpManager(new OkGoUpdateHttpUtil())
                //必须设置，更新地址
                .setUpdateUrl(url)
                .handleException(new ExceptionHandler() {
                    // Failures inside the library's check are only printed here, so this method
                    // shows no toast for them.
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();
                    }
                })
                .setPost(true)
                .setParams(getParams())
                //以下设置，都是可选
                //设置头部，不设置显示默认的图片
                .setTopPic(R.mipmap.ljgx)
                //为按钮，进度条设置颜色。
                .setThemeColor(activity.getResources().getColor(R.color.colorAccent))
                //设置重新下载监听
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateAppBean) {
                    }
                })
                .build()
                .checkNewApp(new UpdateCallback() {
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        Log.e("版本更新: ", json);
                        Log.e("parseJson: ", AppUtils.getAppVersionCode(activity));
                        Log.e("parseJson: ", AppUtils.getAppVersionName(activity));
                        // Starts with no update flag, and only the newer-version branch fills it
                        // in. An older number or a JSON error therefore returns a bean the library
                        // treats as no update.
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {
                            JSONObject jsonObject = new JSONObject(json).optJSONObject("data");
                            // optInt yields 0 when versionNum is absent or not numeric, so such a
                            // reply never counts as newer.
                            int newVersion = jsonObject.optInt("versionNum");
                            // getBoolean throws JSONException when isMust is missing or is neither
                            // a boolean nor the text true/false. Because this runs before the
                            // comparison, even an older reply without isMust ends in the catch.
                            boolean isMust = jsonObject.getBoolean("isMust");
                            // The installed version code arrives as a string and is parsed here.
                            // With versionNum 12 and an installed code of "11", 12 > 11 offers the
                            // update, while 11 or lower takes the else branch.
                            if (newVersion > Integer.parseInt(AppUtils.getAppVersionCode(activity))) {
                                // MyApp's new-version flag is written only on this branch and the
                                // else branch, so a reply that fails parsing leaves the previous
                                // value in place.
                                MyApp.setIsNewVersions(true);
                                String version = jsonObject.optString("version");
                                String apkurl = jsonObject.optString("apkUrl");
                                //updateAppBean 所有参数均为服务端返回
                                updateAppBean
                                        //（必须）是否更新Yes,No
                                        .setUpdate("Yes")
                                        //（必须）新版本号，
                                        .setNewVersion(version)
                                        //（必须）下载地址
                                        .setApkFileUrl(StringUtil.getString(apkurl))
                                        //（必须）更新内容
                                        .setUpdateLog("\n" + jsonObject.optString("discribe") + "\n")
                                        //对话框标题
                                        .setUpdateDefDialogTitle(String.format("是否升级到%s版本？", version))
                                        //是否强制更新
                                        .setConstraint(isMust);
                            } else {
                                MyApp.setIsNewVersions(false);
                                //已是最新版本了
                                if (showToast)
                                    ToastUtils.showShort("已是最新版本了~");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        return updateAppBean;
                    }
                });
    }

    /**
     * Builds a new map on each call, so every manager gets its own copy; the only parameter sent
     * is appOs with the string value "1".
     */
    public static Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        //应用系统类型
        params.put("appOs", "1");
        return params;
    }

    /**
     * The dialog is dismissed both in noNewApp and at the start of parseJson, so it closes
     * whenever either callback runs.
     */
    public static void postShowLoad(BaseActivity activity, LoadingDialog dialog) {
        new UpdateAppManager
                .Builder()
                //必须设置，当前Activity
                .setActivity(activity)
                //必须设置，实现httpManager接口的对象
                .setHttpManager(new OkGoUpdateHttpUtil())
                //必须设置，更新地址
                .setUpdateUrl(url)
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();
                    }
                })
                .setPost(true)
                .setParams(getParams())
                //以下设置，都是可选
                //为按钮，进度条设置颜色。
                .setThemeColor(Color.parseColor(activity.getString(R.color.colorAccent)))
                //设置重新下载监听
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateAppBean) {
                    }
                })
                .build()
                .checkNewApp(new UpdateCallback() {
                    @Override
                    protected void noNewApp(String error) {
                        dialog.dismiss();
                    }

                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        // Dismissed before parsing, so the dialog is gone even when the reply is
                        // malformed and the catch below runs.
                        dialog.dismiss();
                        Log.e("版本更新: ", json);
                        Log.e("parseJson: ", AppUtils.getAppVersionCode(activity));
                        Log.e("parseJson: ", AppUtils.getAppVersionName(activity));
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            JSONObject jsonDatas = jsonObject.optJSONObject("datas");
                            // build is read with optInt and defaults to 0. getInt on isMust throws
                            // when that field is missing or not numeric, which sends the parse to
                            // the catch with the generic error toast.
                            int newVersion = jsonDatas.optInt("build");
                            int is_must = jsonDatas.getInt("isMust");
                            // Unlike post, this path never updates MyApp's new-version flag and
                            // always shows the up-to-date toast.
                            if (newVersion > Integer.parseInt(AppUtils.getAppVersionCode(activity))) {
                                String version = jsonDatas.optString("version");
                                String apkurl = jsonDatas.optString("apkurl");
                                // Only the integer 1 marks a forced update; 0, 2 or any other
                                // value makes the update optional.
                                boolean isMust = is_must == 1;
                                //updateAppBean 所有参数均为服务端返回
                                updateAppBean
                                        //（必须）是否更新Yes,No
                                        .setUpdate("Yes")
                                        //（必须）新版本号，
                                        .setNewVersion(version)
                                        //（必须）下载地址
                                        .setApkFileUrl(StringUtil.getString(apkurl))
                                        //（必须）更新内容
                                        .setUpdateLog(jsonDatas.optString("discribe", "功能优化"))
                                        //对话框标题
                                        .setUpdateDefDialogTitle(String.format("是否升级到%s版本？", version))
                                        //是否强制更新
                                        .setConstraint(isMust);
                            } else {
                                //已是最新版本了
                                activity.showToast("已是最新版本了~");
                            }
                        } catch (JSONException e) {
                            // Unlike post, a JSON error here is shown to the user, and the bean
                            // returned below still has no update flag.
                            activity.showToast("未知错误~");
                            e.printStackTrace();
                        }

                        return updateAppBean;
                    }
                });
    }
}
