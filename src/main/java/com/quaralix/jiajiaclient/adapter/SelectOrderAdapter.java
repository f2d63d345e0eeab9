/*
 * Shows journey orders in a RecyclerView, one row per MyJourneyBean.getList entry with time,
 * status, boarding point and drop-off point. setNewData replaces the rows and setAddData appends
 * more; both redraw the whole list. onBindViewHolder picks the time label and the status field
 * from the order type and the appointment flag. A row tap goes to the onItemClickListener if one
 * is set.
 */
package com.quaralix.jiajiaclient.adapter;

import android.annotation.SuppressLint;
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
import com.quaralix.jiajiaclient.model.MyJourneyBean;
import com.quaralix.jiajiaclient.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectOrderAdapter extends RecyclerView.Adapter<SelectOrderAdapter.ViewHolder> {
    private Context context;
    /**
     * Incoming data is copied into this list, so a caller's list is never held. It is initialised
     * here and never reassigned.
     */
    private List<MyJourneyBean.getList> list = new ArrayList<>();

    public SelectOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears, copies and then redraws everything. Passing a null list makes ArrayList.addAll
     * throw.
     */
    public void setNewData(List<MyJourneyBean.getList> strings) {
        list.clear();
        list.addAll(strings);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows; the full notifyDataSetChanged rebinds the old rows as well.
     */
    public void setAddData(List<MyJourneyBean.getList> strings) {
        list.addAll(strings);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_select_order_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Order type 1 always shows the creation time with getOrderStateText. Any other type shows
        // 预约时间 with getDepartDatatime when getIsAppointment is non-zero, otherwise the creation
        // time, and uses getOrderStateInsideText as status. For example, type 2 with isAppointment
        // 1 shows the departure time.
        if (list.get(position).getOrderType() == 1) {
            holder.itemSelectOrderTime.setText(String.format("下单时间：%s", list.get(position).getCreateTime()));
            holder.itemSelectOrderStatus.setText(StringUtil.getString(list.get(position).getOrderStateText()));
        } else {
            if (list.get(position).getIsAppointment() == 0) {
                holder.itemSelectOrderTime.setText(String.format("下单时间：%s", list.get(position).getCreateTime()));
            } else {
                holder.itemSelectOrderTime.setText(String.format("预约时间：%s", list.get(position).getDepartDatatime()));
            }
            holder.itemSelectOrderStatus.setText(StringUtil.getString(list.get(position).getOrderStateInsideText()));
        }
        holder.itemSelectOrderStart.setText(StringUtil.getString(list.get(position).getGetOnPoint()));
        holder.itemSelectOrderEnd.setText(StringUtil.getString(list.get(position).getGetOffPoint()));
        // The listener captures the position from bind time. Each data change triggers
        // notifyDataSetChanged, which rebinds every row, so the captured positions are refreshed
        // with it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener != null){
                    onItemClickListener.setOnItemClickListener(list.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_select_order_time)
        TextView itemSelectOrderTime;
        @BindView(R.id.item_select_order_status)
        TextView itemSelectOrderStatus;
        @BindView(R.id.item_select_order_start)
        TextView itemSelectOrderStart;
        @BindView(R.id.item_select_order_end)
        TextView itemSelectOrderEnd;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through SelectOrderAdapter$ViewHolder_ViewBinding, which
            // assigns them directly, so they cannot be private.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null until setOnItemClickListener is called; while it is null, taps do nothing.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void setOnItemClickListener(MyJourneyBean.getList bean, int position);
    }
}
