// Part of the replacement backend (see Backend): what the platform publishes (app config, notices, banners,
// protocol pages and the other version's pages, the version) and the image files, which this server also serves.
package com.quaralix.jiajiaclient.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

public class Content {
    static final String PAGES = Backend.API + "/page/";
    static final String IMAGES = Backend.API + "/upload/images/";
    /** A 1x1 PNG in the app's green, for the images the platform publishes. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGPI2W8AAAL2AVyGEtb5AAAAAElFTkSuQmCC");
    /** The other version's pages at its fixed hosts (the proxy brings them here): URL without the query, title, text. */
    private static final String[][] OLD_PAGES = {
            {"http://api.ride.example:8888/admin/views/lscx/app/lscxapp.html", "优惠券使用规则",
                    "优惠券仅限本人在有效期内使用，每单限用一张，不兑换现金。"},
            {"http://api.provider.example:8888/admin/views/lscx/app/lscxapp.html", "安全指南",
                    "上车前请核对车牌号，行程中可使用一键报警，遇到紧急情况请拨打110。"},
            {"http://api.ride.example:8888/admin/views/app/activity.html", "活动中心", "新用户首单立减，更多活动敬请期待。"},
            {"http://api.taxi.example:8888/admin/views/lscx/app/lscxapp.html", "费用规则",
                    "起步价10元（含3公里）；超出3公里每公里2元；时长费每分钟0.4元；超出15公里每公里加收远途费1元。专车按1.5倍、出租车按1.2倍计价。"},
    };

    private final Backend backend;
    /** The service phone (AllMessage.serviceTel). */
    public String serviceTel = "4008000000";
    /** The version this server offers; the app updates when it is above the app's versionCode. */
    public int versionNum = 0;
    /** Whether that version is a forced update. */
    public boolean isMust;
    /** Pages by name: {title, text}. */
    private final Map<String, String[]> pages = new LinkedHashMap<>();
    /** Protocol page names by getWebViewData type. */
    private final Map<Integer, String> protocols = new LinkedHashMap<>();
    /** Image files by name (uploads and the platform's own). */
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    /** Banners claimed, as "userId/bannerId". */
    private final Set<String> claims = ConcurrentHashMap.newKeySet();

    Content(Backend backend) {
        this.backend = backend;
        protocol(1, "隐私政策", "我们仅为提供出行服务收集和使用您的个人信息。");
        protocol(3, "用户服务协议", "使用本平台出行服务即表示您同意本协议。");
        protocol(5, "城际规则", "城际订单发车前可免费退票，发车后不予退票。");
        protocol(6, "关于我们", "一家提供城际、市内出行和代驾服务的出行平台。");
        protocol(7, "账户注销须知", "注销后账户信息将被清除且无法恢复，请确认没有进行中的订单。");
        protocol(8, "录音录像授权协议", "行程中的录音录像仅用于处理纠纷，加密保存，7日后自动删除。");
        protocol(11, "个人信息收集清单", "手机号、位置信息、行程记录、紧急联系人。");
        protocol(13, "规则与法律", "平台规则依据相关法律法规制定。");
        pages.put("notice1", new String[]{"安全出行提示", "上车前请核对车牌号，行程中请系好安全带。"});
        pages.put("banner1", new String[]{"新用户专享", "新用户首单立减，快来体验吧。"});
        backend.route(Backend.API + "/get/appconfig", this::appConfig);
        backend.route(Backend.API + "/user/get/notice/text", this::notices);
        backend.route(Backend.API + "/user/get/notice/banner", this::banners);
        backend.route(Backend.API + "/user/banner/onclick", this::claim);
        backend.route(Backend.API + "/appconfig/getProtocolAddress", this::protocolAddress);
        backend.route(Backend.API + "/appconfig/getversion", this::version);
        backend.route(Backend.API + "/upload/images/up", this::upload);
        backend.route(IMAGES, this::image);
        backend.route(PAGES, this::page);
        for (String[] page : OLD_PAGES) backend.route(page[0], ex -> html(page[1], page[2]));
    }

