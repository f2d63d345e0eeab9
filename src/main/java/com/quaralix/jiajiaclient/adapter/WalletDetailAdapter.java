package com.quaralix.jiajiaclient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.model.WalletDetailBean;
import com.quaralix.jiajiaclient.ui.WalletDetailActivity;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows WalletDetailBean entries as rows with a description, a creation time and an amount.
 * setNewData replaces all rows and setAddData appends more; both redraw every row. Rows have no
 * click handling.
 */
public class WalletDetailAdapter extends RecyclerView.Adapter<WalletDetailAdapter.ViewHolder> {
    /**
     * Filled by copying elements in, so the adapter never holds the caller's list.
     */
    private List<WalletDetailBean> list = new ArrayList<>();
    private Context context;

    public WalletDetailAdapter(WalletDetailActivity mcontext) {
        this.context = mcontext;
    }

    public void setNewData (List<WalletDetailBean> data){
        list.clear();
        list.addAll( data );
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows with no duplicate check.
     */
    public void setAddData (List<WalletDetailBean> data){
        list.addAll( data );
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from( context ).inflate( R.layout.adapter_wallet_detail_item, parent, false );
        return new ViewHolder( view );
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.adapterWalletDetailTitle.setText( StringUtil.getString( list.get( position ).getDescribes() ) );
        // createtime is in seconds, and "000" is appended before parsing, so 1500 becomes 1500000
        // ms for TimeUtil.
        holder.adapterWalletDetailTime.setText( TimeUtil.dateToStampDatas( Long.valueOf( StringUtil.getString( list.get( position ).getCreatetime() + "000" ) ) ) );
        // Only amounts above zero are green; zero and negative amounts are dark gray. Both
        // branches set a color so a recycled row does not keep the old one.
        if (list.get( position ).getNumber() > 0) {
            holder.adapterWalletDetailMoney.setTextColor( Color.parseColor("#4EC66C") );
        }else {
            holder.adapterWalletDetailMoney.setTextColor( Color.parseColor("#333333") );
        }
        // The amount is shown exactly as StringUtil.getString renders it, with no sign or unit
        // added here.
        holder.adapterWalletDetailMoney.setText( StringUtil.getString( list.get( position ).getNumber() ) );
    }

    @Override
    public int getItemCount() {
        return null==list?0:list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.adapter_wallet_detail_title)
        TextView adapterWalletDetailTitle;
        @BindView(R.id.adapter_wallet_detail_time)
        TextView adapterWalletDetailTime;
        @BindView(R.id.adapter_wallet_detail_money)
        TextView adapterWalletDetailMoney;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind( this,itemView );
        }
    }
}
