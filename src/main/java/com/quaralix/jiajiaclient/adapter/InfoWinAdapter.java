/*
 * Builds the custom bubble that AMap shows above a marker. Its content depends on the type given
 * at construction and on the marker's title and snippet. With type 1, the title is read as a
 * distance in metres and the snippet as a duration in seconds, and a styled route summary is
 * written into the title view. Otherwise, a marker whose title equals WebSocket_Cost carries a
 * JSON snippet, which is parsed into GetWebSocketBean, and its order type picks a status line. Any
 * other marker shows its title and snippet as they are. getInfoWindow stores the marker in a field
 * before initView reads it, so the two must run in that order.
 */
package com.quaralix.jiajiaclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.blankj.utilcode.util.SpanUtils;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.base.MyApp;
import com.quaralix.jiajiaclient.model.GetWebSocketBean;
import com.quaralix.jiajiaclient.util.StringUtil;

import java.text.DecimalFormat;

/**
 *
 * 自定义标记信息窗口
 */
public class InfoWinAdapter implements AMap.InfoWindowAdapter {

    /**
     * Markers whose title equals this value are treated as order status markers, and their snippet
     * is parsed as JSON. The field is public and not final, so reassigning it changes which
     * markers match.
     */
    public static String WebSocket_Cost = "WebSocket_Cost";//写死的marker标题，拿来判断

    private Context mContext;
    /**
     * Set by initData on each getInfoWindow call and read by initView, so it always holds the
     * marker currently being drawn.
     */
    private Marker marker;

    /**
     * Only the value 1 selects the route summary. Any other value falls through to the title
     * checks.
     */
    private int INFO_WIN_SHOW_TYPE;

    public InfoWinAdapter(Context mContext, int type) {
        this.mContext = mContext;
        this.INFO_WIN_SHOW_TYPE = type;
    }

    /**
     * 旧版订单跟踪页用: 以应用为上下文, 按标题和说明显示
     */
    public InfoWinAdapter() {
        // Passes type 0, so only the title and snippet decide what the bubble shows.
        this(MyApp.getInstance(), 0);
    }

    /**
     * Checked each time a bubble is built, so setting or clearing it affects only bubbles built
     * afterwards.
     */
    private OnMoneyClickListener onMoneyClickListener;

    /**
     * 设置后点击信息窗口回调 onMoneyClick
     */
    public void setonMoneyClickListener(OnMoneyClickListener onMoneyClickListener) {
        this.onMoneyClickListener = onMoneyClickListener;
    }

    public interface OnMoneyClickListener {
        void onMoneyClick();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        initData(marker);
        return initView();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    private void initData(Marker marker) {
        this.marker = marker;
    }

