/*
 * Shows discount coupons in a RecyclerView, one card per DiscountCouponBean with its title,
 * validity line, usage condition and amount. setNewData copies the given beans into the adapter's
 * own list, so later changes to the caller's list don't appear until it is called again. Binding
 * chooses one of two text layouts by the coupon's kind: a cash amount in 元 or a discount rate in
 * 折.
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
import com.quaralix.jiajiaclient.model.DiscountCouponBean;
import com.quaralix.jiajiaclient.ui.DiscountCouponActivity;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscountCouponAdapter extends RecyclerView.Adapter<DiscountCouponAdapter.ViewHolder> {

    /**
     * Never null: it starts empty and is only cleared and refilled.
     */
    private List<DiscountCouponBean> list = new ArrayList<>();
    private Context context;

    public DiscountCouponAdapter(DiscountCouponActivity discountCouponActivity) {
        this.context = discountCouponActivity;
    }

    public void setNewData(List<DiscountCouponBean> newData) {
        // A null newData makes addAll throw after the list has already been cleared.
        list.clear();
        list.addAll(newData);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.adapter_discount_coupon_item, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        // Appending "000" multiplies the stored value by 1000 as text, so "123" becomes 123000.
        // Text that isn't digits makes parseLong throw.
        long timeStamp = Long.parseLong(StringUtil.getString(list.get(i).getCreatedate()) + "000");
        viewHolder.adapterDiscountTime.setText("有效期至:" + TimeUtil.dateToStampData3(timeStamp));
        viewHolder.adapterDiscountTitle.setText(StringUtil.getString(list.get(i).getTitle()));
        // Kind 1 shows the price as cash, with its cap taken from lowfel. Every other kind shows a
        // rate, with the minimum order amount taken from topfel.
        if (list.get(i).getCoupons() == 1) {
            viewHolder.adapterDiscountDetail.setText("最高抵扣金额:" + StringUtil.getString(list.get(i).getLowfel()) + "元");
            // setFontSize applies to the price just appended, so only the number is enlarged and
            // the unit keeps the view's own size.
            SpanUtils.with(viewHolder.adapterDiscountMoney)
                    .append(StringUtil.getString(list.get(i).getPrice()))
                    .setFontSize(context.getResources().getDimensionPixelSize(R.dimen.sp_25))
                    .append("元")
                    .create();
        } else {
            viewHolder.adapterDiscountDetail.setText("订单金额" + StringUtil.getString(list.get(i).getTopfel()) + "元以上使用");
            // The price is multiplied by ten before display, so a price of 0.8 shows as 8 followed
            // by 折.
            SpanUtils.with(viewHolder.adapterDiscountMoney)
                    .append(StringUtil.getString(list.get(i).getPrice() * 10))
                    .setFontSize(context.getResources().getDimensionPixelSize(R.dimen.sp_25))
                    .append("折")
                    .create();
        }
    }

    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_discount_title)
        TextView adapterDiscountTitle;
        @BindView(R.id.adapter_discount_time)
        TextView adapterDiscountTime;
        @BindView(R.id.adapter_discount_detail)
        TextView adapterDiscountDetail;
        @BindView(R.id.adapter_discount_money)
        TextView adapterDiscountMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
