/*
 * Lists the city names of one initial group, one label per row, each showing the entry's org name.
 * CityPickerHttpAdapter creates one instance per group row and feeds it that group's list. setData
 * must run before rows are drawn because it also creates the inflater; until then getCount returns
 * 0.
 */
package com.quaralix.jiajiaclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.model.SelectCityBean;

import java.util.ArrayList;
import java.util.List;

public class CityPickerHttpListAdapter extends BaseAdapter {
    private Context mContext;
    private List<SelectCityBean.CityBean.ListBean> mCities;
    private LayoutInflater inflater;

    public CityPickerHttpListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public Object getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 城市列表
     *
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflates a row only when none is recycled. A recycled row's holder comes back through
        // its tag, so the view lookup happens once per view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_city_picker_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvHotCityName.setText(mCities.get(position).getOrgName());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_city_name)
        TextView tvHotCityName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    public void setData(List<SelectCityBean.CityBean.ListBean> mCities) {
        this.mCities = mCities;
        inflater = LayoutInflater.from(mContext);
        // A null list becomes empty, which gives zero rows instead of a failure in getCount.
        if (this.mCities == null) {
            this.mCities = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

}
