/*
 * Renders coupons for selection in three states and routes taps by state. A coupon whose
 * getIsUse() is 1 gets the highlighted background and a use button. If its expiry end is already
 * past, the row is dimmed and taps only show an expired toast; otherwise the button reports to
 * setOnItemUseClickListener and the rest of the row to setOnItemClickListener. Any other
 * getIsUse() value draws the greyed used style, and taps only show an already-used toast. Data
 * arrives through setNewData or setAddData, which copy into the adapter's own list and redraw
 * every row.
 */
package com.quaralix.jiajiaclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.blankj.utilcode.util.SpanUtils;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.model.DiscountBean;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 折扣券列表适配器
 */
public class DiscountSelectAdapter extends RecyclerView.Adapter<DiscountSelectAdapter.ViewHolder> {

    private Context context;
    /**
     * Adapter-owned list; callers' lists are copied in, never kept.
     */
    private List<DiscountBean.getList> list = new ArrayList<>();
    private int type;
    private onItemClickListener onItemClickListener;

    public DiscountSelectAdapter(Context context) {
        this.context = context;
    }

    /**
     * 获取新的数据重新填充
     *
     * @param list 数据集合
     */
    public void setNewData(List<DiscountBean.getList> list) {
        // Clear then copy, so the caller may keep changing its own list without affecting these
        // rows.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setAddData(List<DiscountBean.getList> list) {
        // Appends after the current rows; all rows are still rebound.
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
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_discount_select_item, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // Only getIsUse() equal to 1 reaches the usable branch; every other value, including 0 or
        // any unexpected code, is drawn as used.
        if (list.get(i).getIsUse() == 1) {
            viewHolder.itemDiscountSelectLeftRel.setBackgroundResource(R.mipmap.jb);

            // Same amount rendering as the used branch below: type 1 gives a yuan sign and the
            // amount, other types the discount over ten plus 折, e.g. 85 shown as 8.5.
            if (list.get(i).getType() == 1) {
                SpanUtils.with(viewHolder.itemDiscountSelectLeftMoney)
                        .append("¥").setFontSize((int) context.getResources().getDimension(R.dimen.sp_14))
                        .append(StringUtil.getString(list.get(i).getAmount())).setFontSize((int) context.getResources().getDimension(R.dimen.sp_26)).setBold()
                        .create();
            } else {
                SpanUtils.with(viewHolder.itemDiscountSelectLeftMoney)
                        .append(StringUtil.getString(list.get(i).getDiscount() / 10.0)).setFontSize((int) context.getResources().getDimension(R.dimen.sp_26)).setBold()
                        .append("折").setFontSize((int) context.getResources().getDimension(R.dimen.sp_14))
                        .create();
            }
            // Button background, label and type colour are set in both branches because holders
            // are recycled; skipping one would leave the previous coupon's style on this row.
            viewHolder.itemDiscountSelectUse.setBackgroundResource(R.drawable.shape_radius_all_greed_50);
            viewHolder.itemDiscountSelectUse.setText("立即使用");
            viewHolder.itemDiscountSelectLeftType.setTextColor(context.getResources().getColor(R.color.colorAccent));
            viewHolder.itemDiscountSelectLeftType.setText(StringUtil.getString(list.get(i).getTypeText()));
            // Expired when TimeUtil.getNewDatas() is strictly after the parsed expiry end; an
            // equal instant still counts as valid. Only usable coupons are checked, so a used
            // coupon is never dimmed.
            if (TimeUtil.getNewDatas().after(TimeUtil.getDate(StringUtil.getString(list.get(i).getExpireDateEnd())))) {
                // Half opacity marks an expired row; the other two branches reset alpha to 1, or a
                // recycled holder would stay dimmed.
                viewHolder.itemDiscountSelectLin.setAlpha(0.5f);
                // Both the button and the whole row get new listeners in every branch, replacing
                // whatever a recycled holder carried, so an expired row can never keep a previous
                // row's use callback.
                viewHolder.itemDiscountSelectUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.getInstance()._short(context, "已经过期了");
                    }
                });
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.getInstance()._short(context, "已经过期了");
                    }
                });
            } else {
                viewHolder.itemDiscountSelectLin.setAlpha(1f);
                viewHolder.itemDiscountSelectUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // Reports the position captured at bind time together with that row's
                            // item; since every data change calls notifyDataSetChanged, the
                            // position is refreshed on rebind.
                            onItemClickListener.setOnItemUseClickListener(i, list.get(i));
                        }
                    }
                });

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // A tap elsewhere on a valid row goes to the separate item callback,
                            // not the use callback.
                            onItemClickListener.setOnItemClickListener(i, list.get(i));
                        }
                    }
                });

            }
        } else {
            // Used coupons are always shown at full opacity, whatever their expiry.
            viewHolder.itemDiscountSelectLin.setAlpha(1f);
            viewHolder.itemDiscountSelectLeftRel.setBackgroundResource(R.mipmap.hsjb);

            if (list.get(i).getType() == 1) {
                SpanUtils.with(viewHolder.itemDiscountSelectLeftMoney)
                        .append("¥").setFontSize((int) context.getResources().getDimension(R.dimen.sp_14))
                        .append(StringUtil.getString(list.get(i).getAmount())).setFontSize((int) context.getResources().getDimension(R.dimen.sp_26)).setBold()
                        .create();
            } else {
                SpanUtils.with(viewHolder.itemDiscountSelectLeftMoney)
                        .append(StringUtil.getString(list.get(i).getDiscount() / 10.0)).setFontSize((int) context.getResources().getDimension(R.dimen.sp_26)).setBold()
                        .append("折").setFontSize((int) context.getResources().getDimension(R.dimen.sp_14))
                        .create();
            }
            viewHolder.itemDiscountSelectLeftType.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
            viewHolder.itemDiscountSelectLeftType.setText(StringUtil.getString(list.get(i).getTypeText()));
            viewHolder.itemDiscountSelectUse.setBackgroundResource(R.drawable.shape_radius_all_gray_cccccc_50);
            viewHolder.itemDiscountSelectUse.setText("已使用");

            // Used coupons only give a toast; the listener is never called for them.
            viewHolder.itemDiscountSelectUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.getInstance()._short(context, "已使用过了");
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.getInstance()._short(context, "已使用过了");
                }
            });
        }
        // Scope, title and expiry text are filled the same way for every state.
        viewHolder.itemDiscountSelectScope.setText(StringUtil.getString(list.get(i).getTypeServiceText()));
        viewHolder.itemDiscountSelectTitle.setText(StringUtil.getString(list.get(i).getName()));
        viewHolder.itemDiscountSelectTime.setText(String.format("有效期至%s", StringUtil.getString(list.get(i).getExpireDateEnd())));

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    public void setOnItemClickListener(DiscountSelectAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Two callbacks: one for the use button of a valid coupon and one for taps elsewhere on that
     * row; both receive the position and the item.
     */
    public interface onItemClickListener {
        void setOnItemClickListener(int position, DiscountBean.getList list1);

        void setOnItemUseClickListener(int position, DiscountBean.getList list1);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_discount_select_lin)
        LinearLayout itemDiscountSelectLin;
        @BindView(R.id.item_discount_select_left_money)
        TextView itemDiscountSelectLeftMoney;
        @BindView(R.id.item_discount_select_left_type)
        TextView itemDiscountSelectLeftType;
        @BindView(R.id.item_discount_select_left_rel)
        RelativeLayout itemDiscountSelectLeftRel;
        @BindView(R.id.item_discount_select_title)
        TextView itemDiscountSelectTitle;
        @BindView(R.id.item_discount_select_time)
        TextView itemDiscountSelectTime;
        @BindView(R.id.item_discount_select_scope)
        TextView itemDiscountSelectScope;
        @BindView(R.id.item_discount_select_use)
        TextView itemDiscountSelectUse;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields from the inflated row before the holder
            // is first bound.
            ButterKnife.bind(this, view);
        }
    }
}
