package com.quaralix.jiajiaclient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.model.SettleMoneyBean;
import com.quaralix.jiajiaclient.ui.AcceptOrderActivity;
import com.quaralix.jiajiaclient.util.StringUtil;

import java.util.List;

/**
 * Lists SettleMoneyBean fee lines in an AdapterView, each row with a title, an optional detail
 * line and an amount followed by a unit suffix. setMoneyData installs the list and redraws.
 * getView inflates a row only when it receives no recycled view; otherwise it reuses the
 * ViewHolder kept in that view's tag.
 */
public class OrderMoneyAdapter extends BaseAdapter{
    /**
     * Stays null until setMoneyData is called, then refers to the caller's own list, so later
     * changes to that list show at the next redraw.
     */
    private List<SettleMoneyBean> list;
    private Context context;

    public OrderMoneyAdapter(AcceptOrderActivity mcontext) {
        this.context = mcontext;
    }

    public void setMoneyData(List<SettleMoneyBean> data){
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Reports zero rows while no list is set, so getView is not asked to read a null list.
        return null==list?0:list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns a boxed 0 rather than null when no list is set.
        return null==list? 0 :list.get( i );
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // The holder made for a fresh view is stored in its tag and read back when the view is
        // recycled, so the views are looked up only once per row view.
        if (view == null){
            view = LayoutInflater.from( context ).inflate( R.layout.adapter_money_detail_item,null );
            viewHolder = new ViewHolder( view );
            view.setTag( viewHolder );

        }else {
            viewHolder = (ViewHolder) view.getTag();

        }

        // One specific title colors both its title and amount with header_login, and every other
        // row resets both to color_333333. Both branches set a color because a recycled row may
        // still carry the other one.
        if (list.get( i ).getTitle().equals( "优惠券抵扣" )) {
            viewHolder.adapterMoneyTvTitle.setTextColor( Color.parseColor(context.getString(R.color.header_login) ) );
            viewHolder.adapterMoneyTvMoney.setTextColor( Color.parseColor(context.getString(R.color.header_login) ) );
        }else {
            viewHolder.adapterMoneyTvTitle.setTextColor( Color.parseColor( context.getString( R.color.color_333333 ) ) );
            viewHolder.adapterMoneyTvMoney.setTextColor( Color.parseColor( context.getString( R.color.color_333333 ) ) );
        }


        viewHolder.adapterMoneyTvTitle.setText( list.get( i ).getTitle() );
        // An empty detail is hidden with GONE so it takes no space. The VISIBLE branch undoes that
        // when the view is recycled for a row that has a detail.
        if (StringUtil.isEmpty( list.get( i ).getDetail() )) {
            viewHolder.adapterMoneyTvDetail.setVisibility( View.GONE );
        }else {
            viewHolder.adapterMoneyTvDetail.setVisibility( View.VISIBLE );
            viewHolder.adapterMoneyTvDetail.setText( list.get( i ).getDetail() );
        }


        viewHolder.adapterMoneyTvMoney.setText( list.get( i ).getMoney() + "元" );
        return view;
    }

    static class ViewHolder{

        @BindView(R.id.adapter_money_tv_title)
        TextView adapterMoneyTvTitle;
        @BindView(R.id.adapter_money_tv_detail)
        TextView adapterMoneyTvDetail;
        @BindView(R.id.adapter_money_tv_money)
        TextView adapterMoneyTvMoney;

        public ViewHolder(View view) {
            ButterKnife.bind( this,view );
        }
    }
}
