/*
 * Holds one home-page carousel slide: an image address to show, plus a type and link that decide
 * what a tap does.
 */
package com.quaralix.jiajiaclient.model;

/**
 *
 * 首页轮播图
 */
public class HomeBannerBean {

    private String bannerId;//轮播图ID
    private String bannerImages;//图片地址
    /**
     * Only 2 is singled out. Every other value, including the int default 0 when nothing was set,
     * falls into the open-link case.
     */
    private int bannerType;//类型 2:点击领取 其他:打开链接
    private String bannerUrl;//链接

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getBannerImages() {
        return bannerImages;
    }

    public void setBannerImages(String bannerImages) {
        this.bannerImages = bannerImages;
    }

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }
}
