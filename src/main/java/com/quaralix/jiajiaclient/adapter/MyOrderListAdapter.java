/*
 * Shows UnderWayOrderBean orders in a RecyclerView, one row per order with a vehicle-type title, a
 * status label, a time line and two addresses. Callers replace the rows with setNewData, append
 * more with setAddData, or change one order's state with setStateData. Each of these calls
 * notifyDataSetChanged, so every visible row is rebound through onBindViewHolder. A row tap passes
 * its position and bean to the single listener registered through setOnItemClickListener, if one
 * is set.
 */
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

import com.blankj.utilcode.util.SpanUtils;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.model.UnderWayOrderBean;
import com.quaralix.jiajiaclient.ui.MyOrderListActivity;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListAdapter extends RecyclerView.Adapter<MyOrderListAdapter.ViewHolder> {
    /**
     * Starts empty and is filled by copying elements in, so the adapter never holds the caller's
     * list itself.
     */
    private List<UnderWayOrderBean> list = new ArrayList<>( );
    private Context context;

    private MyOrderListAdapter.onItemClickListener onItemClickListener;

    /**
     * Keeps the activity as the Context used to inflate rows and resolve color resources.
     */
    public MyOrderListAdapter(MyOrderListActivity context) {
        this.context = context;

    }

    /**
     * Clears before copying, so the rows match data exactly; an empty list empties the view.
     */
    public void setNewData (List<UnderWayOrderBean> data){
        list.clear();
        list.addAll( data );
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows without any duplicate check, so adding the same page twice
     * shows it twice.
     */
    public void setAddData (List<UnderWayOrderBean> data){
        list.addAll( data );
        notifyDataSetChanged();
    }

    public void setStateData (int i,int type){
        if (null == list) {
            return;
        }

        // Only an in-range index is applied. With 3 orders, i = 3 is ignored, while i = 2 updates
        // the last order and redraws.
        if (list.size() > i) {
            list.get(i).setState(type);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener (onItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from( context ).inflate( R.layout.adapter_my_order_item, parent, false );
        return new ViewHolder( view );
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // cartype 1, 2 and 3 each get their own fixed title. Any other value leaves whatever title
        // the reused holder showed before.
        int cartype = list.get( position ).getCartype();
        switch (cartype){

            case 1:
                holder.adapterMyOrderItemTitle.setText( "快车" );
                break;

            case 2:
                holder.adapterMyOrderItemTitle.setText( "专车" );
                break;

            case 3:
                holder.adapterMyOrderItemTitle.setText( "出租车" );
                break;

        }

        // States are grouped: 0 and -1 share a label, 1 and 2 share one, 3 and 6 share one, and 4
        // and 5 each have their own. Only state 5 uses color_458CF5; the others use color_333333.
        switch (list.get( position ).getState()){
            case 0:
            case -1:
                holder.adapterMyOrderItemStatus.setText( "未开始" );
                holder.adapterMyOrderItemStatus.setTextColor( Color.parseColor( context.getString( R.color.color_333333) ) );
                break;

            case 1:
            case 2:
                holder.adapterMyOrderItemStatus.setText( "进行中" );
                holder.adapterMyOrderItemStatus.setTextColor( Color.parseColor( context.getString( R.color.color_333333) ) );
                break;

            case 3:
            case 6:
                holder.adapterMyOrderItemStatus.setText( "待付款" );
                holder.adapterMyOrderItemStatus.setTextColor( Color.parseColor( context.getString( R.color.color_333333) ) );
                break;

            case 4:
                holder.adapterMyOrderItemStatus.setText( "已完成" );
                holder.adapterMyOrderItemStatus.setTextColor( Color.parseColor( context.getString( R.color.color_333333) ) );
                break;
            case 5:
                holder.adapterMyOrderItemStatus.setText( "已取消" );
                holder.adapterMyOrderItemStatus.setTextColor( Color.parseColor( context.getString( R.color.color_458CF5) ) );
                break;
        }

        // A subscribe value of 0 together with an order time shows the prefix followed by the
        // order time. Every other case, including subscribe 0 with no order time, shows only the
        // creation time. Times are in seconds, and appending "000" multiplies by 1000, so "1500"
        // becomes 1500000 ms for TimeUtil.
        if (list.get( position ).getSubscribe() == 0) {
            if (list.get( position ).getOrdertime() != null) {
                // SpanUtils applies setForegroundColor to the span appended just before it, so
                // only the prefix is red and the time keeps the default color.
                SpanUtils.with( holder.adapterMyOrderItemTime )
                        .append( "预约时间： " )
                        .setForegroundColor( Color.parseColor( context.getString( R.color.red ) ) )
                        .append( TimeUtil.dateToStampData3( Long.parseLong( StringUtil.getString( list.get( position ).getOrdertime() ) + "000") ) )
                        .create();
            }else {
                holder.adapterMyOrderItemTime.setText( TimeUtil.dateToStampData3( Long.parseLong( StringUtil.getString( list.get( position ).getCreatedate() ) + "000" ) ) );
            }

        } else {
            holder.adapterMyOrderItemTime.setText( TimeUtil.dateToStampData3( Long.parseLong( StringUtil.getString( list.get( position ).getCreatedate() ) + "000" ) ) );
        }

        holder.adapterMyOrderItemAddressOn.setText( StringUtil.getString( list.get( position ).getFromaddress()) );
        holder.adapterMyOrderItemAddressOut.setText( StringUtil.getString( list.get( position ).getToaddress()) );

        // A new listener is attached on every bind and captures this bind's position. Every data
        // change rebinds all rows, which keeps that captured position current.
        holder.itemView.setOnClickListener( new View.OnClickListener( ) {
            @Override
            public void onClick(View view) {
                if (null != onItemClickListener){
                    onItemClickListener.setOnItemClickListener( position,list.get( position ) );
                }
            }
        } );

    }

    @Override
    public int getItemCount() {
        return null==list?0:list.size();
    }


    /**
     * Holds the five TextViews of one row. ButterKnife.bind fills the annotated fields from
     * itemView, so adapter_my_order_item must contain each id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.adapter_my_order_item_title)
        TextView adapterMyOrderItemTitle;
        @BindView(R.id.adapter_my_order_item_status)
        TextView adapterMyOrderItemStatus;
        @BindView(R.id.adapter_my_order_item_time)
        TextView adapterMyOrderItemTime;
        @BindView(R.id.adapter_my_order_item_address_on)
        TextView adapterMyOrderItemAddressOn;
        @BindView(R.id.adapter_my_order_item_address_out)
        TextView adapterMyOrderItemAddressOut;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind( this,itemView );
        }
    }

    /**
     * Receives row taps with the row index and the order bean at that index.
     */
    public interface onItemClickListener {
        void setOnItemClickListener (int i,UnderWayOrderBean bean);
    }
}