    private View initView() {
        // A fresh view is inflated for every call and has no parent, so nothing from a previous
        // marker's bubble carries over.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_info_win, null);
        TextView adapter_info_win_title = (TextView) view.findViewById(R.id.adapter_info_win_title);
        TextView adapter_info_win_detail = (TextView) view.findViewById(R.id.adapter_info_win_detail);

        if (INFO_WIN_SHOW_TYPE == 1) {//计算路径规划信息
            adapter_info_win_title.setVisibility(View.VISIBLE);
            // A null title or snippet counts as zero. A non-numeric one makes parseInt throw, and
            // nothing in this branch catches it.
            int distance = marker.getTitle() != null ? Integer.parseInt(marker.getTitle()) : 0;
            int duration = marker.getSnippet() != null ? Integer.parseInt(marker.getSnippet()) : 0;
            SpanUtils amap_marker_info_win_title = SpanUtils.with(adapter_info_win_title);
            amap_marker_info_win_title.append("全程 ")
                    .setFontSize((int) mContext.getResources().getDimension(R.dimen.sp_14))
                    .setForegroundColor(mContext.getResources().getColor(R.color.color_333333));
            // Below 1000 the distance is shown in whole metres. From 1000 up it is divided by 1000
            // and shown in kilometres with two decimals, e.g. 1500 reads 1.50 公里.
            if (distance < 1000) {
                amap_marker_info_win_title.append(String.valueOf(distance))
                        .setFontSize((int) mContext.getResources().getDimension(R.dimen.sp_18))
                        .setForegroundColor(mContext.getResources().getColor(R.color.color_2182F7))
                        .append(" 米，约 ")
                        .setFontSize((int) mContext.getResources().getDimension(R.dimen.sp_14))
                        .setForegroundColor(mContext.getResources().getColor(R.color.color_333333));
            } else {
                DecimalFormat df = new DecimalFormat("######0.00");
                amap_marker_info_win_title.append(df.format((float) distance / 1000))
                        .setFontSize((int) mContext.getResources().getDimension(R.dimen.sp_18))
                        .setForegroundColor(mContext.getResources().getColor(R.color.color_2182F7))
                        .append("公里，约 ")
                        .setFontSize((int) mContext.getResources().getDimension(R.dimen.sp_14))
                        .setForegroundColor(mContext.getResources().getColor(R.color.color_333333));
            }
            // Only more than a full day shows days, plus the leftover whole hours when they are
            // not zero, e.g. 90000 s reads 1 天 1 小时. Minutes are dropped here, and exactly 86400 s
            // falls to the hour branch and reads 24 小时.
            if (duration > 24 * 60 * 60) {
                amap_marker_info_win_title.append(String.valueOf(duration / (24 * 60 * 60)))
                        .setFontSize((int) mContext.getResources().getDimension(R.dimen.sp_18))
                        .setForegroundColor(mContext.getResources().getColor(R.color.color_2182F7))
                        .append(" 天 ")
                        .setFontSize((int) mContext.getResources().getDimension(R.dimen.sp_14))
                        .setForegroundColor(mContext.getResources().getColor(R.color.color_333333));
                if ((duration / 3600) % 24 > 0) {
                    amap_marker_info_win_title.append(String.valueOf((duration / 3600) % 24))
                            .setFontSize((int) mContext.getResources().getDimension(R.dimen.sp_18))
                            .setForegroundColor(mContext.getResources().getColor(R.color.color_2182F7))
                            .append(" 小时")
                            .setFontSize((int) mContext.getResources().getDimension(R.dimen.sp_14))
                            .setForegroundColor(mContext.getResources().getColor(R.color.color_333333));
                }
            } else if (duration >= 60 * 60) {
                // A duration of one hour or more shows hours plus leftover minutes, e.g. 5400 s reads "1
                // 小时 30 分钟". The minutes part is left out when it is zero.
                amap_marker_info_win_title.append(String.valueOf(duration / (60 * 60)))
                        .setFontSize((int) mContext.getResources().getDimension(R.dimen.sp_18))
                        .setForegroundColor(mContext.getResources().getColor(R.color.color_2182F7))
                        .append(" 小时 ")
                        .setFontSize((int) mContext.getResources().getDimension(R.dimen.sp_14))
                        .setForegroundColor(mContext.getResources().getColor(R.color.color_333333));
                if ((duration % 3600) / 60 > 0) {
                    amap_marker_info_win_title.append(String.valueOf((duration % 3600) / 60))
                            .setFontSize((int) mContext.getResources().getDimension(R.dimen.sp_18))
                            .setForegroundColor(mContext.getResources().getColor(R.color.color_2182F7))
                            .append(" 分钟")
                            .setFontSize((int) mContext.getResources().getDimension(R.dimen.sp_14))
                            .setForegroundColor(mContext.getResources().getColor(R.color.color_333333));
                }
            } else {
                // Under one hour shows whole minutes, rounded down, with a floor of 1. So anything
                // below 60 s, including zero, reads 1 分钟, and 150 s reads 2 分钟.
                int minDuration = (duration % 3600) / 60;
                if (minDuration == 0) minDuration = 1;
                amap_marker_info_win_title.append(String.valueOf(minDuration))
                        .setFontSize((int) mContext.getResources().getDimension(R.dimen.sp_18))
                        .setForegroundColor(mContext.getResources().getColor(R.color.color_2182F7))
                        .append(" 分钟")
                        .setFontSize((int) mContext.getResources().getDimension(R.dimen.sp_14))
                        .setForegroundColor(mContext.getResources().getColor(R.color.color_333333));
            }
            // Applies all the appended, styled pieces to the title view. Without this call the
            // title text is never set.
            amap_marker_info_win_title.create();
        } else if (StringUtil.getString(marker.getTitle()).equals(WebSocket_Cost)) {//计费点
            // Any exception while parsing the snippet or reading the bean is caught and printed.
            // The bubble then keeps its title hidden and its detail as the layout defines it.
            try {
                adapter_info_win_title.setVisibility(View.GONE);
                GetWebSocketBean webSocketBean = JSON.parseObject(marker.getSnippet(), GetWebSocketBean.class);
                adapter_info_win_detail.setVisibility(View.VISIBLE);
                // Order types outside 4 to 8 match no case and leave the detail text as inflated.
                switch (webSocketBean.getOrderType()) {
                    case 4://司机已接单
                        adapter_info_win_detail.setText("司机已接单~");
                        break;
                    case 5://司机接驾中
                        //剩余里程数+剩余时间
                        SpanUtils amap_marker_info_win_detail1 = SpanUtils.with(adapter_info_win_detail).append("距您 ")
                                .setForegroundColor(mContext.getResources().getColor(R.color.color_333333));
                        // setSecondData appends the remaining distance and time after the 距您
                        // prefix and applies the whole text to the detail view.
                        setSecondData(amap_marker_info_win_detail1, webSocketBean);
                        break;
                    case 6://司机已到达
                        adapter_info_win_detail.setText("司机已到达~");
                        break;
                    case 7://乘客已上车
                        adapter_info_win_detail.setText("乘客已上车，行程准备开始~");
                        break;
                    case 8://行程中
                        //实时费用+剩余里程数+剩余时间
                        SpanUtils amap_marker_info_win_detail2 = SpanUtils.with(adapter_info_win_detail).append("实时计费 ")
                                .setForegroundColor(mContext.getResources().getColor(R.color.color_333333))
                                .append(StringUtil.getString(webSocketBean.getNowPrice()))
                                .setForegroundColor(mContext.getResources().getColor(R.color.color_FF2626))
                                .append(" 元，剩余 ")
                                .setForegroundColor(mContext.getResources().getColor(R.color.color_333333));
                        // The live price is shown in red ahead of the same distance and time text
                        // that setSecondData adds.
                        setSecondData(amap_marker_info_win_detail2, webSocketBean);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Plain markers show their title and snippet as given. Each view whose text is empty
            // is hidden, so no blank line is left in the bubble.
            if (StringUtil.isEmpty(marker.getTitle())) {
                adapter_info_win_title.setVisibility(View.GONE);
            } else {
                adapter_info_win_title.setVisibility(View.VISIBLE);
                adapter_info_win_title.setText(StringUtil.getString(marker.getTitle()));
            }
            if (StringUtil.isEmpty(marker.getSnippet())) {
                adapter_info_win_detail.setVisibility(View.GONE);
            } else {
                adapter_info_win_detail.setVisibility(View.VISIBLE);
                adapter_info_win_detail.setText(StringUtil.getString(marker.getSnippet()));
            }
        }
        // A new click listener is attached to each built view, so a tap anywhere on the bubble
        // reaches the callback, whichever branch filled it.
        if (onMoneyClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMoneyClickListener.onMoneyClick();
                }
            });
        }
        return view;
    }

