/*
 * Lists city search results in an AdapterView. setData stores the matching cities together with
 * the query string and refreshes the list. getView inflates a row holding one TextView, or reuses
 * one through the ResultViewHolder stored in its tag. A tap on a city name reports that city's
 * name and code to the registered OnCityClickListener.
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

public class SelectCityResultAdapter extends BaseAdapter {
    private List<SelectCityBean.CityList> mCities;
    private Context mContext;
    /**
     * Query string passed with the latest setData call. It starts empty, so getResult returns an
     * empty string before any data arrives, and every row uses it when formatting its name.
     */
    private String result = "";
    private OnCityClickListener onCityClickListener;

    public SelectCityResultAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes to that list
     * appear on the next redraw. A null list is allowed and shows as empty.
     */
    public void setData(List<SelectCityBean.CityList> cities, String result) {
        mCities = cities;
        this.result = result;
        notifyDataSetChanged();
    }

    public String getResult(){
        return result;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is not asked for any position before setData
        // supplies cities.
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public Object getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not follow a city across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResultViewHolder holder;
        // A new row is inflated only when there is none to recycle. A recycled row carries its
        // holder in the tag, which saves a findViewById on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_select_city_picker_item, parent, false);
            holder = new ResultViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_city_name);
            convertView.setTag(holder);
        } else {
            holder = (ResultViewHolder) convertView.getTag();
        }
        Log.e("getView: "+position , mCities.get(position).getCityName()+" , " + result);
        // The shown text is what MyTextUtil.matcherSearchTitle returns for the accent colour, the
        // city name and the current query.
        holder.name.setText(MyTextUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.colorAccent), mCities.get(position).getCityName(), result));
        // A fresh listener is set on every bind, so a recycled row reports the city at its current
        // position, not the one it showed before.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is registered are ignored.
                if(onCityClickListener != null){
                    onCityClickListener.onCityClick(mCities.get(position).getCityName() ,mCities.get(position).getCityCode());
                }
            }
        });
        return convertView;
    }

    public static class ResultViewHolder {
        TextView name;
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener){
        this.onCityClickListener = onCityClickListener;
    }
    public interface OnCityClickListener{
        void onCityClick(String name, String code);
    }
}
