/*
 * Lists the cities of one letter section, one city name per row, inside the section's MyListView.
 * It reuses row views through a tag holder. Taps on a name are passed to one registered listener.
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

import java.util.List;

public class SelectCityAllAdapter extends BaseAdapter {

    private Context mContext;
    private List<SelectCityBean.CityList> mCities;

    /**
     * Keeps the caller's list reference; a null list yields zero rows.
     */
    public SelectCityAllAdapter(Context context, List<SelectCityBean.CityList> cities) {
        mContext = context;
        mCities = cities;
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // New rows are inflated and tagged with their holder; recycled rows get their holder back
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_select_city_all_item_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvHotCityName.setText(mCities.get(position).getCityName());
        // The listener goes on the name TextView, not on the whole row. It reads mCities at the
        // position captured for this call.
        holder.tvHotCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.setOnItemClickListener(mCities.get(position), position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_city_name)
        TextView tvHotCityName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private onItemClickListener onItemClickListener;

    /**
     * Its one method is the tap callback, which gets the tapped city and its index within this
     * section.
     */
    public interface onItemClickListener {
        void setOnItemClickListener(SelectCityBean.CityList bean, int position);
    }

}
