/*
 * Feeds a RecyclerView with invoice history records, one row per record showing issue time, type
 * name, status and amount. Data enters through setNewData, which replaces the contents, or
 * setAddData, which appends them. Both change the same list instance held by the adapter and then
 * refresh every row. Tapping a row reports its position and record to the listener registered with
 * setOnItemClickListener.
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

import com.blankj.utilcode.util.SpanUtils;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.model.InvoiceHistoryBean;
import com.quaralix.jiajiaclient.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHistoryAdapter extends RecyclerView.Adapter<InvoiceHistoryAdapter.ViewHolder> {

    private onItemClickListener onItemClickListener;

    private Context context;
    /**
     * Created once here and afterwards only cleared or appended to, never reassigned. Callers'
     * elements are copied in, so later changes to a caller's list do not affect the rows.
     */
    private List<InvoiceHistoryBean.getList> list = new ArrayList<>();

    public InvoiceHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<InvoiceHistoryBean.getList> list) {
        this.list.clear();
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows; for example, 10 rows shown plus 10 loaded gives 20 rows.
     * The refresh rebinds all rows, not only the new range.
     */
    public void setAddData(List<InvoiceHistoryBean.getList> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    public void editItemData(int position) {
        if (list != null) {
            this.notifyDataSetChanged();
        }
    }

    @Override
    public InvoiceHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_invoice_history_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.adapterInvoiceHistoryTime.setText(String.format("开票时间：%s", StringUtil.getString(list.get(position).getCreateTime())));
        holder.adapterInvoiceHistoryTitle.setText(StringUtil.getString(list.get(position).getTypeName()));
        // Status 1 reads 已开票 (invoiced); any other value, including 0, reads 开票中 (invoicing in
        // progress).
        holder.adapterInvoiceHistoryStatus.setText(list.get(position).getIsStatus()==1?"已开票":"开票中");

        // Builds the amount as one styled text: the money value in bold, color_FF2626 and sp_25,
        // followed by " 元" in color_333333 at sp_14. The int casts truncate each dimension to
        // whole pixels.
        SpanUtils.with(holder.adapterInvoiceHistoryMoney)
                .append(list.get(position).getMoney()).setBold()
                .setForegroundColor(context.getResources().getColor(R.color.color_FF2626))
                .setFontSize((int) context.getResources().getDimension(R.dimen.sp_25))
                .append(" 元").setForegroundColor(context.getResources().getColor(R.color.color_333333))
                .setFontSize((int) context.getResources().getDimension(R.dimen.sp_14))
                .create();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none registered the tap does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.setOnItemClickListener(position,list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_invoice_history_time)
        TextView adapterInvoiceHistoryTime;
        @BindView(R.id.adapter_invoice_history_title)
        TextView adapterInvoiceHistoryTitle;
        @BindView(R.id.adapter_invoice_history_status)
        TextView adapterInvoiceHistoryStatus;
        @BindView(R.id.adapter_invoice_history_money)
        TextView adapterInvoiceHistoryMoney;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void setOnItemClickListener(int position, InvoiceHistoryBean.getList item);
    }
}
