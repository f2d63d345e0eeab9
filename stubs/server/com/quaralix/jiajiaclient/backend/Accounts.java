// Part of the replacement backend (see Backend): accounts (login, passwords, addresses, emergency contacts,
// passengers) and the one-click police and taxi reports. SMS delivery is a device: the code is printed.
package com.quaralix.jiajiaclient.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Answers the app's account pages through Backend's routes. Each handler reads an Exchange and
 * either returns the data for the envelope or throws ApiError to refuse. SMS login starts with
 * sendSms, which stores a four-digit code under a fresh uuid; the login, password-setting and
 * forgotten-password handlers then remove matching entries from that map. The users themselves
 * live in backend.store, while this class keeps only codes, contacts, passengers and the received
 * reports. info builds the user record returned after a login or a profile request, reading open
 * orders from backend.orders.
 */
public class Accounts {
    private final Backend backend;
    /**
     * Source of the SMS codes; it is created without a seed, so codes differ between runs.
     */
    private final Random random = new Random();
    /** Codes sent, by uuid: {phone, code}. */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    /** The last code sent to each phone, for the tests and the start command (what the user reads on the phone). */
    public final Map<String, String> lastCode = new ConcurrentHashMap<>();
    /** Emergency contacts and passengers by user id: {name, mobile(, oneself)}. */
    private final Map<String, List<JSONObject>> contacts = new ConcurrentHashMap<>();
    private final Map<String, List<JSONObject>> passengers = new ConcurrentHashMap<>();
    /** One-click police reports and one-click taxi calls as received, with the user's id and phone. */
    public final List<JSONObject> policeReports = new CopyOnWriteArrayList<>();
    public final List<JSONObject> taxiCalls = new CopyOnWriteArrayList<>();

    /**
     * Registers each handler under its full URL. Backend sends a null return as an empty success
     * envelope, and an ApiError with its own code and message.
     */
    Accounts(Backend backend) {
        this.backend = backend;
        backend.route(Backend.SMS + "/sendsms/sendSms", this::sendSms);
        backend.route(Backend.API + "/jwt/loginSmsCode", this::loginCode);
        backend.route(Backend.API + "/jwt/login", this::loginPassword);
        backend.route(Backend.API + "/jwt/logout", this::logout);
        backend.route(Backend.API + "/user/cancellation", this::cancel);
        backend.route(Backend.API + "/user/setPassWord", this::setPassword);
        backend.route(Backend.API + "/user/update/password", this::changePassword);
        backend.route(Backend.API + "/user/forgetPassWord/set", this::forgetPassword);
        backend.route(Backend.API + "/user/getinfo", ex -> info(ex.user()));
        backend.route(Backend.API + "/address/user/set", this::setAddress);
        backend.route(Backend.API + "/user/recording/audioideo", this::consentRecording);
        backend.route(Backend.API + "/user/emergency_contact/getlist", this::contactList);
        backend.route(Backend.API + "/user/emergency_contact/add", this::addContact);
        backend.route(Backend.API + "/user/passenger/add", this::addPassenger);
        backend.route(Backend.API + "/user/passenger/getlist", this::passengerList);
        backend.route(Backend.API + "/order/savePoliceInfo", ex -> record(ex, policeReports, "orderId", "address", "lat", "lon"));
        backend.route(Backend.API + "/user/oneClickTaxi", ex -> record(ex, taxiCalls, "address", "lat", "lon"));
    }

    /**
     * The phone must be 1 followed by ten digits, eleven in all. nextInt gives 0 to 9999, and the
     * code is zero-padded, so 42 is sent as "0042". Only the uuid goes back to the app; the code
     * is printed and kept in lastCode.
     */
    private Object sendSms(Exchange ex) throws ApiError {
        String phone = ex.required("phone");
        if (!phone.matches("1\\d{10}")) throw new ApiError(400, "手机号格式不正确");
        String code = String.format("%04d", random.nextInt(10000));
        String uuid = UUID.randomUUID().toString();
        codes.put(uuid, new String[]{phone, code});
        lastCode.put(phone, code);
        System.out.println("[SMS to " + phone + "] 验证码 " + code);
        JSONObject data = new JSONObject();
        data.put("uuid", uuid);
        return data;
    }

    /**
     * The code must have been sent to this same phone under the uuid the app sends back. The
     * matched entry is then removed, so each code logs in once.
     */
    private Object loginCode(Exchange ex) throws ApiError {
        String phone = ex.required("phone");
        String[] sent = codes.get(ex.param("uuid"));
        if (sent == null || !sent[0].equals(phone) || !sent[1].equals(ex.param("smsCode"))) {
            throw new ApiError(400, "验证码错误");
        }
        codes.remove(ex.param("uuid"));
        Store.User user = backend.store.userOf(phone);
        user.login();
        return info(user);
    }

