/*
 * Shows cities grouped by pinyin initial. Each outer row shows an initial and a nested list of
 * that group's cities, served by a new CityPickerHttpListAdapter on every bind. setData must run
 * before any row is drawn, because it also creates the inflater and rebuilds the
 * initial-to-position map that getLetterPosition reads. A tap in a nested list reports that city's
 * org name and city code to the registered OnCityClickListener, if one is set.
 */
package com.quaralix.jiajiaclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.model.SelectCityBean;
import com.quaralix.jiajiaclient.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityPickerHttpAdapter extends BaseAdapter {
    private Context mContext;
    private List<SelectCityBean.CityBean> mCities;
    private LayoutInflater inflater;
    private HashMap<String, Integer> letterIndexes;// 存放存在的汉语拼音首字母和与之对应的列表位置


    public CityPickerHttpAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // Zero rows until setData supplies a list, so getView cannot run before the inflater
        // exists.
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_city_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvItemCityListviewLetter.setText(mCities.get(position).getInitial());

        // A group with a null or empty city list gets no nested adapter. The else branch clears
        // both the adapter and the listener so a recycled row doesn't keep showing or reporting
        // the previous group's cities.
        if ((mCities.get(position).getList() != null) && (mCities.get(position).getList().size() != 0)) {
            final CityPickerHttpListAdapter mAdapter = new CityPickerHttpListAdapter(mContext);
            holder.myListView.setAdapter(mAdapter);
            mAdapter.setData(mCities.get(position).getList());
            // The captured outer position and the nested index post together look up the tapped
            // city in the current mCities.
            holder.myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int post, long id) {
                    if (onCityClickListener != null) {
                        onCityClickListener.onCityClick(mCities.get(position).getList().get(post).getOrgName(), mCities.get(position).getList().get(post).getCityCode());
                    }
                }
            });
        } else {
            holder.myListView.setAdapter(null);
            holder.myListView.setOnItemClickListener(null);
        }


        return convertView;
    }

    /**
     * 获取letter对应的列表位置
     *
     */
    public int getLetterPosition(String letter) {
        // Returns the group index for the letter, or -1 when no group has that initial.
        Integer integer = letterIndexes.get(letter);
        return integer == null ? -1 : integer;
    }

    static class ViewHolder {
        @BindView(R.id.listview_city)
        MyListView myListView;
        @BindView(R.id.tv_item_city_listview_letter)
        TextView tvItemCityListviewLetter;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    public void setData(List<SelectCityBean.CityBean> mCities) {
        this.mCities = mCities;
        inflater = LayoutInflater.from(mContext);
        // A null list becomes an empty one, so getCount and the map loop work on zero groups.
        if (this.mCities == null) {
            this.mCities = new ArrayList<>();
        }
        letterIndexes = new HashMap<>();
        // If groups share an initial, the later index overwrites the earlier one: initials A, A, B
        // map A to 1 and B to 2.
        for (int i = 0; i < this.mCities.size(); i++) {
            //存放存在的汉语拼音首字母和与之对应的列表位置
            letterIndexes.put(this.mCities.get(i).getInitial(), i);
        }
        notifyDataSetChanged();
    }

    public interface OnCityClickListener {
        void onCityClick(String orgName, String adCode);
    }

    private OnCityClickListener onCityClickListener;

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

}
