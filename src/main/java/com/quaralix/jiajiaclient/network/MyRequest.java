/*
 * Maps each server endpoint to a static method that turns its arguments into alternating
 * name/value pairs or multipart parts and hands them on to send. send adds any stored token
 * headers, tags the OkHttp call with the calling Activity and enqueues it on OkGo's shared client.
 * The reply body is read on the network thread, while decoding and callback dispatch happen on the
 * main thread through a single Handler. The helpers lat, lon, join and startEnd first turn
 * nullable coordinates, lists and a route bean into plain values. Several methods from older
 * screens only forward to newer ones or reuse their endpoint. The Handler is the only shared
 * state.
 */
package com.quaralix.jiajiaclient.network;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.quaralix.jiajiaclient.model.StartEndPointBean;
import com.quaralix.jiajiaclient.model.UnderWayOrderBean;
import com.quaralix.jiajiaclient.util.SpHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求: 每个方法以 Activity 为标签(BaseActivity.onDestroy 通过 OkGo.cancelTag 取消)，
 * 以表单 POST 到 Constants 的地址；服务器返回 {"code":200,"msg":"...","data":...}，
 * response() 收到 data 的文本，其他 code 调 error(code, data 或 msg)，连接失败调 noNetwork(-1, ...)，均在主线程。
 * 值为 null 的参数不发送。
 */
public class MyRequest {

