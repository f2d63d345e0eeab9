/*
 * Fills the hot-city grid with one cell per city, showing its name, in a RecyclerView. Taps on a
 * cell report that city and its position to one registered listener.
 */
package com.quaralix.jiajiaclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.model.SelectCityBean;

import java.util.ArrayList;
import java.util.List;

public class SelectCityHotAdapter extends RecyclerView.Adapter<SelectCityHotAdapter.ViewHolder> {

    private Context context;
    /**
     * The empty default is always replaced by the constructor's argument, which may be null.
     */
    private List<SelectCityBean.CityList> list = new ArrayList<>();

    public SelectCityHotAdapter(Context context, List<SelectCityBean.CityList> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_select_city_hot_item_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.itemSelectCityHotItemTv.setText(list.get(position).getCityName());
        // The listener covers the whole cell. It reads list at the position captured when this
        // cell was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.setOnItemClickListener(list.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor gives zero cells instead of throwing.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_select_city_hot_item_tv)
        TextView itemSelectCityHotItemTv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private onItemClickListener onItemClickListener;

    /**
     * Its one method is the tap callback, which gets the tapped city and its position in the grid.
     */
    public interface onItemClickListener {
        void setOnItemClickListener(SelectCityBean.CityList bean, int position);
    }


}
