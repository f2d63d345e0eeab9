/*
 * Lists orders for invoicing in a RecyclerView and tracks which rows are selected, how many, and
 * their summed amount. A map from row position to a flag holds the selection. setNewData rebuilds
 * the map with every row unselected, setAddData extends it for appended rows, and setChecked
 * selects or clears all rows. Tapping a row flips its flag, adjusts the count and total, redraws,
 * and reports whether every row is now selected.
 */
package com.quaralix.jiajiaclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.model.InvoiceBean;
import com.quaralix.jiajiaclient.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.ViewHolder> {

    @Override
    public InvoiceAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_invoice_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InvoiceAdapter.ViewHolder holder, final int position) {
        // Rows flagged 1 show the departure time, and all others show the creation time.
        if (list.get(position).getIsAppointment() == 1)
            holder.adapterInvoiceTime.setText(StringUtil.getString(list.get(position).getDepartDatatime()));
        else
            holder.adapterInvoiceTime.setText(StringUtil.getString(list.get(position).getCreateTime()));
        holder.adapterInvoiceStart.setText(StringUtil.getString(list.get(position).getGetOnPoint()));
        holder.adapterInvoiceEnd.setText(StringUtil.getString(list.get(position).getGetOffPoint()));
        // The shown amount comes from getOrderAmount, while the running total adds
        // getOrderAmounts.
        SpanUtils.with(holder.adapterInvoiceMoney).append(list.get(position).getOrderAmount())
                .setBold()
                .setForegroundColor(context.getResources().getColor(R.color.color_FF2626))
                .setFontSize((int) context.getResources().getDimension(R.dimen.sp_25)).append(" 元")
                .setForegroundColor(context.getResources().getColor(R.color.color_333333))
                .setFontSize((int) context.getResources().getDimension(R.dimen.sp_14))
                .create();
        // The map value is unboxed, so a position with no entry throws. setNewData or setAddData
        // must have filled the map first.
        holder.adapterInvoiceCheck.setChecked(hashMap.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time, and notifyDataSetChanged rebinds every
                // row, so each listener keeps the current index. E.g. with rows of 10 and 20 both
                // selected, the count is 2 and the total 30; tapping the first again gives 1 and
                // 20.
                hashMap.put(position, !hashMap.get(position));
                if (hashMap.get(position)) {
                    ++checkedSize;
                    allMoney = allMoney + list.get(position).getOrderAmounts();
                } else {
                    allMoney = allMoney - list.get(position).getOrderAmounts();
                    --checkedSize;
                }
                notifyDataSetChanged();
                // Reports after each tap whether every row is now selected, so a select-all
                // control can follow it.
                if (onItemClickListener != null)
                    onItemClickListener.setOnAllCheckedListener(IsAllChecked());
            }
        });
    }

    public interface onItemClickListener {
        void setOnAllCheckedListener(boolean isCheck);
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(InvoiceAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_invoice_time)
        TextView adapterInvoiceTime;
        @BindView(R.id.adapter_invoice_start)
        TextView adapterInvoiceStart;
        @BindView(R.id.adapter_invoice_end)
        TextView adapterInvoiceEnd;
        @BindView(R.id.adapter_invoice_money)
        TextView adapterInvoiceMoney;
        @BindView(R.id.adapter_invoice_check)
        CheckBox adapterInvoiceCheck;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private Context context;
    private List<InvoiceBean.getList> list = new ArrayList<>();
    private Map<Integer, Boolean> hashMap = new HashMap<>();//每行的选择状态
    private int checkedSize;//被选中的行数
    private double allMoney;//被选中的总金额

    public InvoiceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the rows and resets the selection, count and total.
     */
    public void setNewData(List<InvoiceBean.getList> list) {
        hashMap = new HashMap<>();
        checkedSize = 0;
        allMoney = 0;
        // A null list throws here, before any field is replaced with the new list.
        for (int i = 0; i < list.size(); i++) {
            hashMap.put(i, false);
        }
        // The caller's list is kept by reference, so setAddData later appends into that same list
        // object.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setAddData(List<InvoiceBean.getList> list) {
        if (list.size() == 0) return;
        for (int i = 0; i < list.size(); i++) {
            // New keys follow the current rows, e.g. 3 rows plus 2 new ones add keys 3 and 4. This
            // must run before addAll changes the size.
            hashMap.put(this.list.size() + i, false);
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<String> getCheckedData() {
        List<String> checkedList = new ArrayList<>();
        // Walks positions 0 up to the map size and collects the order ids of selected rows, in
        // list order.
        for (int i = 0; i < hashMap.size(); i++) {
            if (hashMap.get(i))
                checkedList.add(list.get(i).getOrderId());
        }
        return checkedList;
    }

    public int getCheckedSize() {
        return checkedSize;
    }

    public String getAllMoney() {
        // Two decimals in the default locale, e.g. a total of 30.5 reads 30.50.
        return String.format("%.2f", allMoney);
    }

    public void setChecked(boolean isAllChecked) {
        for (int i = 0; i < hashMap.size(); i++) {
            hashMap.put(i, isAllChecked);
        }
        allMoney = 0;
        if (isAllChecked) {
            // The total is summed afresh over all rows, so amounts from earlier single taps are
            // not counted twice.
            checkedSize = hashMap.size();
            for (int i = 0; i < list.size(); i++) {
                allMoney = allMoney + list.get(i).getOrderAmounts();
            }
        } else {
            checkedSize = 0;
        }
        notifyDataSetChanged();
    }

    /**
     * An empty map counts as all selected.
     */
    private boolean IsAllChecked() {
        for (int i = 0; i < hashMap.size(); i++) {
            if (!hashMap.get(i))
                return false;
        }
        return true;
    }

}
