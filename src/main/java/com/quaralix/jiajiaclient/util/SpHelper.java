/*
 * Stores settings and the logged-in user in SharedPreferences, turning every value into a string
 * run through EncryptUtil.desEncoder before it is written. Typed setters convert to text, and
 * getters decode the text back unless the default was returned. Most data lives in PREFS_NAME,
 * which clearAll and clear empty. First-run and map flags live in OTHER_NAME, which those methods
 * leave alone. The user profile is one JSON object under USER_INFO, written with Gson and read
 * with fastjson, and each single-field setter reads, changes and rewrites that whole object.
 */
package com.quaralix.jiajiaclient.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.quaralix.jiajiaclient.base.MyApp;
import com.quaralix.jiajiaclient.model.AllMessage;
import com.quaralix.jiajiaclient.model.LoginVerificationBean;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;

public class SpHelper {

    //get set remove edit 不支持null值

    public static final String PREFS_NAME = "prefs_name";

    public static final String OTHER_NAME = "other_name";

    public static final String ALL_INFO = "all_info";

    public static final String USER_INFO = "user_info";

    public static final String WITH_DRAW_ZFB = "is_with_draw_zfb";

    public static final String WITH_DRAW_WX = "is_with_draw_wx";

    public static final String TOKEN = "token";

    public static final String ID = "id";

    public static final String PASSWORD = "password";

    public static final String PHONE = "phone";

    public static final String NICKNAME = "nickname";

    public static final String HEAD_PHOTO = "headPhoto";

    private static final String KEY = "BEN";

    public static final String iS_FIRST_PERMISSION = "isFirstPermission";

    public static final String iS_FIRST = "isFirst";

    public static final String BALANCE_TYPE = "balance_type";

    public static final String MAP_ROAD_OPEN = "map_road_open";//地图道路情况

    public static final String CAR_TIME = "car_time";

    public static final String UNDERWAY_ORDER = "underway_order";

    /**
     * Each value is encrypted with a key from EncryptUtil.md5Digest(KEY), so reads must use the
     * same KEY.
     */
    private static String encoderStr(String data) {
        return EncryptUtil.desEncoder(data, EncryptUtil.md5Digest(KEY));
    }

    private static String decoderStr(String data) {
        return EncryptUtil.desDecoder(data, EncryptUtil.md5Digest(KEY));
    }

