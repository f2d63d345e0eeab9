/*
 * Supplies the info window for a map marker by inflating a fixed detail layout. getInfoWindow
 * records the marker and then returns a newly inflated view. Its title, image and detail views are
 * looked up but left with the layout's own content, so every marker gets the same window.
 */
package com.quaralix.jiajiaclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.quaralix.jiajiaclient.R;

/**
 *
 * 自定义标记信息窗口
 */
public class InfoWinDetailAdapter implements AMap.InfoWindowAdapter {

    private Context mContext;
    private Marker marker;

    public InfoWinDetailAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        initData(marker);
        return initView();
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow always returns a view, so the map never needs content from here.
        return null;
    }

    private void initData(Marker marker) {
        this.marker = marker;
    }

    private View initView() {
        // Inflated with no parent on every call, so each window gets its own view instance.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_info_win_detail, null);
        TextView adapter_info_win_detail_title = (TextView) view.findViewById(R.id.adapter_info_win_detail_title);
        ImageView adapter_info_win_detail_image = (ImageView) view.findViewById(R.id.adapter_info_win_detail_image);
        TextView adapter_info_win_detail_detail = (TextView) view.findViewById(R.id.adapter_info_win_detail_detail);
        return view;
    }

}
