/*
 * Shows the passenger list in a RecyclerView, one row per PassengerBean.getList item, and reports
 * taps on a row to a listener the caller supplies. Data comes in through setNewData, which
 * replaces the contents, or setAddData, which appends, and both announce a full change.
 * onCreateViewHolder inflates the row and ButterKnife binds its views, then onBindViewHolder fills
 * the name, the phone and the own-account label.
 */
package com.quaralix.jiajiaclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.model.PassengerBean;
import com.quaralix.jiajiaclient.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PassengerAdapter extends RecyclerView.Adapter<PassengerAdapter.ViewHolder> {
    /**
     * 上下文对象
     */
    private Context context;
    /**
     * 存放数据
     */
    private List<PassengerBean.getList> list = new ArrayList<>();

    public PassengerAdapter(Context context) {
        this.context = context;
    }

    /**
     * 刷新全部数据
     */
    public void setNewData(List<PassengerBean.getList> list) {
        // The argument must not be null: addAll would throw after the old rows were already
        // cleared.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void setAddData(List<PassengerBean.getList> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 编辑item
     *
     * @param position
     */
    public void editItemData(int position) {
        // Rebinds every row, which lets a caller show an edit made in place to a bean it passed in
        // earlier.
        if (list != null) {
            notifyDataSetChanged();
        }
    }

    @Override
    public PassengerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_passenger_item, parent, false);
        PassengerAdapter.ViewHolder holder = new PassengerAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PassengerAdapter.ViewHolder holder, final int position) {
        // Both branches set the visibility, so a recycled holder that showed the label for the
        // user's own entry hides it again for other passengers.
        if (list.get(position).isOneself())
            holder.itemPassengerLabel.setVisibility(View.VISIBLE);
        else
            holder.itemPassengerLabel.setVisibility(View.GONE);
        holder.itemPassengerName.setText(StringUtil.getString(list.get(position).getName()));
        holder.itemPassengerPhone.setText(StringUtil.getString(list.get(position).getMobile()));
        // Taps are caught on itemPassengerLin, not on the whole itemView. position is the value
        // captured at bind time and is looked up in the list only when tapped.
        holder.itemPassengerLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.setOnItemClickListener(position, list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The fields are package-private so that the binding class in this package can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_passenger_name)
        TextView itemPassengerName;// 名字
        @BindView(R.id.item_passenger_label)
        TextView itemPassengerLabel;// 是否是用户本人
        @BindView(R.id.item_passenger_phone)
        TextView itemPassengerPhone;// 电话
        @BindView(R.id.item_passenger_lin)
        LinearLayout itemPassengerLin;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null until set. The click handler checks it at tap time, so taps made before then do
     * nothing.
     */
    private PassengerAdapter.onItemClickListener onItemClickListener;

    public void setOnItemClickListener(PassengerAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        /**
         * 按钮事件
         *
         * @param position
         * @param data
         */
        void setOnItemClickListener(int position, PassengerBean.getList data);
    }

}
