/*
 * Fills a RecyclerView with fault-feedback progress records of type IssueProgressBean.getList.
 * setNewData replaces the records, setAddData appends and setDeleteData removes one, and each of
 * them redraws the whole list. onCreateViewHolder inflates a row whose ViewHolder binds five
 * TextViews, and onBindViewHolder copies the record at that position into them. A tap on a row
 * hands the record and its position to the listener set through setOnItemClickListener, if one is
 * set.
 */
package com.quaralix.jiajiaclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.model.IssueProgressBean;
import com.quaralix.jiajiaclient.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 故障反馈进度列表
 *
 */

public class IssueProgressAdapter extends RecyclerView.Adapter<IssueProgressAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount and setAddData work before any setNewData call.
     */
    private List<IssueProgressBean.getList> list = new ArrayList<>();
    private onItemClickListener onItemClickListener;
    private Context context;

    public interface onItemClickListener {
        void setOnItemClickListener(IssueProgressBean.getList getList, int postion);
    }

    public IssueProgressAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later appends and removals also change
     * that list; null becomes a fresh empty list.
     */
    public void setNewData(List<IssueProgressBean.getList> list) {
        this.list = list == null ? new ArrayList<IssueProgressBean.getList>() : list;
        this.notifyDataSetChanged();
    }

    /**
     * 追加数据
     *
     * @param list
     */
    public void setAddData(List<IssueProgressBean.getList> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * 删除单个数据
     *
     * @param postion
     */
    public void setDeleteData(int postion) {
        // An index at or past the end is ignored. For example, with 3 items, postion 3 removes
        // nothing but still refreshes, while a negative index reaches remove and throws.
        if (this.list.size() > postion) {
            this.list.remove(postion);
        }
        this.notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_issue_progress_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemIssueProgressType.setText(StringUtil.getString(list.get(position).getServiceTypeTitle()));
        holder.itemIssueProgressTime.setText(StringUtil.getString(list.get(position).getCreateTime()));
        // A getIsAppointment value of 0 shows the order creation time; any other value shows
        // getDepartDatatime under the appointment label.
        if (list.get(position).getIsAppointment() == 0) {
            holder.itemIssueProgressTitle.setText(String.format("下单时间：%s", list.get(position).getOrderCreateTime()));
        } else {
            holder.itemIssueProgressTitle.setText(String.format("预约时间：%s", list.get(position).getDepartDatatime()));
        }
        holder.itemIssueProgressStart.setText(StringUtil.getString(list.get(position).getGetOnPoint()));
        holder.itemIssueProgressEnd.setText(StringUtil.getString(list.get(position).getGetOffPoint()));

        // The listener is set again on each bind because holders are recycled across positions.
        // The field is read at tap time, so a listener registered after binding still receives
        // taps.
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
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_issue_progress_type)
        TextView itemIssueProgressType;
        @BindView(R.id.item_issue_progress_time)
        TextView itemIssueProgressTime;
        @BindView(R.id.item_issue_progress_title)
        TextView itemIssueProgressTitle;
        @BindView(R.id.item_issue_progress_start)
        TextView itemIssueProgressStart;
        @BindView(R.id.item_issue_progress_end)
        TextView itemIssueProgressEnd;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(IssueProgressAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