    /**
     * Bound to the main looper when the class loads, so every callback posted through it runs on
     * the UI thread, whichever OkHttp worker thread received the reply.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    //phone, password
    public static void loginPassword(Activity activity, String phone, String password, RequestCallBack callBack) {
        post(activity, Constants.LOGIN_PASSWORD, callBack, "phone", phone, "password", password);
    }

    //smsCode, phone, uuid
    public static void loginCode(Activity activity, String smsCode, String phone, String uuid, RequestCallBack callBack) {
        post(activity, Constants.LOGIN_CODE, callBack, "smsCode", smsCode, "phone", phone, "uuid", uuid);
    }

    //phone
    public static void sendMessage(Activity activity, String phone, RequestCallBack callBack) {
        post(activity, Constants.BASE_SEND_SMS, callBack, "phone", phone);
    }

    //phone, templateCode (旧界面: 10001 换手机号, 10002 注册, 10003 找回密码)
    public static void sendMessage(Activity activity, String phone, String templateCode, RequestCallBack callBack) {
        // Uses the same endpoint as the one-argument overload and differs only by the templateCode
        // pair. A null templateCode makes the two requests identical, because null values are
        // dropped.
        post(activity, Constants.BASE_SEND_SMS, callBack, "phone", phone, "templateCode", templateCode);
    }

    //phone, smsCode, password, confirmPassword
    public static void findPassWord(Activity activity, String phone, String smsCode, String password, String confirmPassword, RequestCallBack callBack) {
        post(activity, Constants.FORGET_PASSWORD, callBack, "phone", phone, "smsCode", smsCode, "password", password, "confirmPassword", confirmPassword);
    }

    //mobile, name
    public static void emergencyContactAdd(Activity activity, String mobile, String name, RequestCallBack callBack) {
        post(activity, Constants.USER_EMERGENCY_ADD, callBack, "mobile", mobile, "name", name);
    }

    //(无)
    public static void outLogin(Activity activity, RequestCallBack callBack) {
        // Sends no form fields. post builds an empty form body, so the request still goes out as a
        // POST that carries only the token headers.
        post(activity, Constants.LOGIN_OUT, callBack);
    }

    //(无)
    public static void userCancel(Activity activity, RequestCallBack callBack) {
        post(activity, Constants.USER_CANCEL, callBack);
    }

    //password, confirmPassword
    public static void settingLoginPassword(Activity activity, String password, String confirmPassword, RequestCallBack callBack) {
        post(activity, Constants.SETTING_PASSWORD, callBack, "password", password, "confirmPassword", confirmPassword);
    }

    //smsCode, uuid, password, confirmPassword (账户安全页: 带发到本机的验证码)
    public static void settingLoginPassword(Activity activity, String smsCode, String uuid, String password, String confirmPassword, RequestCallBack callBack) {
        // Shares SETTING_PASSWORD with the two-field overload and differs only by adding smsCode
        // and uuid to the form.
        post(activity, Constants.SETTING_PASSWORD, callBack, "smsCode", smsCode, "uuid", uuid, "password", password, "confirmPassword", confirmPassword);
    }

    //smsCode, uuid, oldPassword, newPassword (账户安全页: 带发到本机的验证码)
    public static void alterLoginPassword(Activity activity, String smsCode, String uuid, String oldPassword, String newPassword, RequestCallBack callBack) {
        post(activity, Constants.ALTER_PASSWORD, callBack, "smsCode", smsCode, "uuid", uuid, "oldPassword", oldPassword, "newPassword", newPassword);
    }

    //(无)
    public static void userTokenInfo(Activity activity, RequestCallBack callBack) {
        post(activity, Constants.USER_TOKEN_INFO, callBack);
    }

    //orderState, page
    public static void getOrderList(Activity activity, String orderState, int page, RequestCallBack callBack) {
        // orderState is a String and is left out when null, while page, a primitive int, is always
        // sent.
        post(activity, Constants.USER_ORDER_LIST, callBack, "orderState", orderState, "page", page);
    }

    //orderId
    public static void getIntercityOrderInfo(Activity activity, String orderId, RequestCallBack callBack) {
        post(activity, Constants.USER_INTERCITY_ORDER_INFO, callBack, "orderId", orderId);
    }

    //type
    public static void getWebViewData(Activity activity, int type, RequestCallBack callBack) {
        post(activity, Constants.USER_WEB_VIEW_DATA, callBack, "type", type);
    }

    //orderId
    public static void getIntercityGetCar(Activity activity, String orderId, RequestCallBack callBack) {
        // Only orderId is sent, so a null id produces a POST with an empty form.
        post(activity, Constants.USER_GET_CAR, callBack, "orderId", orderId);
    }

    //orderId
    public static void userShareWx(Activity activity, String orderId, RequestCallBack callBack) {
        post(activity, Constants.USER_SHARE_WX, callBack, "orderId", orderId);
    }

    //file (multipart)
    public static void userUpPhoto(Activity activity, String path, RequestCallBack callBack) {
        // Sends the image at path as a single multipart part named file, by way of upPhoto.
        upPhoto(activity, Constants.USER_UP_PHOTO, path, callBack);
    }

    //cityCode, type, name, lat, lon
    public static void setAddress(Activity activity, String cityCode, int type, String name, LatLonPoint point, RequestCallBack callBack) {
        // The null checks keep a missing point from throwing. Both coordinates become null and are
        // left out, while cityCode, type and name are still sent. A point at (30.5, 120.1) adds
        // lat=30.5 and lon=120.1.
        post(activity, Constants.USER_ADDRESS_ADD, callBack, "cityCode", cityCode, "type", type, "name", name,
                "lat", point == null ? null : point.getLatitude(), "lon", point == null ? null : point.getLongitude());
    }

    //cityCode
    public static void getIntercityOpen(Activity activity, String cityCode, RequestCallBack callBack) {
        post(activity, Constants.SELECT_INTERCITY_OPEN, callBack, "cityCode", cityCode);
    }

    //cityName, startCityCode
    public static void getIntercityData(Activity activity, String cityName, String startCityCode, RequestCallBack callBack) {
        post(activity, Constants.SELECT_INTERCITY_DATA, callBack, "cityName", cityName, "startCityCode", startCityCode);
    }

    //(无)
    public static void getIntercityOrderRemark(Activity activity, RequestCallBack callBack) {
        post(activity, Constants.GET_INTERCITY_ORDER_REMARK, callBack);
    }

    //startCityCode, endCityCode, startLocation, endLocation, startLat, startLon, endLat, endLon, startCityAreaCode, endCityAreaCode
    public static void getIntercityOrderPrice(Activity activity, String startCityCode, String endCityCode, String startLocation, String endLocation,
                                              LatLng startLatLng, LatLng endLatLng, String startCityAreaCode, String endCityAreaCode, RequestCallBack callBack) {
        // Short form with no coupon, whose null value leaves couponId out of the form, and with
        // number fixed at 1.
        getIntercityOrderPrice(activity, null, 1, startCityCode, endCityCode, startLocation, endLocation, startLatLng, endLatLng,
                startCityAreaCode, endCityAreaCode, callBack);
    }

    //couponId, number, startCityCode, endCityCode, startLocation, endLocation, startLat, startLon, endLat, endLon, startCityAreaCode, endCityAreaCode
    public static void getIntercityOrderPrice(Activity activity, String couponId, int number, String startCityCode, String endCityCode, String startLocation,
                                              String endLocation, LatLng startLatLng, LatLng endLatLng, String startCityAreaCode, String endCityAreaCode,
                                              RequestCallBack callBack) {
        // number is an int here but a String in getIntercityOrderPay. Both reach the form as text,
        // so 2 and "2" produce the same field.
        post(activity, Constants.GET_INTERCITY_ORDER_MONEY, callBack, "couponId", couponId, "number", number,
                "startCityCode", startCityCode, "endCityCode", endCityCode, "startLocation", startLocation, "endLocation", endLocation,
                "startLat", lat(startLatLng), "startLon", lon(startLatLng), "endLat", lat(endLatLng), "endLon", lon(endLatLng),
                "startCityAreaCode", startCityAreaCode, "endCityAreaCode", endCityAreaCode);
    }

    //couponId, startCityCode, endCityCode, startLocation, endLocation, startLat, startLon, endLat, endLon, startCityAreaCode, endCityAreaCode, number, startDate, startTime, remarks, payType, userName, phone
    public static void getIntercityOrderPay(Activity activity, String couponId, String startCityCode, String endCityCode, String startLocation,
                                            String endLocation, LatLng startLatLng, LatLng endLatLng, String startCityAreaCode, String endCityAreaCode,
                                            String number, String startDate, String startTime, String remarks, int payType, String userName,
                                            String phone, RequestCallBack callBack) {
        // payType is a primitive int and is always sent, even as 0. Every String or coordinate
        // argument here drops out when null.
        post(activity, Constants.GET_INTERCITY_ORDER_PAY, callBack, "couponId", couponId,
                "startCityCode", startCityCode, "endCityCode", endCityCode, "startLocation", startLocation, "endLocation", endLocation,
                "startLat", lat(startLatLng), "startLon", lon(startLatLng), "endLat", lat(endLatLng), "endLon", lon(endLatLng),
                "startCityAreaCode", startCityAreaCode, "endCityAreaCode", endCityAreaCode, "number", number,
                "startDate", startDate, "startTime", startTime, "remarks", remarks, "payType", payType, "userName", userName, "phone", phone);
    }

    //address, lat, lon
    public static void userSetOneClickOrder(Activity activity, String address, LatLng latLng, RequestCallBack callBack) {
        // lat and lon both come from the same LatLng, so they are either sent together or both
        // left out. address is sent independently of them.
        post(activity, Constants.USER_SET_ORDER, callBack, "address", address, "lat", lat(latLng), "lon", lon(latLng));
    }

    //startCityCode, endCityCode, startLat, startLon, endLat, endLon
    public static void getCityOrderPrice(Activity activity, String startCityCode, String endCityCode, LatLng startLatLng, LatLng endLatLng,
                                         RequestCallBack callBack) {
        post(activity, Constants.GET_CITY_ORDER_MONEY, callBack, "startCityCode", startCityCode, "endCityCode", endCityCode,
                "startLat", lat(startLatLng), "startLon", lon(startLatLng), "endLat", lat(endLatLng), "endLon", lon(endLatLng));
    }

    //isSubscribe, startCityCode, endCityCode, startLocation, endLocation, startLat, startLon, endLat, endLon, startCityAreaCode, endCityAreaCode, subscribeTime
    public static void getSubInsideOrder(Activity activity, boolean isSubscribe, String startCityCode, String endCityCode, String startLocation,
                                         String endLocation, LatLng startLatLng, LatLng endLatLng, String startCityAreaCode, String endCityAreaCode,
                                         String subscribeTime, RequestCallBack callBack) {
        // isSubscribe is a primitive boolean, so it is always sent, as the text true or false.
        // subscribeTime is left out when null.
        post(activity, Constants.GET_CITY_ORDER_CREATE, callBack, "isSubscribe", isSubscribe,
                "startCityCode", startCityCode, "endCityCode", endCityCode, "startLocation", startLocation, "endLocation", endLocation,
                "startLat", lat(startLatLng), "startLon", lon(startLatLng), "endLat", lat(endLatLng), "endLon", lon(endLatLng),
                "startCityAreaCode", startCityAreaCode, "endCityAreaCode", endCityAreaCode, "subscribeTime", subscribeTime);
    }

    //orderId
    public static void severOrderType(Activity activity, String orderId, RequestCallBack callBack) {
        post(activity, Constants.SEVER_ORDER_TYPE, callBack, "orderId", orderId);
    }

    //orderId, typeId
    public static void severOrderTypeDetail(Activity activity, String orderId, String typeId, RequestCallBack callBack) {
        post(activity, Constants.SEVER_ORDER_TYPE_DETAIL, callBack, "orderId", orderId, "typeId", typeId);
    }

    //orderId, typeId, content, images (逗号分隔的图片地址)
    public static void severOrderFeedback(Activity activity, String orderId, String typeId, String content, List<String> images,
                                          RequestCallBack callBack) {
        // The image addresses are joined into a single comma-separated field. An empty list still
        // sends images with an empty value, while a null list leaves the field out.
        post(activity, Constants.SEVER_ORDER_FEEDBACK, callBack, "orderId", orderId, "typeId", typeId, "content", content,
                "images", join(images));
    }

    //page
    public static void severSelectOrderList(Activity activity, int page, RequestCallBack callBack) {
        post(activity, Constants.SEVER_SELECT_ORDER_LIST, callBack, "page", page);
    }

    //state, page
    public static void severOrderFeedbackList(Activity activity, int state, int page, RequestCallBack callBack) {
        // state and page are both ints and are always present in the form.
        post(activity, Constants.SEVER_ORDER_FEEDBACK_LIST, callBack, "state", state, "page", page);
    }

    //feedbackId
    public static void severOrderFeedbackDetail(Activity activity, String feedbackId, RequestCallBack callBack) {
        post(activity, Constants.SEVER_ORDER_FEEDBACK_DETAIL, callBack, "feedbackId", feedbackId);
    }

    //orderMoney, page, type
    public static void getDiscountList(Activity activity, String orderMoney, int page, int type, RequestCallBack callBack) {
        post(activity, Constants.USER_DISCOUNT_LIST, callBack, "orderMoney", orderMoney, "page", page, "type", type);
    }

    //page
    public static void userInvoiceList(Activity activity, int page, RequestCallBack callBack) {
        post(activity, Constants.USER_INVOICE_LIST, callBack, "page", page);
    }

    //orderIds (逗号分隔)
    public static void userInvoiceGetMessage(Activity activity, List<String> orderIds, RequestCallBack callBack) {
        // A list of ["11", "12"] goes out as orderIds=11,12.
        post(activity, Constants.USER_INVOICE_GET_MESSAGE, callBack, "orderIds", join(orderIds));
    }

    //(无)
    public static void userInvoiceHelp(Activity activity, RequestCallBack callBack) {
        post(activity, Constants.USER_INVOICE_HELP, callBack);
    }

    //companyName, dutyParagraph, email, invoiceType, remarks, orderIds (逗号分隔)
    public static void userInvoiceUpData(Activity activity, String companyName, String dutyParagraph, String email, int invoiceType,
                                         String remarks, List<String> orderIds, RequestCallBack callBack) {
        // invoiceType is a primitive int and is always sent. remarks and the joined orderIds drop
        // out when null.
        post(activity, Constants.USER_INVOICE_UP_DATA, callBack, "companyName", companyName, "dutyParagraph", dutyParagraph,
                "email", email, "invoiceType", invoiceType, "remarks", remarks, "orderIds", join(orderIds));
    }

    //page
    public static void userInvoiceHistory(Activity activity, int page, RequestCallBack callBack) {
        post(activity, Constants.USER_INVOICE_HISTORY, callBack, "page", page);
    }

    //invoiceId
    public static void userInvoiceHistoryDetail(Activity activity, String invoiceId, RequestCallBack callBack) {
        post(activity, Constants.USER_INVOICE_HISTORY_DETAIL, callBack, "invoiceId", invoiceId);
    }

    //(无)
    public static void cancelOrderCause(Activity activity, RequestCallBack callBack) {
        post(activity, Constants.USER_CITY_CANCEL_ORDER_CAUSE, callBack);
    }

    //orderId (接在地址后: .../ReturnMsg/{orderId})
    public static void cancelOrderMessage(Activity activity, String orderId, RequestCallBack callBack) {
        // orderId is appended to the URL path instead of the form, so the body is empty. A null id
        // is replaced by an empty string, so the base address is requested rather than one ending
        // in the text "null".
        post(activity, Constants.USER_CITY_CANCEL_ORDER_MESSAGE + (orderId == null ? "" : orderId), callBack);
    }

    //orderId
    public static void userOrderRefund(Activity activity, String orderId, RequestCallBack callBack) {
        post(activity, Constants.USER_ORDER_REFUND, callBack, "orderId", orderId);
    }

    //orderId, cause, payType
    public static void userOrderRefund(Activity activity, String orderId, String cause, int payType, RequestCallBack callBack) {
        // Shares USER_ORDER_REFUND with the one-argument overload and adds cause, plus a payType
        // that is always present.
        post(activity, Constants.USER_ORDER_REFUND, callBack, "orderId", orderId, "cause", cause, "payType", payType);
    }

    //orderId
    public static void getIntercityGetCancelReturnMessage(Activity activity, String orderId, RequestCallBack callBack) {
        post(activity, Constants.USER_CANCEL_RETURN_MESSAGE, callBack, "orderId", orderId);
    }

    //orderId
    public static void userCityOrderDetail(Activity activity, String orderId, RequestCallBack callBack) {
        post(activity, Constants.USER_CITY_ORDER_DETAIL, callBack, "orderId", orderId);
    }

    //(无)
    public static void getEvaluateTagList(Activity activity, RequestCallBack callBack) {
        post(activity, Constants.USER_EVALUATE_ALL, callBack);
    }

    //orderId, labels, score, evaluateMsg
    public static void userCityEvaluate(Activity activity, String orderId, String labels, float score, String evaluateMsg,
                                        RequestCallBack callBack) {
        // score is a float, so String.valueOf sends 4.5f as "4.5" and a whole 4f as "4.0".
        post(activity, Constants.USER_CITY_EVALUATE, callBack, "orderId", orderId, "labels", labels, "score", score,
                "evaluateMsg", evaluateMsg);
    }

    //orderId
    public static void userCityMoneyDetail(Activity activity, String orderId, RequestCallBack callBack) {
        post(activity, Constants.USER_CITY_MONEY_DETAIL, callBack, "orderId", orderId);
    }

    //(无)
    public static void consentAudioideo(Activity activity, RequestCallBack callBack) {
        post(activity, Constants.USER_CITY_ORDER_AUDIOIDEO, callBack);
    }

    //(无)
    public static void userHomeNotice(Activity activity, RequestCallBack callBack) {
        post(activity, Constants.USER_HOME_NOTICE, callBack);
    }

    //(无)
    public static void userHomeBanner(Activity activity, RequestCallBack callBack) {
        post(activity, Constants.USER_HOME_BANNER, callBack);
    }

    //bannerId
    public static void userHomeBannerClick(Activity activity, String bannerId, RequestCallBack callBack) {
        // Only bannerId is sent. A null id leaves the form empty.
        post(activity, Constants.USER_HOME_BANNER_CLICK, callBack, "bannerId", bannerId);
    }

    //(无)
    public static void userHomeAllMessage(Activity activity, RequestCallBack callBack) {
        post(activity, Constants.USER_HOME_ALL_MESSAGE, callBack);
    }

    //orderId, address, lat, lon
    public static void userSetOneClickPolice(Activity activity, String orderId, String address, LatLng latLng, RequestCallBack callBack) {
        // Coordinates are handled as in userSetOneClickOrder, with orderId added in front.
        post(activity, Constants.USER_SET_POLICE, callBack, "orderId", orderId, "address", address, "lat", lat(latLng), "lon", lon(latLng));
    }

    //couponId, orderId
    public static void userCityOrderPayMoney(Activity activity, String couponId, String orderId, RequestCallBack callBack) {
        post(activity, Constants.USER_CITY_ORDER_MONEY, callBack, "couponId", couponId, "orderId", orderId);
    }

    //couponId, orderId, payType
    public static void userCityOrderPay(Activity activity, String couponId, String orderId, int payType, RequestCallBack callBack) {
        // payType is always sent. couponId is left out when null, so a payment without a coupon
        // carries only orderId and payType.
        post(activity, Constants.USER_CITY_PAY_MONEY, callBack, "couponId", couponId, "orderId", orderId, "payType", payType);
    }

    //couponId
    public static void getDiscountInfo(Activity activity, String couponId, RequestCallBack callBack) {
        post(activity, Constants.USER_DISCOUNT_INFO, callBack, "couponId", couponId);
    }

    //(无)
    public static void getEmergencyContact(Activity activity, RequestCallBack callBack) {
        post(activity, Constants.USER_EMERGENCY_LIST, callBack);
    }

    //oneself, name, mobile
    public static void addPassenger(Activity activity, boolean oneself, String name, String mobile, RequestCallBack callBack) {
        // oneself is a primitive boolean, so it is never left out and always arrives as true or
        // false.
        post(activity, Constants.USER_PASSENGER_ADD, callBack, "oneself", oneself, "name", name, "mobile", mobile);
    }

    //page
    public static void getPassengerList(Activity activity, int page, RequestCallBack callBack) {
        post(activity, Constants.USER_PASSENGER_LIST, callBack, "page", page);
    }

    //lon, lat
    public static void locationOrSite(Activity activity, String lon, String lat, RequestCallBack callBack) {
        // Unlike the LatLng-based methods, this one takes coordinates as Strings and passes them
        // through unchanged. The form lists lon before lat.
        post(activity, Constants.LOCATION_OR_SITE, callBack, "lon", lon, "lat", lat);
    }

    //cityName
    public static void siteOrLocation(Activity activity, String cityName, RequestCallBack callBack) {
        post(activity, Constants.SITE_OR_LOCATION, callBack, "cityName", cityName);
    }

    //---------------- 旧版界面: 账户、钱包、规则 ----------------

    //phone, password (同密码登录)
    public static void userLogin(Activity activity, String phone, String password, RequestCallBack callBack) {
        // A pure alias with the same endpoint and fields as loginPassword, so any change to the
        // password login request applies here too.
        loginPassword(activity, phone, password, callBack);
    }

    //phone, smsCode, password, confirmPassword
    public static void sendRegister(Activity activity, String phone, String smsCode, String password, String confirmPassword,
                                    RequestCallBack callBack) {
        post(activity, Constants.USER_REGISTER, callBack, "phone", phone, "smsCode", smsCode, "password", password,
                "confirmPassword", confirmPassword);
    }

    //phone, smsCode (新手机号和发到它的验证码)
    public static void amendPhone(Activity activity, String phone, String smsCode, RequestCallBack callBack) {
        post(activity, Constants.USER_AMEND_PHONE, callBack, "phone", phone, "smsCode", smsCode);
    }

    //password, confirmPassword (同设置密码)
    public static void amendPassWord(Activity activity, String password, String confirmPassword, RequestCallBack callBack) {
        // Forwards to the two-field settingLoginPassword, so no sms code or uuid is sent on this
        // path.
        settingLoginPassword(activity, password, confirmPassword, callBack);
    }

    //(无) 同用户信息, 其中有积分和实名认证状态
    public static void getUserInfo(Activity activity, RequestCallBack callBack) {
        // Forwards to userTokenInfo, so both screens receive the same data text.
        userTokenInfo(activity, callBack);
    }

    //file (multipart)
    public static void upDataHeadImage(Activity activity, String path, RequestCallBack callBack) {
        // The same single-part image upload as userUpPhoto, differing only in the target address.
        upPhoto(activity, Constants.USER_HEAD_IMAGE, path, callBack);
    }

    //idFront, idBack (multipart)
    public static void approveStatus(Activity activity, String frontPath, String backPath, RequestCallBack callBack) {
        // Both File objects are built before the body, so a null frontPath or backPath throws
        // NullPointerException here, on the calling thread, and nothing is queued.
        File front = new File(frontPath);
        File back = new File(backPath);
        // Builds a multipart body and hands it straight to send, bypassing post, because file
        // parts cannot go into a FormBody. The two parts are named idFront and idBack, and each
        // keeps its file's own name.
        send(activity, Constants.USER_REAL_NAME, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("idFront", front.getName(), RequestBody.create(MediaType.parse("image/*"), front))
                .addFormDataPart("idBack", back.getName(), RequestBody.create(MediaType.parse("image/*"), back))
                .build(), callBack);
    }

    //page
    public static void lookWalletDetail(Activity activity, int page, RequestCallBack callBack) {
        post(activity, Constants.USER_WALLET_DETAIL, callBack, "page", page);
    }

    //(无)
    public static void discount(Activity activity, RequestCallBack callBack) {
        post(activity, Constants.USER_COUPON_VALID, callBack);
    }

    //(无)
    public static void rule(Activity activity, RequestCallBack callBack) {
        post(activity, Constants.USER_RULE, callBack);
    }

    //sort
    public static void ruleDetail(Activity activity, int sort, RequestCallBack callBack) {
        // sort is an int and is always sent.
        post(activity, Constants.USER_RULE_DETAIL, callBack, "sort", sort);
    }

    //lat, lon, file (multipart; 定位失败时没有经纬度)
    public static void upRecordFile(Activity activity, String latitude, String longitude, File recordFile, RequestCallBack callBack) {
        // The audio part is added first and is required: a null recordFile throws as soon as
        // getName is called. The builder is kept open so the coordinate parts can be appended
        // afterwards.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", recordFile.getName(), RequestBody.create(MediaType.parse("audio/mpeg"), recordFile));
        // Each coordinate is checked on its own, so one can be sent without the other. When both
        // are null, the body holds only the file part.
        if (latitude != null) body.addFormDataPart("lat", latitude);
        if (longitude != null) body.addFormDataPart("lon", longitude);
        send(activity, Constants.USER_RECORD_UP, body.build(), callBack);
    }

    //---------------- 旧版界面: 行程、订单、发票 ----------------

    //StartEndPointBean: fromaddress, fromlatitude, fromlongitude, formcityid, toaddress, tolatitude, tolongitude, tocityid,
    //cartype (1 快车, 2 专车, 3 出租车), subscribe (0 预约, 1 实时), orderTime, others
    public static void predictMoney(Activity activity, StartEndPointBean bean, RequestCallBack callBack) {
        // startEnd returns an Object[], which Java passes as the varargs array itself rather than
        // as one element. post therefore sees the twelve name/value pairs directly.
        post(activity, Constants.USER_ORDER_PREDICT, callBack, startEnd(bean));
    }

    //同 predictMoney
    public static void downOrder(Activity activity, StartEndPointBean bean, RequestCallBack callBack) {
        // Sends the same field set as predictMoney, to USER_ORDER_DOWN, so any change to startEnd
        // alters both requests.
        post(activity, Constants.USER_ORDER_DOWN, callBack, startEnd(bean));
    }

    //orderId
    public static void orderDetail(Activity activity, String orderId, RequestCallBack callBack) {
        post(activity, Constants.USER_ORDER_DETAIL, callBack, "orderId", orderId);
    }

    //orderId
    public static void orderLine(Activity activity, String orderId, RequestCallBack callBack) {
        post(activity, Constants.USER_ORDER_LINE, callBack, "orderId", orderId);
    }

    //orderId
    public static void virtualPhone(Activity activity, String orderId, RequestCallBack callBack) {
        post(activity, Constants.USER_ORDER_VIRTUAL_PHONE, callBack, "orderId", orderId);
    }

    //orderId, day (已行驶里程), night (低速时长)
    public static void orderRealTimeMoney(Activity activity, String orderId, String day, String night, RequestCallBack callBack) {
        // day and night are Strings passed through unchanged, and each drops out when null.
        post(activity, Constants.USER_ORDER_REAL_TIME_MONEY, callBack, "orderId", orderId, "day", day, "night", night);
    }

    //orderId, payType (1 微信, 2 支付宝)
    public static void beforehandPay(Activity activity, String orderId, int payType, RequestCallBack callBack) {
        // payType is a primitive int, so it is always in the form, even as 0.
        post(activity, Constants.USER_ORDER_BEFOREHAND_PAY, callBack, "orderId", orderId, "payType", payType);
    }

    //(无)
    public static void evaluateTag(Activity activity, RequestCallBack callBack) {
        post(activity, Constants.USER_EVALUATE_TAG_STAR, callBack);
    }

    //orderId, driverId, labels (标签, 逗号分隔), score (星级) (同评价订单)
    public static void evaluateOrder(Activity activity, String orderId, String driverId, String labels, int star, RequestCallBack callBack) {
        // Shares USER_CITY_EVALUATE with userCityEvaluate but adds driverId and sends the int star
        // as score, so 4 becomes "4". No evaluateMsg is sent.
        post(activity, Constants.USER_CITY_EVALUATE, callBack, "orderId", orderId, "driverId", driverId, "labels", labels, "score", star);
    }

    //page
    public static void lookAllOrder(Activity activity, int page, RequestCallBack callBack) {
        post(activity, Constants.USER_ORDER_ALL, callBack, "page", page);
    }

    //同用户上传发票信息: type 1 个人 2 公司 (invoiceType 1 公司 2 个人), journey 2 = 附行程单 (记在 remarks); 金额由服务器按订单计算
    public static void openInvoiceOrder(Activity activity, List<UnderWayOrderBean> orders, String head, int type, String taxNo, String email,
                                        String money, int journey, RequestCallBack callBack) {
        // orders must be non-null. The ids are read through getId and keep the list's order.
        List<String> orderIds = new ArrayList<>();
        for (UnderWayOrderBean order : orders) orderIds.add(order.getId());
        // A type of 2 maps to invoiceType 1, and any other value, 1 included, maps to 2. A journey
        // of 2 puts the fixed remark text into remarks. Any other journey leaves remarks null, so
        // the field is left out. head becomes companyName and taxNo becomes dutyParagraph.
        userInvoiceUpData(activity, head, taxNo, email, type == 2 ? 1 : 2, journey == 2 ? "附行程单" : null, orderIds, callBack);
    }

    //page (同开票记录)
    public static void invoiceHistory(Activity activity, int page, RequestCallBack callBack) {
        userInvoiceHistory(activity, page, callBack);
    }

    /**
     * Expects a non-null bean. Each getter's result goes into the array as returned, and any null
     * result is later skipped by post. Names must stay in strict alternation with their values.
     */
    private static Object[] startEnd(StartEndPointBean bean) {
        return new Object[]{"fromaddress", bean.getFromaddress(), "fromlatitude", bean.getFromlatitude(), "fromlongitude", bean.getFromlongitude(),
                "formcityid", bean.getFormcityid(), "toaddress", bean.getToaddress(), "tolatitude", bean.getTolatitude(),
                "tolongitude", bean.getTolongitude(), "tocityid", bean.getTocityid(), "cartype", bean.getCartype(),
                "subscribe", bean.getSubscribe(), "orderTime", bean.getOrderTime(), "others", bean.getOthers()};
    }