    //剩余里程数/时间的处理
    private void setSecondData(SpanUtils mSpanUtils, GetWebSocketBean webSocketBean) {
        //里程数
        if (webSocketBean.getSurplusMileage() < 1000) {
            // Adds the remaining distance, then the remaining time, to the builder the caller
            // passed in. The distance is taken in metres: below 1000 it is shown as is, otherwise
            // as kilometres with two decimals, e.g. 2500 reads 2.50 公里.
            mSpanUtils.append(StringUtil.getString(webSocketBean.getSurplusMileage()))
                    .setForegroundColor(mContext.getResources().getColor(R.color.color_2182F7))
                    .append(" 米，还需 ")
                    .setForegroundColor(mContext.getResources().getColor(R.color.color_333333));
        } else {
            DecimalFormat df = new DecimalFormat("######0.00");
            mSpanUtils.append(df.format((float) webSocketBean.getSurplusMileage() / (float) 1000))
                    .setForegroundColor(mContext.getResources().getColor(R.color.color_2182F7))
                    .append(" 公里，还需 ")
                    .setForegroundColor(mContext.getResources().getColor(R.color.color_333333));
        }
        //时间
        if (webSocketBean.getSurplusTime() >= 60 * 60) {
            // From one hour up, shows whole hours and, when the leftover minutes are not zero, also
            // those minutes, e.g. 3700 s reads "1 小时1 分钟".
            mSpanUtils.append(StringUtil.getString(webSocketBean.getSurplusTime() / (60 * 60)))
                    .setForegroundColor(mContext.getResources().getColor(R.color.color_2182F7))
                    .append(" 小时")
                    .setForegroundColor(mContext.getResources().getColor(R.color.color_333333));
            // There is no day unit in this method, so 90000 s reads 25 小时. No minutes part
            // follows, because 90000 % 3600 is 0.
            if ((webSocketBean.getSurplusTime() % (60 * 60)) / 60 != 0) {
                mSpanUtils.append(StringUtil.getString((webSocketBean.getSurplusTime() % (60 * 60)) / 60))
                        .setForegroundColor(mContext.getResources().getColor(R.color.color_2182F7))
                        .append(" 分钟")
                        .setForegroundColor(mContext.getResources().getColor(R.color.color_333333));
            }
        } else {
            // Under a minute, including zero, still reads 1 分钟. Otherwise whole minutes are
            // rounded down, e.g. 119 s reads 1 分钟.
            if (webSocketBean.getSurplusTime() / 60 == 0) {
                mSpanUtils.append("1")
                        .setForegroundColor(mContext.getResources().getColor(R.color.color_2182F7))
                        .append(" 分钟")
                        .setForegroundColor(mContext.getResources().getColor(R.color.color_333333));
            } else {
                mSpanUtils.append(StringUtil.getString(webSocketBean.getSurplusTime() / 60))
                        .setForegroundColor(mContext.getResources().getColor(R.color.color_2182F7))
                        .append(" 分钟")
                        .setForegroundColor(mContext.getResources().getColor(R.color.color_333333));
            }
        }
        // Applies every appended part to the view the caller gave SpanUtils.with. The callers rely
        // on this and do not call create themselves.
        mSpanUtils.create();
    }

}
