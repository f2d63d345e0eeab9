/*
 * Renders a list of coupons as rows. setNewData replaces the held items with a copy of the given
 * ones and setAddData appends to them, both redrawing every row. onBindViewHolder picks the
 * background and the amount text from each item's type, and a tap on the row's detail area reports
 * the row position to the registered listener.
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

import com.blankj.utilcode.util.SpanUtils;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.model.DiscountBean;
import com.quaralix.jiajiaclient.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 折扣券列表适配器
 */
public class DiscountAdapter extends RecyclerView.Adapter<DiscountAdapter.ViewHolder> {

    private Context context;
    /**
     * Adapter-owned list; setNewData and setAddData copy elements into it rather than keeping the
     * caller's list.
     */
    private List<DiscountBean.getList> list = new ArrayList<>();
    private int type;
    private DiscountAdapter.onItemClickListener onItemClickListener;

    public DiscountAdapter(Context context) {
        this.context = context;
    }

    /**
     * 获取新的数据重新填充
     *
     * @param list 数据集合
     */
    public void setNewData(List<DiscountBean.getList> list) {
        // Clearing then copying lets the caller reuse or change its own list afterwards without
        // changing these rows.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setAddData(List<DiscountBean.getList> list) {
        // Appends after the existing rows; notifyDataSetChanged still rebinds every row, not only
        // the new range.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void editItemData(int position) {
        if (list != null) {
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_discount_item, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // Type 1 shows a fixed amount after a yuan sign; any other type shows the discount divided
        // by ten followed by 折, so a discount of 85 becomes 8.5 before StringUtil formats it.
        if (list.get(i).getType() == 1) {
            // Background is set in both branches so a recycled holder never keeps the other type's
            // background.
            viewHolder.itemDiscountLin.setBackgroundResource(R.mipmap.yhjbg1);
            // getDimension converts the sp resource to pixels as a float; the int cast truncates
            // it.
            SpanUtils.with(viewHolder.itemDiscountMoney)
                    .append("¥").setFontSize((int) context.getResources().getDimension(R.dimen.sp_14))
                    .append(StringUtil.getString(list.get(i).getAmount())).setFontSize((int) context.getResources().getDimension(R.dimen.sp_26)).setBold()
                    .create();
        } else {
            viewHolder.itemDiscountLin.setBackgroundResource(R.mipmap.yhjbg2);
            SpanUtils.with(viewHolder.itemDiscountMoney)
                    .append(StringUtil.getString(list.get(i).getDiscount() / 10.0)).setFontSize((int) context.getResources().getDimension(R.dimen.sp_26)).setBold()
                    .append("折").setFontSize((int) context.getResources().getDimension(R.dimen.sp_14))
                    .create();
        }

        viewHolder.itemDiscountTitle.setText(StringUtil.getString(list.get(i).getName()));
        viewHolder.itemDiscountTime.setText(String.format("有效期至%s", StringUtil.getString(list.get(i).getExpireDateEnd())));

        // Listener is replaced on each bind and reports the position captured at that bind; every
        // data change calls notifyDataSetChanged, so positions are refreshed by rebinding.
        viewHolder.itemDiscountDetailLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.setOnItemOrderClickListener(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    public void setOnItemClickListener(DiscountAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void setOnItemOrderClickListener(int position);
    }

    /**
     * ButterKnife.bind in the constructor fills these annotated fields from the inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_discount_title)
        TextView itemDiscountTitle;
        @BindView(R.id.item_discount_time)
        TextView itemDiscountTime;
        @BindView(R.id.item_discount_money)
        TextView itemDiscountMoney;
        @BindView(R.id.item_discount_detail_lin)
        LinearLayout itemDiscountDetailLin;
        @BindView(R.id.item_discount_lin)
        LinearLayout itemDiscountLin;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