    /**
     * Returns Object so that null can mark a missing point. A non-null LatLng has its latitude
     * boxed, and post's String.valueOf then turns it into text such as "30.25".
     */
    private static Object lat(LatLng latLng) {
        return latLng == null ? null : latLng.latitude;
    }

    /**
     * Mirrors lat for the longitude. Both are called on the same LatLng, so they always agree on
     * whether a value is present.
     */
    private static Object lon(LatLng latLng) {
        return latLng == null ? null : latLng.longitude;
    }

    /**
     * A null list stays null, so the field is left out. An empty list gives an empty string, which
     * is non-null and is therefore sent as an empty field. ["a", "b"] gives "a,b".
     */
    private static String join(List<String> list) {
        return list == null ? null : TextUtils.join(",", list);
    }

    //file (multipart)
    private static void upPhoto(Activity activity, String url, String path, RequestCallBack callBack) {
        File file = new File(path);
        send(activity, url, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build(), callBack);
    }

    //表单参数: 名称与值交替给出
    private static void post(Activity activity, String url, RequestCallBack callBack, Object... params) {
        // FormBody produces application/x-www-form-urlencoded content and percent-encodes names
        // and values, so callers pass raw text.
        FormBody.Builder form = new FormBody.Builder();
        // Steps two at a time, reading params[i] as a name and params[i + 1] as its value. The i +
        // 1 bound means an unpaired trailing name is ignored instead of being read past the end.
        // With ("page", 2, "type", null), only page=2 is added.
        for (int i = 0; i + 1 < params.length; i += 2) {
            // Names are cast to String, so anything else in a name slot throws ClassCastException.
            // Values go through String.valueOf, which turns true, 2 or 30.5 into text.
            if (params[i + 1] != null) form.add((String) params[i], String.valueOf(params[i + 1]));
        }
        send(activity, url, form.build(), callBack);
    }

