/*
 * Shows city search results. Each row passes the city's org name, the current search text and a
 * color to MyTextUtil.matcherSearchTitle and shows what it returns. setData stores the list and
 * the search text together, so every bind uses a matching pair, and getResult returns the text set
 * last. A tap on a name reports its org name and id to the registered OnCityClickListener, if one
 * is set.
 */
package com.quaralix.jiajiaclient.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.model.SelectCityBean;
import com.quaralix.jiajiaclient.util.MyTextUtil;

import java.util.List;

public class CityResultListAdapter extends BaseAdapter {

    private Context mContext;
    private List<SelectCityBean.CityBean.ListBean> mCities;
    /**
     * Holds the search text last passed to setData; it is empty before the first call.
     */
    private String result = "";

    public CityResultListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<SelectCityBean.CityBean.ListBean> strings, String result) {
        this.mCities = strings;
        this.result = result;
        this.notifyDataSetChanged();
    }

    public String getResult() {
        return result;
    }

    @Override
    public int getCount() {
        // A null list, whether from before setData or passed to it, gives zero rows.
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public Object getItem(final int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ResultViewHolder holder;
        if (convertView == null) {
            holder = new ResultViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_city_picker_item, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.tv_city_name);
            convertView.setTag(holder);
        } else {
            holder = (ResultViewHolder) convertView.getTag();
        }

        // Logs the position, the org name and the search text at error level on every bind.
        Log.e("getView: " + position, mCities.get(position).getOrgName() + " , " + result);

        holder.name.setText(MyTextUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.header_login), mCities.get(position).getOrgName(), result));
        // A new listener is set on each bind, so a recycled row reports the city at its current
        // position, not the one it showed before.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(mCities.get(position).getOrgName(), mCities.get(position).getId());
                }
            }
        });
        return convertView;
    }

    public static class ResultViewHolder {
        TextView name;
    }


    public interface OnCityClickListener {
        void onCityClick(String name, String city);
    }

    private OnCityClickListener onCityClickListener;

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

}