    /**
     * Only a known phone that has a password can log in this way; each of the three refusals has
     * its own message.
     */
    private Object loginPassword(Exchange ex) throws ApiError {
        Store.User user = backend.store.byPhone(ex.required("phone"));
        if (user == null) throw new ApiError(400, "该手机号未注册，请使用验证码登录");
        if (user.password == null) throw new ApiError(400, "尚未设置密码，请使用验证码登录");
        if (!user.password.equals(ex.required("password"))) throw new ApiError(400, "账号或密码错误");
        user.login();
        return info(user);
    }

    /**
     * Ending the login only clears the token; the account and its data stay.
     */
    private Object logout(Exchange ex) throws ApiError {
        ex.user().token = null;
        return null;
    }

    /** The account is gone: the phone is unknown again and its data dropped. Not with an order still open. */
    private Object cancel(Exchange ex) throws ApiError {
        Store.User user = ex.user();
        Orders orders = backend.orders;
        // A nonzero value from any of the three order lookups refuses the cancellation before
        // anything is removed.
        if (orders.unpaidCity(user.id) != 0 || orders.ongoingCity(user.id) != 0 || orders.ongoingIntercity(user.id) != 0) {
            throw new ApiError(400, "您还有未完成的订单，暂不能注销");
        }
        // Only the phone's index entry, the contacts, the passengers and the token are cleared
        // here.
        backend.store.usersByPhone.remove(user.phone);
        contacts.remove(user.id);
        passengers.remove(user.id);
        user.token = null;
        return null;
    }

    private Object setPassword(Exchange ex) throws ApiError {
        Store.User user = ex.user();
        // The new password is checked before the code, so a refused password does not use up a
        // code.
        String password = newPassword(ex.required("password"), ex.required("confirmPassword"));
        checkCode(ex, user);
        user.password = password;
        return null;
    }

    /** The old password is checked; the login ends (the app asks to log in again). */
    private Object changePassword(Exchange ex) throws ApiError {
        Store.User user = ex.user();
        if (user.password == null || !user.password.equals(ex.required("oldPassword"))) {
            throw new ApiError(400, "原密码错误");
        }
        String password = ex.required("newPassword");
        // The new password is passed as its own confirmation, so only its format is checked. The
        // old password, the format and the code are all checked before anything changes. Clearing
        // the token makes the app log in again.
        password = newPassword(password, password);
        checkCode(ex, user);
        user.password = password;
        user.token = null;
        return null;
    }

    /** A code sent with the request (the account page's) must be the one sent under its uuid to the user's phone; it is then used up. */
    private void checkCode(Exchange ex, Store.User user) throws ApiError {
        // An empty smsCode skips the check. Otherwise the entry under uuid must name the user's
        // own phone and the same code.
        if (ex.param("smsCode").isEmpty()) return;
        String[] sent = codes.get(ex.param("uuid"));
        if (sent == null || !sent[0].equals(user.phone) || !sent[1].equals(ex.param("smsCode"))) {
            throw new ApiError(400, "验证码错误");
        }
        codes.remove(ex.param("uuid"));
    }

    /** Forgotten password: the SMS code last sent to the phone stands in for the login. */
    private Object forgetPassword(Exchange ex) throws ApiError {
        Store.User user = backend.store.byPhone(ex.required("phone"));
        if (user == null) throw new ApiError(400, "该手机号未注册");
        String code = ex.required("smsCode");
        // Any stored code sent to this phone is accepted, not just the most recent one. Every
        // entry with this phone and code is removed, so two sends that drew the same code are both
        // used up.
        Iterator<String[]> sent = codes.values().iterator();
        boolean known = false;
        while (sent.hasNext()) {
            String[] one = sent.next();
            if (one[0].equals(user.phone) && one[1].equals(code)) {
                sent.remove();
                known = true;
            }
        }
        if (!known) throw new ApiError(400, "验证码错误");
        // The code is already removed when the new password is checked, so a mismatched or
        // malformed password here still uses up the code.
        user.password = newPassword(ex.required("password"), ex.required("confirmPassword"));
        user.token = null;
        return null;
    }

    /**
     * The confirmation is compared first, then the format: six to sixteen ASCII letters or digits.
     * So "abc123" passes, while "abc12" and "abc_123" fail.
     */
    static String newPassword(String password, String confirm) throws ApiError {
        if (!password.equals(confirm)) throw new ApiError(400, "两次密码不一致");
        if (!password.matches("[A-Za-z0-9]{6,16}")) throw new ApiError(400, "密码为6-16位字母或数字");
        return password;
    }