    /**
     * callBack is called without a null check on every path that reaches it, so it must be
     * non-null.
     */
    private static void send(Activity activity, String url, RequestBody body, final RequestCallBack callBack) {
        // Making the Activity the request tag is what lets a cancel by that tag stop the call.
        Request.Builder builder = new Request.Builder().url(url).tag(activity).post(body);
        // Token headers are fetched on every send, so a change in the stored token shows on the
        // next request. A null result sends the call with no extra headers.
        HttpHeaders headers = SpHelper.getTokenHeaders();
        if (headers != null) {
            // builder.header replaces any earlier value with the same name, so each header appears
            // once.
            for (Map.Entry<String, String> header : headers.headersMap.entrySet()) builder.header(header.getKey(), header.getValue());
        }
        // Only OkGo's shared OkHttp client is used, not OkGo's callback machinery. enqueue runs
        // the call on OkHttp's worker threads.
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // 页面销毁时取消的请求不再回调
                if (call.isCanceled()) return;
                // An exception with a null message is replaced by fixed text, so noNetwork never
                // receives a null message here.
                MAIN.post(() -> callBack.noNetwork(-1, e.getMessage() == null ? "网络连接失败" : e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The status and body are captured here, on the worker thread, because string()
                // reads the network stream, which Android forbids on the main thread. A body can
                // be read only once, and string() also closes it.
                final int httpCode = response.code();
                final String text = response.body() == null ? "" : response.body().string();
                MAIN.post(() -> {
                    // 页面已销毁或请求已取消时不再回调
                    if (call.isCanceled() || (activity != null && activity.isDestroyed())) return;
                    JSONObject json;
                    try {
                        // fastjson throws on malformed text, which is caught here. The HTTP status
                        // is never inspected, so a 500 reply whose body is valid JSON is judged by
                        // its code field like any other.
                        json = JSON.parseObject(text);
                    } catch (Exception e) {
                        json = null;
                    }
                    // Both a parse exception and a null parse result end up here. The HTTP status
                    // is reported in place of a server code, so an HTML error page sent with 502
                    // gives error(502, ...).
                    if (json == null) {
                        callBack.error(httpCode, "服务器异常(" + httpCode + ")");
                        return;
                    }
                    Object data = json.get("data");
                    // A null data becomes empty text, a JSON string is passed without its quotes,
                    // and an object or array is serialized again, so {"id":5} arrives as the text
                    // {"id":5} and "ok" arrives as ok.
                    String dataText = data == null ? "" : data instanceof String ? (String) data : JSON.toJSONString(data);
                    // getIntValue returns 0 when code is missing, so such a reply goes to error.
                    int code = json.getIntValue("code");
                    // On failure the data text is preferred, and msg is used only when data gave
                    // empty text: {"code":401,"msg":"expired"} gives error(401, "expired"). If msg
                    // is also missing, the message passed on is null.
                    if (code == 200) callBack.response(code, dataText);
                    else callBack.error(code, dataText.isEmpty() ? json.getString("msg") : dataText);
                });
            }
        });
    }
}
