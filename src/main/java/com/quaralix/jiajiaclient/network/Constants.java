/*
 * Central table of server addresses used by the network layer. Almost every entry is a
 * package-private static final String made by appending a path to the private BASE_URL, so only
 * classes in this package can read it. The public fields are complete literals that any package
 * can read: the scan prefixes, mini_path, mini_program, and the SMS, socket and download
 * addresses. Every String field is a compile-time constant expression, so the Java compiler copies
 * its value into each class that reads it, and a changed value reaches those classes only after
 * they are recompiled. scan_url is the only array, and its elements are not constants. It lists
 * both the http and https form of two hosts, each ending in a slash, so a prefix check against it
 * matches either scheme.
 */
package com.quaralix.jiajiaclient.network;

/**
 * Silences IDE warnings for constants that have no reference and for fields whose access could be
 * narrower. Every field is static, so all are read through the class name and no instance is
 * needed.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class Constants {

    //扫码可识别的地址前缀
    public final static String[] scan_url = new String[]{"https://scan.carhail.example/", "http://scan.carhail.example/", "https://www.carhail.example/", "http://www.carhail.example/",};
    // Unlike the other public fields, this is a relative page path with no scheme or host. It
    // cannot be opened as a web address on its own, and it is not built from BASE_URL.
    public final static String mini_path = "pages/index/caryard";
    // A full address made of the first element of scan_url followed by scancode. A prefix test
    // against scan_url therefore accepts this value, but only while both keep the same scheme and
    // host.
    public final static String mini_program = "https://scan.carhail.example/scancode";
    //短信发送地址
    public final static String BASE_SEND_SMS = "http://api.carhail.example/lscx-sms/sendsms/sendSms";
    // Each appended path starts with a slash and this prefix has none at its end, so BASE_URL +
    // "/jwt/login" joins with exactly one slash. USER_CITY_CANCEL_ORDER_MESSAGE is the only
    // derived entry that ends in a slash, so any text added to it becomes a new path segment. The
    // SMS address, the socket address and VersionUpdatingUtil.url are separate literals on the
    // same host, so a change here does not reach them, even though the last one repeats this exact
    // prefix.
    private final static String BASE_URL = "http://api.carhail.example/lscx-passenger";
    //长连接地址
    public static final String long_url = "ws://api.carhail.example/lscx/socket/passenger/";
    //登录-密码登录
    final static String LOGIN_PASSWORD = BASE_URL + "/jwt/login";
    //退出
    final static String LOGIN_OUT = BASE_URL + "/jwt/logout";
    //登录-验证码登录
    final static String LOGIN_CODE = BASE_URL + "/jwt/loginSmsCode";
    //注销
    final static String USER_CANCEL = BASE_URL + "/user/cancellation";
    //设置-密码
    final static String SETTING_PASSWORD = BASE_URL + "/user/setPassWord";
    //忘记密码_验证码
    final static String FORGET_PASSWORD = BASE_URL + "/user/forgetPassWord/set";
    //修改密码
    final static String ALTER_PASSWORD = BASE_URL + "/user/update/password";
    //获取订单列表
    final static String USER_ORDER_LIST = BASE_URL + "/order/list";
    //获取用户基本信息
    final static String USER_TOKEN_INFO = BASE_URL + "/user/getinfo";
    //修改用户基本信息
    final static String USER_INFO_AMEND = BASE_URL + "/user/user/alter";
    //跨城订单信息
    final static String USER_INTERCITY_ORDER_INFO = BASE_URL + "/order/intercity/info";
    //协议地址
    final static String USER_WEB_VIEW_DATA = BASE_URL + "/appconfig/getProtocolAddress";
    //乘客上车
    static final String USER_GET_CAR = BASE_URL + "/order/user/onboard";
    //分享朋友圈
    static final String USER_SHARE_WX = BASE_URL + "/order/share/add";
    //图片上传
    static final String USER_UP_PHOTO = BASE_URL + "/upload/images/up";
    //添加常用地址
    static final String USER_ADDRESS_ADD = BASE_URL + "/address/user/set";
    //跨城-获取周边城市开通数据
    static final String SELECT_INTERCITY_OPEN = BASE_URL + "/intercity/line/getCityIsOpen";
    //跨城-按条件查询开通数据
    static final String SELECT_INTERCITY_DATA = BASE_URL + "/intercity/line/getCityList";
    //跨城-获取订单留言及备注列表
    static final String GET_INTERCITY_ORDER_REMARK = BASE_URL + "/intercity/line/getOrderRemarksList";
    //跨城-获取跨城订单费用
    static final String GET_INTERCITY_ORDER_MONEY = BASE_URL + "/order/getOrderPrice";
    //跨城-提交跨城订单(下单)
    static final String GET_INTERCITY_ORDER_PAY = BASE_URL + "/order/subOrder";
    //一键叫车
    static final String USER_SET_ORDER = BASE_URL + "/user/oneClickTaxi";
    //【城内】获取订单费用
    static final String GET_CITY_ORDER_MONEY = BASE_URL + "/order/inside/getInsideOrderPrice";
    //【城内】订单提交
    static final String GET_CITY_ORDER_CREATE = BASE_URL + "/order/inside/subInsideOrder";
    //获取服务的二级类型
    static final String SEVER_ORDER_TYPE = BASE_URL + "/customer/service/get/typeandinfo";
    //获取服务的三级类型,详细类型
    static final String SEVER_ORDER_TYPE_DETAIL = BASE_URL + "/customer/service/get/servicetypeinfo";
    //提交在线反馈
    static final String SEVER_ORDER_FEEDBACK = BASE_URL + "/customer/service/sub/feedback_info";
    //查询订单列表
    static final String SEVER_SELECT_ORDER_LIST = BASE_URL + "/customer/service/get/orderlist";
    //查询在线反馈列表
    static final String SEVER_ORDER_FEEDBACK_LIST = BASE_URL + "/customer/service/get/feedback_list";
    //查询在线反馈详情
    static final String SEVER_ORDER_FEEDBACK_DETAIL = BASE_URL + "/customer/service/get/feedback_info";
    //【城内】获取可用的用户商家优惠券列表
    static final String USER_DISCOUNT_LIST = BASE_URL + "/coupon/user/getlist";
    //【城内】获取可用的发票列表
    static final String USER_INVOICE_LIST = BASE_URL + "/invoice/getorder/list";
    //【城内】获取发票汇总  （总金额及总数）
    static final String USER_INVOICE_GET_MESSAGE = BASE_URL + "/invoice/getorder/pricesum";
    //获取开发票帮助信息
    static final String USER_INVOICE_HELP = BASE_URL + "/invoice/gethelpinfo";
    //用户上传发票信息
    static final String USER_INVOICE_UP_DATA = BASE_URL + "/invoice/add";
    //开票订单 记录
    static final String USER_INVOICE_HISTORY = BASE_URL + "/invoice/getlist";
    //【城内】发票详情
    static final String USER_INVOICE_HISTORY_DETAIL = BASE_URL + "/invoice/getinfo";
    //取消订单原因列表
    static final String USER_CITY_CANCEL_ORDER_CAUSE = BASE_URL + "/order/user/cancel/getReason";

    //安装包下载页
    public static final String UpData_Apk = "http://download.carhail.example:8888/lskj/downch.html";
    //城内_退款提示
    static final String USER_CITY_CANCEL_ORDER_MESSAGE = BASE_URL + "/order/user/cancel/ReturnMsg/";
    //城内_确定退单
    static final String USER_ORDER_REFUND = BASE_URL + "/order/user/cancel/sub";
    //跨城_退款提示
    static final String USER_CANCEL_RETURN_MESSAGE = BASE_URL + "/order/user/cancel/ReturnMsg/intercity";
    //获取城内订单详情
    static final String USER_CITY_ORDER_DETAIL = BASE_URL + "/order/inside/info";
    //城内评价标签列表
    static final String USER_EVALUATE_ALL = BASE_URL + "/evaluate/order/getEvaluateTageList";
    //评价订单
    static final String USER_CITY_EVALUATE = BASE_URL + "/evaluate/order/user/sub";
    //获取城内费用规则详情数据
    static final String USER_CITY_MONEY_DETAIL = BASE_URL + "/order/inside/getpriceinfo";
    //录音上传
    static final String USER_CITY_ORDER_AUDIOIDEO = BASE_URL + "/user/recording/audioideo";
    //获取消息文本信息
    static final String USER_HOME_NOTICE = BASE_URL + "/user/get/notice/text";
    //获取首页banner信息
    static final String USER_HOME_BANNER = BASE_URL + "/user/get/notice/banner";
    //banner信息点击事件
    static final String USER_HOME_BANNER_CLICK = BASE_URL + "/user/banner/onclick";
    //获取首页所有配置信息
    static final String USER_HOME_ALL_MESSAGE = BASE_URL + "/get/appconfig";
    //保存报警信息
    static final String USER_SET_POLICE = BASE_URL + "/order/savePoliceInfo";
    //计算城内费用
    static final String USER_CITY_ORDER_MONEY = BASE_URL + "/order/inside/pay/getprice";
    //支付
    static final String USER_CITY_PAY_MONEY = BASE_URL + "/order/inside/pay/sub";
    //获取可用优惠券数量
    static final String USER_DISCOUNT_INFO = BASE_URL + "/coupon/user/getinfo";
    //紧急联系人添加
    static final String USER_EMERGENCY_ADD = BASE_URL + "/user/emergency_contact/add";
    //获取紧急联系人
    static final String USER_EMERGENCY_LIST = BASE_URL + "/user/emergency_contact/getlist";
    //添加乘车人
    static final String USER_PASSENGER_ADD = BASE_URL + "/user/passenger/add";
    //乘车人列表
    static final String USER_PASSENGER_LIST = BASE_URL + "/user/passenger/getlist";
    //经纬度获取地址(逆地理编码)
    static final String LOCATION_OR_SITE = BASE_URL + "/geo/regeo";
    //城市名称获取城市编码(地理编码)
    static final String SITE_OR_LOCATION = BASE_URL + "/geo/geo";
    //费用预估(快车、专车、出租车)
    static final String USER_ORDER_PREDICT = BASE_URL + "/order/predict/price";
    //下单(旧版)
    static final String USER_ORDER_DOWN = BASE_URL + "/order/down";
    //订单详情(旧版)
    static final String USER_ORDER_DETAIL = BASE_URL + "/order/detail";
    //订单路线
    static final String USER_ORDER_LINE = BASE_URL + "/order/line";
    //联系司机的虚拟号
    static final String USER_ORDER_VIRTUAL_PHONE = BASE_URL + "/order/virtualphone";
    //行程中实时费用
    static final String USER_ORDER_REAL_TIME_MONEY = BASE_URL + "/order/realtime/price";
    //预结算并支付(旧版)
    static final String USER_ORDER_BEFOREHAND_PAY = BASE_URL + "/order/beforehand/pay";
    //评价标签(按星级)
    static final String USER_EVALUATE_TAG_STAR = BASE_URL + "/evaluate/order/getEvaluateTagStarList";
    //全部订单(旧版)
    static final String USER_ORDER_ALL = BASE_URL + "/order/all/list";
    //注册(验证码+密码)
    static final String USER_REGISTER = BASE_URL + "/user/register";
    //修改手机号
    static final String USER_AMEND_PHONE = BASE_URL + "/user/update/phone";
    //实名认证(上传身份证正反面)
    static final String USER_REAL_NAME = BASE_URL + "/user/realname/sub";
    //钱包(积分)明细
    static final String USER_WALLET_DETAIL = BASE_URL + "/user/integral/list";
    //可用优惠券列表(旧版)
    static final String USER_COUPON_VALID = BASE_URL + "/coupon/user/getvalidlist";
    //平台规则分类
    static final String USER_RULE = BASE_URL + "/rule/getlist";
    //规则明细
    static final String USER_RULE_DETAIL = BASE_URL + "/rule/getdetail";
    //报警录音上传
    static final String USER_RECORD_UP = BASE_URL + "/user/recording/upload";
    //上传头像
    static final String USER_HEAD_IMAGE = BASE_URL + "/user/headimg/up";
}
