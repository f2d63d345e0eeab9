/*
 * Shows a list of PoiItem search results in a RecyclerView, one row per item with its title and
 * snippet. The search keyword is colored with the primary color wherever it appears in either
 * text. The caller supplies results and keyword together through setNewData, which replaces the
 * list and redraws every row. A tapped row is reported to the single registered listener along
 * with its position.
 */
package com.quaralix.jiajiaclient.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.util.MyTextUtil;
import com.quaralix.jiajiaclient.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressAdapter extends RecyclerView.Adapter<SelectAddressAdapter.ViewHolder> {


    private Context context;
    /**
     * Starts empty so getItemCount is 0 before any results arrive; setNewData replaces the
     * reference rather than copying into it.
     */
    private List<PoiItem> list = new ArrayList<>();
    /**
     * Used only in onBindViewHolder for highlighting; it stays paired with the list because
     * setNewData sets both before notifying.
     */
    private String keyWord = "";

    public SelectAddressAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to it show up on
     * the next bind. A null list is tolerated by getItemCount, which then reports 0.
     */
    public void setNewData(List<PoiItem> list, String keyWord) {
        this.keyWord = keyWord;
        this.list = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_select_address_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The title and the detail are each passed with the primary color and keyWord to
        // MyTextUtil.matcherSearchColor, so both rows highlight the same keyword in the same
        // color.
        holder.itemSelectAddressTitle.setText(MyTextUtil.matcherSearchColor(context.getResources().getColor(R.color.colorPrimary), list.get(position).getTitle(), keyWord));

        // Unlike the title, the snippet goes through StringUtil.getString before highlighting.
        String snippet = StringUtil.getString(list.get(position).getSnippet());
        holder.itemSelectAddressDetail.setText(MyTextUtil.matcherSearchColor(context.getResources().getColor(R.color.colorPrimary), snippet, keyWord));

        Log.e("onBindViewHolder: ", "====================================");
        Log.e("onBindViewHolder: ", list.get(position).getTitle() + "==");
        Log.e("onBindViewHolder: ", list.get(position).getSnippet() + "==");
        Log.e("onBindViewHolder: ", list.get(position).getAdCode() + "==");
        Log.e("onBindViewHolder: ", list.get(position).getAdName() + "==");
        Log.e("onBindViewHolder: ", list.get(position).getBusinessArea() + "==");
        Log.e("onBindViewHolder: ", list.get(position).getCityCode() + "==");
        Log.e("onBindViewHolder: ", list.get(position).getCityName() + "==");
        Log.e("onBindViewHolder: ", list.get(position).getDirection() + "==");
        Log.e("onBindViewHolder: ", list.get(position).getDistance() + "==");
        Log.e("onBindViewHolder: ", list.get(position).getEmail() + "==");
        if(list.get(position).getEnter() != null){
            Log.e("onBindViewHolder: ", list.get(position).getEnter().getLatitude() + "==" + list.get(position).getEnter().getLongitude());
        }
        if(list.get(position).getExit() != null){
            Log.e("onBindViewHolder: ", list.get(position).getExit().getLatitude() + "==" + list.get(position).getExit().getLongitude());
        }
        Log.e("onBindViewHolder: ", list.get(position).getIndoorData().getFloorName() + "==" + list.get(position).getIndoorData().getPoiId() + "==" + list.get(position).getIndoorData().getFloor());
        Log.e("onBindViewHolder: ", list.get(position).getLatLonPoint().getLatitude() + "==" + list.get(position).getLatLonPoint().getLongitude());
        Log.e("onBindViewHolder: ", list.get(position).isIndoorMap() + "==");

        // A new listener is set on every bind. It captures the position passed to this call and
        // reads list at that index when tapped, so it reports whatever item is in that slot then.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.setOnItemClickListener(list.get(position), position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Guards against a null list stored by setNewData.
        return list == null ? 0 : list.size();
    }

    /**
     * Its two TextViews are filled by ButterKnife.bind in the constructor, so they can be used as
     * soon as onCreateViewHolder returns.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_select_address_title)
        TextView itemSelectAddressTitle;
        @BindView(R.id.item_select_address_detail)
        TextView itemSelectAddressDetail;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Only one listener is kept; a new call replaces the old one, and passing null stops click
     * reports.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private onItemClickListener onItemClickListener;

    /**
     * Its single method is the callback itself, despite its setter-style name; it receives the
     * tapped PoiItem and its adapter position.
     */
    public interface onItemClickListener {
        void setOnItemClickListener(PoiItem bean, int position);
    }

}
