/*
 * Shows a list of cancellation cause strings as rows with a check box, keeping one checked flag
 * per position in a map. setData loads the strings and resets every flag to false; setOtherFalse
 * and setAllFalse rewrite the flags, and onBindViewHolder reads them back into each row's check
 * box. A tap on a row only reports the cause and its position to the registered listener. No flag
 * changes on a tap, so the check mark moves only when setOtherFalse or setAllFalse is called.
 */
package com.quaralix.jiajiaclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CancelOrderCauseAdapter extends RecyclerView.Adapter<CancelOrderCauseAdapter.ViewHolder> {

    private Context mContext;
    private List<String> list = new ArrayList<>();
    /**
     * Checked flag per row, keyed by position; setData overwrites keys 0 to n-1 but never removes
     * higher keys left by a longer earlier list.
     */
    private Map<Integer, Boolean> hashMap = new HashMap<>();
    private onItemClickListener onItemClickListener;

    public CancelOrderCauseAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<String> list) {
        // An empty list is ignored, leaving the previous rows and flags in place.
        if (list.size() == 0) {
            return;
        }
        // Keeps the caller's list object itself, not a copy.
        this.list = list;
        for (int i = 0; i < list.size(); i++) {
            hashMap.put(i, false);
        }
        notifyDataSetChanged();
    }

    public void setAllFalse() {
        for (int i = 0; i < hashMap.size(); i++) {
            hashMap.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Example: with three flags and j = 1 the flags become false, true, false; a j outside the key
     * range clears them all.
     */
    public void setOtherFalse(int j) {
        for (int i = 0; i < hashMap.size(); i++) {
            if (j == i) {
                hashMap.put(i, true);
            } else {
                hashMap.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_cancel_order_cause_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // setData gave each position below list.size() an entry, so the Boolean unboxes without a
        // null here.
        holder.adapterCancelOrderCauseCheck.setChecked(hashMap.get(position));
        holder.adapterCancelOrderCauseTitle.setText(StringUtil.getString(list.get(position)));
        // The listener is replaced on each bind and captures that bind's position; every data
        // change in this adapter calls notifyDataSetChanged, so rows are rebound with current
        // positions.
        holder.adapterCancelOrderCauseLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.setOnItemOrderClickListener(list.get(position), position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnItemClickListener(CancelOrderCauseAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void setOnItemOrderClickListener(String cause, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_cancel_order_cause_title)
        TextView adapterCancelOrderCauseTitle;
        @BindView(R.id.adapter_cancel_order_cause_check)
        CheckBox adapterCancelOrderCauseCheck;
        @BindView(R.id.adapter_cancel_order_cause_lin)
        LinearLayout adapterCancelOrderCauseLin;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields from the inflated row before the holder
            // is first bound.
            ButterKnife.bind(this, view);
        }
    }
}