    /**
     * The parameter hides the PREFS_NAME constant, so the caller picks the file. apply writes
     * asynchronously.
     */
    public static void setString(String PREFS_NAME, String key, String value) {
        SharedPreferences.Editor editor = MyApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, encoderStr(value));
        editor.apply();
    }

    public static void setIsFirst(boolean isFirst) {
        setBoolean(OTHER_NAME, iS_FIRST, isFirst);
    }

    public static boolean getIsFirst() {
        // An absent flag yields the default "true" string, so a new install reads true.
        return getBoolean(OTHER_NAME, iS_FIRST, true);
    }

    public static void setIsFirstPermission(boolean isFirst) {
        setBoolean(OTHER_NAME, iS_FIRST_PERMISSION, isFirst);
    }

    public static boolean getIsFirstPermission() {
        return getBoolean(OTHER_NAME, iS_FIRST_PERMISSION, true);
    }


    public static void setString(String key, String value) {
        setString(PREFS_NAME, key, value);
    }

    public static String getString(String PREFS_NAME, String key, String default_value) {
        SharedPreferences settings = MyApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String value = settings.getString(key, default_value);
        // A missing key returns the plain default, which is passed back without decoding. Any
        // other value is decoded. For example, getString("token") on a new install returns ""
        // as-is.
        if (!default_value.equals(value)) {
            return decoderStr(value);
        } else {
            return value;
        }

    }

    public static String getString(String key, String default_value) {
        return getString(PREFS_NAME, key, default_value);
    }

    public static String getString(String key) {
        return getString(PREFS_NAME, key, "");
    }

    public static void setInt(String PREFS_NAME, String key, int value) {
        setString(PREFS_NAME, key, String.valueOf(value));
    }

    public static void setInt(String key, int value) {
        setInt(PREFS_NAME, key, value);
    }

    public static int getInt(String PREFS_NAME, String key, int default_value) {
        // The default is passed as text. With an absent key and default 5, "5" comes back
        // undecoded and parses to 5.
        String value = getString(PREFS_NAME, key, String.valueOf(default_value));
        return Integer.parseInt(value);
    }

    public static int getInt(String key, int default_value) {
        return getInt(PREFS_NAME, key, default_value);
    }

    public static void setBoolean(String PREFS_NAME, String key, boolean value) {
        setString(PREFS_NAME, key, String.valueOf(value));
    }

    public static void setBoolean(String key, boolean value) {
        setBoolean(PREFS_NAME, key, value);
    }

    public static boolean getBoolean(String PREFS_NAME, String key, boolean default_value) {
        String value = getString(PREFS_NAME, key, String.valueOf(default_value));
        return Boolean.parseBoolean(value);
    }

    public static boolean getBoolean(String key, boolean default_value) {
        return getBoolean(PREFS_NAME, key, default_value);
    }

    public static void setDouble(String PREFS_NAME, String key, double value) {
        setString(PREFS_NAME, key, String.valueOf(value));
    }

    public static void setDouble(String key, double value) {
        setDouble(PREFS_NAME, key, value);
    }

    public static double getDouble(String PREFS_NAME, String key, double default_value) {
        String value = getString(PREFS_NAME, key, String.valueOf(default_value));
        return Double.parseDouble(value);
    }

    public static double getDouble(String key, double default_value) {
        // Reads from PREFS_NAME directly, with the same result as the overload taking a file name.
        String value = getString(PREFS_NAME, key, String.valueOf(default_value));
        return Double.parseDouble(value);
    }

    /**
     * Clears only PREFS_NAME, so the isFirst, isFirstPermission and map flags in OTHER_NAME
     * remain.
     */
    public static void clearAll() {
        SharedPreferences.Editor editor = MyApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }

    public static void clear(String key) {
        SharedPreferences.Editor editor = MyApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.apply();
    }

    public static boolean isOpenMapRoad() {
        // Absent means false. This reads the same value as getBoolean(OTHER_NAME, MAP_ROAD_OPEN,
        // false).
        String value = getString(OTHER_NAME, MAP_ROAD_OPEN, String.valueOf(false));
        return Boolean.parseBoolean(value);
    }

    public static void setOpenMapRoad(boolean open) {
        setBoolean(OTHER_NAME, MAP_ROAD_OPEN, open);
    }


    /**
    * get token
    */
    public static HttpHeaders getTokenHeaders(){
        HttpHeaders headers = new HttpHeaders();
        // Returns null when no token is stored, so callers must check for null before attaching
        // the headers. The header value is the raw token.
        if (StringUtil.isEmpty(SpHelper.getUserInfo().getAccessToken()))return null;
        headers.put(getTokenKey(), SpHelper.getUserInfo().getAccessToken());
        return headers;
    }

    public static String getTokenKey() {
        return "Authorization";
    }

    public static void setUserInfo(LoginVerificationBean bean){
        try {
            String data = new Gson().toJson(bean);
            setString(USER_INFO,data);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public static LoginVerificationBean getUserInfo(){
        // Never returns null: with nothing stored, it gives an empty bean, so the field setters
        // below can always modify and save it.
        if (StringUtil.isEmpty(getString(USER_INFO)))return new LoginVerificationBean();
        return JSON.parseObject(getString(USER_INFO),LoginVerificationBean.class);
    }

    /**
     * 旧版界面的单项存取: 手机号、id、头像、昵称存在保存的用户(USER_INFO)里，密码单独存。
     */
    public static void setPhone(String phone) {
        LoginVerificationBean bean = getUserInfo();
        bean.setTelephone(phone);
        setUserInfo(bean);
    }

    public static String getPhone() {
        return getUserInfo().getTelephone();
    }

    public static void setPassword(String password) {
        // Stored as its own key, outside the USER_INFO object.
        setString(PASSWORD, password);
    }

    public static void setId(String id) {
        LoginVerificationBean bean = getUserInfo();
        bean.setId(id);
        setUserInfo(bean);
    }

    public static void setHeadphoto(String photo) {
        LoginVerificationBean bean = getUserInfo();
        bean.setPhoto(photo);
        setUserInfo(bean);
    }

    public static String getHeadphoto() {
        return getUserInfo().getPhoto();
    }

    public static void setNickName(String nickName) {
        LoginVerificationBean bean = getUserInfo();
        bean.setNickName(nickName);
        setUserInfo(bean);
    }

    public static String getNickname() {
        return getUserInfo().getNickName();
    }

    /**
     * 旧版订单跟踪: 预计行驶时长(司机标记的说明)和进行中订单(付款后清空)
     */
    public static void setCarTime(String carTime) {
        setString(CAR_TIME, carTime);
    }

    public static String getCarTime() {
        return getString(CAR_TIME);
    }

    public static void setUnderwayOrder(String orderId) {
        setString(UNDERWAY_ORDER, orderId);
    }

    public static void setAllMessage(AllMessage message){
        try {
            String data = new Gson().toJson(message);
            setString(ALL_INFO,data);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public static AllMessage getAllMessage(){
        // Like getUserInfo, it gives an empty object when nothing is stored.
        if (StringUtil.isEmpty(getString(ALL_INFO)))return new AllMessage();
        return JSON.parseObject(getString(ALL_INFO),AllMessage.class);
    }
}
