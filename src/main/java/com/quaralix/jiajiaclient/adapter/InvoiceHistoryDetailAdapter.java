/*
 * Lists the orders that belong to one historical invoice, each row showing creation time, order
 * kind, pickup and drop-off points, and the order amount. setNewData replaces the adapter's own
 * list contents and refreshes every row. onBindViewHolder attaches no click handler, so the rows
 * only display data.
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
import com.quaralix.jiajiaclient.model.InvoiceHistoryDetailBean;
import com.quaralix.jiajiaclient.model.MyJourneyBean;
import com.quaralix.jiajiaclient.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHistoryDetailAdapter extends RecyclerView.Adapter<InvoiceHistoryDetailAdapter.ViewHolder> {

    private onItemClickListener onItemClickListener;

    private Context context;
    /**
     * Created here and refilled in place by setNewData, never reassigned.
     */
    private List<InvoiceHistoryDetailBean.getOrderList> list = new ArrayList<>();

    public InvoiceHistoryDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given elements in after clearing, so an empty argument empties the rows. A null
     * argument makes addAll throw a NullPointerException.
     */
    public void setNewData(List<InvoiceHistoryDetailBean.getOrderList> list) {
        this.list.clear();
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public InvoiceHistoryDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_invoice_history_detail_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.adapterInvoiceHistoryDetailTime.setText(StringUtil.getString(list.get(position).getCreateTime()));
        // Order type 1 is shown as 城际网约车 (intercity ride-hailing); any other value, such as 2 or
        // 0, is shown as 市内网约车 (in-city ride-hailing).
        holder.adapterInvoiceHistoryDetailStatus.setText(list.get(position).getOrderType()==1?"城际网约车":"市内网约车");
        holder.adapterInvoiceHistoryDetailStart.setText(StringUtil.getString(list.get(position).getOrderOnPoint()));
        holder.adapterInvoiceHistoryDetailEnd.setText(StringUtil.getString(list.get(position).getOrderOffPoint()));
        // Same two-part amount as in the history list: the order money in bold, color_FF2626 and
        // sp_25, then " 元" in color_333333 at sp_14. create writes the result into the TextView
        // passed to with.
        SpanUtils.with(holder.adapterInvoiceHistoryDetailMoney)
                .append(list.get(position).getOrderMoney()).setBold()
                .setForegroundColor(context.getResources().getColor(R.color.color_FF2626))
                .setFontSize((int) context.getResources().getDimension(R.dimen.sp_25))
                .append(" 元").setForegroundColor(context.getResources().getColor(R.color.color_333333))
                .setFontSize((int) context.getResources().getDimension(R.dimen.sp_14))
                .create();
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_invoice_history_detail_time)
        TextView adapterInvoiceHistoryDetailTime;
        @BindView(R.id.adapter_invoice_history_detail_status)
        TextView adapterInvoiceHistoryDetailStatus;
        @BindView(R.id.adapter_invoice_history_detail_start)
        TextView adapterInvoiceHistoryDetailStart;
        @BindView(R.id.adapter_invoice_history_detail_end)
        TextView adapterInvoiceHistoryDetailEnd;
        @BindView(R.id.adapter_invoice_history_detail_money)
        TextView adapterInvoiceHistoryDetailMoney;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Each callback receives a position and a MyJourneyBean.getList item rather than this
     * adapter's order type. Intercity orders and city orders each have their own pay method and
     * their own click method.
     */
    public interface onItemClickListener {
        //开始支付 在线支付
        void setOnItemIntercityOrderPayListener(int position, MyJourneyBean.getList item);

        //开始支付 在线支付
        void setOnItemCityOrderPayListener(int position, MyJourneyBean.getList item);

        void setOnItemIntercityOrderClickListener(int position, MyJourneyBean.getList item);

        void setOnItemCityOrderClickListener(int position, MyJourneyBean.getList item);
    }
}