    /** Home (type 1) or company (type 2), in LoginVerificationBean.UserAddress's keys. */
    private Object setAddress(Exchange ex) throws ApiError {
        Store.User user = ex.user();
        // Any type other than 1 or 2, including the default 0, is refused.
        int type = ex.intParam("type", 0);
        if (type != 1 && type != 2) throw new ApiError(400, "地址类型错误");
        // fastjson's ordered JSONObject, so the keys are written out in this order.
        JSONObject address = new JSONObject(true);
        address.put("id", backend.store.nextId());
        address.put("isType", String.valueOf(type));
        address.put("name", ex.required("name"));
        address.put("cityCode", ex.param("cityCode"));
        // lat and lon are required first, so a missing coordinate is refused before doubleParam
        // reads it.
        ex.required("lat");
        ex.required("lon");
        address.put("getOnLat", ex.doubleParam("lat"));
        address.put("getOnLon", ex.doubleParam("lon"));
        // A new address replaces the earlier one of its type; isType holds the type as text, "1"
        // or "2".
        if (type == 1) user.home = address;
        else user.company = address;
        return null;
    }

    private Object consentRecording(Exchange ex) throws ApiError {
        ex.user().recordingConsent = 1;
        return null;
    }

    private Object contactList(Exchange ex) throws ApiError {
        JSONObject data = new JSONObject();
        // A user with no contacts gets an empty list, and that default list is not stored.
        data.put("list", contacts.getOrDefault(ex.user().id, new ArrayList<>()));
        return data;
    }

    private Object addContact(Exchange ex) throws ApiError {
        // The list is created on the first add as a CopyOnWriteArrayList, so reads and adds from
        // concurrent requests can overlap.
        contacts.computeIfAbsent(ex.user().id, id -> new CopyOnWriteArrayList<>()).add(person(ex));
        return null;
    }

    private Object addPassenger(Exchange ex) throws ApiError {
        JSONObject passenger = person(ex);
        // parseBoolean gives true only for "true", in any letter case; any other value gives
        // false.
        passenger.put("oneself", Boolean.parseBoolean(ex.param("oneself")));
        passengers.computeIfAbsent(ex.user().id, id -> new CopyOnWriteArrayList<>()).add(passenger);
        return null;
    }

    private Object passengerList(Exchange ex) throws ApiError {
        // Passengers are served in pages through Orders.page, starting at page 1 when no page is
        // asked for.
        return Orders.page(passengers.getOrDefault(ex.user().id, new ArrayList<>()), ex.intParam("page", 1));
    }

    private static JSONObject person(Exchange ex) throws ApiError {
        JSONObject person = new JSONObject(true);
        person.put("name", ex.required("name"));
        person.put("mobile", ex.required("mobile"));
        // Same eleven-digit rule as sendSms, checked after both fields are read.
        if (!person.getString("mobile").matches("1\\d{10}")) throw new ApiError(400, "手机号格式不正确");
        return person;
    }

    /** Keeps what the app reported, with who sent it. */
    private static Object record(Exchange ex, List<JSONObject> records, String... names) throws ApiError {
        Store.User user = ex.user();
        JSONObject record = new JSONObject(true);
        record.put("userId", user.id);
        record.put("phone", user.phone);
        // Each listed name is copied as ex.param gives it, so an absent field is recorded rather
        // than refused.
        for (String name : names) record.put(name, ex.param(name));
        records.add(record);
        return null;
    }

    /** The user as the app stores it (LoginVerificationBean). */
    JSONObject info(Store.User user) {
        JSONObject data = new JSONObject(true);
        data.put("id", user.id);
        data.put("accessToken", user.token);
        data.put("telephone", user.phone);
        // Masks the middle of the phone: "13812345678" becomes "138****5678", the first three
        // characters and then everything from index 7.
        data.put("nickName", user.phone.substring(0, 3) + "****" + user.phone.substring(7));
        data.put("photo", user.photo);
        data.put("isSetPassWord", user.password == null ? 0 : 1);
        data.put("isNotPayOrderId", backend.orders.unpaidCity(user.id));
        data.put("isOrderInside", backend.orders.ongoingCity(user.id));
        data.put("isOrderIntercity", backend.orders.ongoingIntercity(user.id));
        data.put("isRecordingAudioVideo", user.recordingConsent);
        data.put("isSetUserAddressHome", user.home == null ? 0 : 1);
        data.put("isSetUserAddressCompany", user.company == null ? 0 : 1);
        if (user.home != null) data.put("userAddressHome", user.home);
        if (user.company != null) data.put("userAddressCompany", user.company);
        // OldAccounts.profile gets the finished object last, so it can add to or replace any field
        // set above.
        backend.oldAccounts.profile(user, data);
        return data;
    }
}
