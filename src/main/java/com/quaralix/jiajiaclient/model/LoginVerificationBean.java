/*
 * Holds the logged-in passenger as returned after login verification. It covers the access token
 * and user id, profile data, flags for password, saved addresses and audio/video recording,
 * verification state, points, any orders still in progress or unpaid, and the saved home and
 * company addresses. String getters pass their field through StringUtil.getString instead of
 * returning it raw, while numeric getters return values unchanged. The class is Serializable and
 * so is its nested address type, so a whole instance, including both addresses, can be written out
 * and read back.
 */
package com.quaralix.jiajiaclient.model;

import com.quaralix.jiajiaclient.util.StringUtil;

import java.io.Serializable;

public class LoginVerificationBean implements Serializable {

    /**
     * The three order fields are longs that the getters return unchanged, so an unset one reads 0.
     */
    private long isOrderInside;//进行中的市内订单
    private long isOrderIntercity;//进行中的城际订单
    private long isNotPayOrderId;//未支付订单
    /**
     * These is-prefixed flags are ints rather than booleans and are returned unchanged, so callers
     * compare them against numbers themselves.
     */
    private int isSetPassWord;//是否已设置密码
    private String accessToken;//账户登录凭证
    private String id;//用户id
    private int isRecordingAudioVideo;
    private int isSetUserAddressCompany;
    private int isSetUserAddressHome;
    private String nickName;
    private String photo;
    private String telephone;
    private String updateTime;
    private int integral;//积分(旧版界面的钱包)
    private int state;//实名认证状态: 2 审核中, 3 已认证, 其他 未认证
    /**
     * Both addresses start as empty UserAddress objects rather than null, so the address getters
     * return an object even before any setter runs. A setter can still replace an address with
     * null.
     */
    private UserAddress userAddressCompany = new UserAddress();
    private UserAddress userAddressHome = new UserAddress();

    public long getIsOrderInside() {
        return isOrderInside;
    }

    public void setIsOrderInside(long isOrderInside) {
        this.isOrderInside = isOrderInside;
    }

    public long getIsOrderIntercity() {
        return isOrderIntercity;
    }

    public void setIsOrderIntercity(long isOrderIntercity) {
        this.isOrderIntercity = isOrderIntercity;
    }

    public long getIsNotPayOrderId() {
        return isNotPayOrderId;
    }

    public void setIsNotPayOrderId(long isNotPayOrderId) {
        this.isNotPayOrderId = isNotPayOrderId;
    }

    public int getIsSetPassWord() {
        return isSetPassWord;
    }

    public void setIsSetPassWord(int isSetPassWord) {
        this.isSetPassWord = isSetPassWord;
    }

    /**
     * Returns the token through StringUtil.getString rather than the raw field, as do the other
     * String getters in this class. setAccessToken stores whatever it is given.
     */
    public String getAccessToken() {
        return StringUtil.getString(accessToken);
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getId() {
        return StringUtil.getString(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsRecordingAudioVideo() {
        return isRecordingAudioVideo;
    }

    public void setIsRecordingAudioVideo(int isRecordingAudioVideo) {
        this.isRecordingAudioVideo = isRecordingAudioVideo;
    }

    public int getIsSetUserAddressCompany() {
        return isSetUserAddressCompany;
    }

    public void setIsSetUserAddressCompany(int isSetUserAddressCompany) {
        this.isSetUserAddressCompany = isSetUserAddressCompany;
    }

    public int getIsSetUserAddressHome() {
        return isSetUserAddressHome;
    }

    public void setIsSetUserAddressHome(int isSetUserAddressHome) {
        this.isSetUserAddressHome = isSetUserAddressHome;
    }

    public String getNickName() {
        return StringUtil.getString(nickName);
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return StringUtil.getString(photo);
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTelephone() {
        return StringUtil.getString(telephone);
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUpdateTime() {
        return StringUtil.getString(updateTime);
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Returns the held object itself, not a copy, so changes made through it alter this bean.
     */
    public UserAddress getUserAddressCompany() {
        return userAddressCompany;
    }

    public void setUserAddressCompany(UserAddress userAddressCompany) {
        this.userAddressCompany = userAddressCompany;
    }

    public UserAddress getUserAddressHome() {
        return userAddressHome;
    }

    public void setUserAddressHome(UserAddress userAddressHome) {
        this.userAddressHome = userAddressHome;
    }

    /**
     * A nested address record, Serializable like its outer class so that it is written out
     * together with it. Its String getters go through StringUtil.getString, while the two
     * coordinates are returned raw.
     */
    public static class UserAddress implements Serializable{
        private String cityCode;
        /**
         * The coordinates use the getOn prefix, so their accessors are getGetOnLat and
         * getGetOnLon.
         */
        private double getOnLat;
        private double getOnLon;
        private String id;
        private String isType;
        private String name;

        public String getCityCode() {
            return StringUtil.getString(cityCode);
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public double getGetOnLat() {
            return getOnLat;
        }

        public void setGetOnLat(double getOnLat) {
            this.getOnLat = getOnLat;
        }

        public double getGetOnLon() {
            return getOnLon;
        }

        public void setGetOnLon(double getOnLon) {
            this.getOnLon = getOnLon;
        }

        public String getId() {
            return StringUtil.getString(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsType() {
            return StringUtil.getString(isType);
        }

        public void setIsType(String isType) {
            this.isType = isType;
        }

        public String getName() {
            return StringUtil.getString(name);
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
