/*
 * Builds a ListView adapter for a city picker made of sections. Row 0 is a hot-city section shown
 * as a three-column grid; every later row shows a letter header above a nested list of that
 * letter's cities. setData must run before rows are drawn, because it creates the inflater and a
 * letter-to-row index that getLetterPosition uses to jump to a section. Taps in either nested
 * adapter are forwarded to one OnCityClickListener, split into a hot callback and an all-cities
 * callback.
 */
package com.quaralix.jiajiaclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.model.SelectCityBean;
import com.quaralix.jiajiaclient.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectCityAdapter extends BaseAdapter {


    private Context mContext;
    private List<SelectCityBean.OpenCityList> mCities;
    /**
     * The view-type values must stay within 0 and getViewTypeCount() minus 1, as ListView uses
     * them to sort recycled views.
     */
    private final int HOT_STYLE = 0;
    private final int ALL_STYLE = 1;

    /**
     * Maps each section key to its row index; it is rebuilt on every accepted setData call.
     */
    private HashMap<String, Integer> letterIndexes;
    /**
     * Left null until setData runs. getView is safe before then only because getCount returns 0
     * while mCities is null.
     */
    private LayoutInflater inflater;

    public SelectCityAdapter(Context context) {
        mContext = context;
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
     * Only the first row uses the hot layout, whatever its data holds, so callers must put the
     * hot-city group at index 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return HOT_STYLE;
        else
            return ALL_STYLE;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HotViewHolder hHolder = null;
        AllViewHolder aHolder = null;

        int type = getItemViewType(position);
        // A recycled view is reused only for the same view type, so its tag always holds the
        // holder class this branch expects.
        if (convertView == null) {
            if (type == HOT_STYLE) {
                convertView = inflater.inflate(R.layout.adapter_select_city_hot_item, parent, false);
                hHolder = new HotViewHolder(convertView);
                convertView.setTag(hHolder);
            } else if (type == ALL_STYLE) {
                convertView = inflater.inflate(R.layout.adapter_select_city_all_item, parent, false);
                aHolder = new AllViewHolder(convertView);
                convertView.setTag(aHolder);
            }
        } else {
            if (type == HOT_STYLE) {
                hHolder = (HotViewHolder) convertView.getTag();
            } else if (type == ALL_STYLE) {
                aHolder = (AllViewHolder) convertView.getTag();
            }
        }

        switch (type) {
            case HOT_STYLE:
                hHolder.itemSelectCityHotLetterTv.setText("热门城市");
                // A new layout manager and adapter are built on every call to getView, so the grid
                // always reflects the current mCities entry.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                hHolder.itemSelectCityHotRecyclerView.setLayoutManager(layoutManager);
                // The hot section's grid takes its cities from the getCityList of entry 0.
                SelectCityHotAdapter adapter = new SelectCityHotAdapter(mContext, mCities.get(position).getCityList());
                hHolder.itemSelectCityHotRecyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new SelectCityHotAdapter.onItemClickListener() {
                    @Override
                    public void setOnItemClickListener(SelectCityBean.CityList bean, int position) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onHotCityClickListener(bean.getCityName(), bean.getCityCode());
                        }
                    }
                });
                break;
            case ALL_STYLE:
                // Each letter row shows its entry's letter and a fresh SelectCityAllAdapter built
                // from that entry's city list.
                aHolder.itemSelectCityAllLetterTv.setText(mCities.get(position).getLetter());
                final SelectCityAllAdapter allAdapter = new SelectCityAllAdapter(mContext, mCities.get(position).getCityList());
                aHolder.itemSelectCityAllListView.setAdapter(allAdapter);
                allAdapter.setOnItemClickListener(new SelectCityAllAdapter.onItemClickListener() {
                    @Override
                    public void setOnItemClickListener(SelectCityBean.CityList bean, int position) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onAllCityClickListener(bean.getCityName(), bean.getCityCode());
                        }
                    }
                });
                break;
        }

        return convertView;
    }


    /**
     * An empty list returns early and keeps the previous data and index. The list must not be
     * null, since size() is called before any null check.
     */
    public void setData(List<SelectCityBean.OpenCityList> cities) {
        if (cities.size() == 0) return;

        mCities = cities;
        inflater = LayoutInflater.from(mContext);
        if (mCities == null) {
            mCities = new ArrayList<>();
        }
        letterIndexes = new HashMap<>();
        // Row 0 is always stored under a fixed key, whatever its letter. Each other row is stored
        // under its own letter, so for [hot, A, B] the map is {fixed key: 0, A: 1, B: 2}. If two
        // rows share a letter, the later index overwrites the earlier one.
        for (int i = 0; i < cities.size(); i++) {
            if (i == 0) {
                letterIndexes.put("热", i);
            } else
                letterIndexes.put(cities.get(i).getLetter(), i);
        }
        notifyDataSetChanged();
    }


    /**
     * Holds the letter header and the nested city list of one letter row. ButterKnife.bind fills
     * both fields in the constructor.
     */
    static class AllViewHolder {
        @BindView(R.id.item_select_city_all_letter_tv)
        TextView itemSelectCityAllLetterTv;
        @BindView(R.id.item_select_city_all_list_view)
        MyListView itemSelectCityAllListView;

        AllViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the header and the nested grid of the hot row. ButterKnife.bind fills both fields in
     * the constructor.
     */
    static class HotViewHolder {
        @BindView(R.id.item_select_city_hot_letter_tv)
        TextView itemSelectCityHotLetterTv;
        @BindView(R.id.item_select_city_hot_recycler_view)
        RecyclerView itemSelectCityHotRecyclerView;

        HotViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    private OnCityClickListener onCityClickListener;

    /**
     * 城市点击回调
     */
    public interface OnCityClickListener {
        /**
         * Both callbacks receive the tapped city's name and code; the one called shows which
         * section the tap came from.
         */
        void onAllCityClickListener(String cityName, String cityCode);

        void onHotCityClickListener(String cityName, String cityCode);
    }

    /**
     * Returns -1 when setData has not yet accepted a list, or when the letter is not a key. For
     * the example above, "B" gives 2 and "C" gives -1.
     */
    public int getLetterPosition(String letter) {
        if (letterIndexes == null) return -1;
        Integer integer = letterIndexes.get(letter);
        return integer != null ? integer : -1;
    }

}