    /** The URL of one of the platform's own images (a small PNG), served by this server. */
    String image(String name) {
        images.putIfAbsent(name + ".png", PNG);
        return IMAGES + name + ".png";
    }

    private void protocol(int type, String title, String text) {
        protocols.put(type, "protocol" + type);
        pages.put("protocol" + type, new String[]{title, text});
    }

    private Object appConfig(Exchange ex) {
        JSONObject data = new JSONObject();
        data.put("serviceTel", serviceTel);
        return data;
    }

    private Object notices(Exchange ex) {
        JSONArray list = new JSONArray();
        JSONObject notice = new JSONObject(true);
        notice.put("noticeTitle", pages.get("notice1")[0]);
        notice.put("noticeUrl", PAGES + "notice1.html");
        list.add(notice);
        return list;
    }

    /** Banner 1 opens its page; banner 2 (bannerType 2) is claimed. */
    private Object banners(Exchange ex) {
        JSONArray list = new JSONArray();
        list.add(banner("1", 1, PAGES + "banner1.html"));
        list.add(banner("2", 2, ""));
        return list;
    }

    private JSONObject banner(String id, int type, String url) {
        JSONObject banner = new JSONObject(true);
        banner.put("bannerId", id);
        banner.put("bannerImages", image("banner" + id));
        banner.put("bannerType", type);
        banner.put("bannerUrl", url);
        return banner;
    }

    private Object claim(Exchange ex) throws ApiError {
        Store.User user = ex.user();
        String id = ex.required("bannerId");
        if (!id.equals("2")) throw new ApiError(400, "该活动无需领取");
        if (!claims.add(user.id + "/" + id)) throw new ApiError(400, "您已领取过该奖励");
        return null;
    }

    private Object protocolAddress(Exchange ex) throws ApiError {
        String name = protocols.get(ex.intParam("type", 0));
        if (name == null) throw new ApiError(400, "协议不存在");
        JSONObject data = new JSONObject(true);
        data.put("title", pages.get(name)[0]);
        data.put("linkUrl", PAGES + name + ".html");
        return data;
    }

    private Object version(Exchange ex) {
        JSONObject data = new JSONObject(true);
        data.put("versionNum", versionNum);
        data.put("isMust", isMust);
        data.put("version", "1.0." + versionNum);
        data.put("apkUrl", "http://download.carhail.example:8888/lskj/downch.html");
        data.put("discribe", "修复已知问题，提升使用体验");
        return data;
    }

    /** Stores the multipart part "file" and answers the URL it is served at. */
    String upload(Exchange ex) throws ApiError {
        ex.user();
        byte[] file = ex.files.get("file");
        if (file == null || file.length == 0) throw new ApiError(400, "请选择上传的图片");
        String name = backend.store.nextId() + (file[0] == (byte) 0x89 ? ".png" : ".jpg");
        images.put(name, file);
        return IMAGES + name;
    }

    private Object image(Exchange ex) {
        byte[] file = images.get(ex.pathId());
        if (file == null) return new MockResponse().setResponseCode(404);
        return new MockResponse().setHeader("Content-Type", ex.pathId().endsWith(".png") ? "image/png" : "image/jpeg")
                .setBody(new Buffer().write(file));
    }

    /** A plain HTML page with its title and one line of text. */
    private Object page(Exchange ex) {
        String[] page = pages.get(ex.pathId().replace(".html", ""));
        if (page == null) return new MockResponse().setResponseCode(404);
        return html(page[0], page[1]);
    }

    private static MockResponse html(String title, String text) {
        return new MockResponse().setHeader("Content-Type", "text/html;charset=utf-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                        + title + "</h1><p>" + text + "</p></body></html>");
    }
}
