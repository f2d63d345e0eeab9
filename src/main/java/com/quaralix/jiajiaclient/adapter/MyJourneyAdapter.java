/*
 * Feeds a RecyclerView with the user's journey orders, one row per MyJourneyBean.getList item, and
 * forwards row and pay taps to a listener the caller supplies. Callers fill the internal list
 * through setNewData or setAddData, and each one announces a full data change. onCreateViewHolder
 * inflates a row whose views ButterKnife binds into ViewHolder, and onBindViewHolder then fills
 * that row according to its order type. Type 1 and type 2 rows take their status colour, pay row
 * visibility and click handlers from different state fields. Taps reach the listener only if it is
 * set when the tap happens.
 */
package com.quaralix.jiajiaclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.model.MyJourneyBean;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.widget.MyRatingBar;

import java.util.ArrayList;
import java.util.List;

public class MyJourneyAdapter extends RecyclerView.Adapter<MyJourneyAdapter.ViewHolder> {
    /**
     * 上下文对象
     */
    private Context context;
    /**
     * 存放数据
     */
    private List<MyJourneyBean.getList> list = new ArrayList<>();
    int index = 0;
    private int type;

    /**
     * context is used to inflate rows and to read colour resources in onBindViewHolder, and it is
     * held for the adapter's lifetime.
     */
    public MyJourneyAdapter(Context context) {
        this.context = context;
    }

    /**
     * 刷新全部数据
     */
    public void setNewData(List<MyJourneyBean.getList> list) {
        // The list is cleared before adding, so it ends up holding exactly the argument's
        // elements. The argument must not be null: ArrayList.addAll would then throw after the old
        // rows were already removed.
        this.list.clear();
        this.list.addAll(list);
        // A full notification rebinds every visible row; no item-level change is reported.
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void setAddData(List<MyJourneyBean.getList> list) {
        // Appends after the existing rows. The whole set is still announced as changed, not just
        // the inserted range.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 编辑item
     *
     * @param position
     */
    public void editItemData(int position) {
        // Nothing is changed here. The list holds the same bean references the caller passed in,
        // so a caller edits a bean in place and then calls this to rebind all rows and show the
        // edit.
        if (list != null) {
            notifyDataSetChanged();
        }
    }

    /**
     * getItemViewType is not overridden, so viewType is always 0 and every row uses the same
     * layout.
     */
    @Override
    public MyJourneyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: parent only supplies layout params, and RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_my_journey_item, parent, false);
        // The holder's constructor binds all row views, so view lookup happens once per holder,
        // not on every bind.
        MyJourneyAdapter.ViewHolder holder = new MyJourneyAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyJourneyAdapter.ViewHolder holder, final int position) {
        // These four fields are set for every order type. Each value passes through
        // StringUtil.getString before setText.
        holder.itemMyJourneyType.setText(StringUtil.getString(list.get(position).getOrderTypeText()));// 订单类型
        holder.itemMyJourneyTime.setText(StringUtil.getString(list.get(position).getCreateTime()));// 订单时间
        holder.itemMyJourneyStart.setText(StringUtil.getString(list.get(position).getGetOnPoint()));// 订单起点
        holder.itemMyJourneyEnd.setText(StringUtil.getString(list.get(position).getGetOffPoint()));// 订单终点
        // Holders are recycled, so each branch sets every visibility, colour and listener again. A
        // row of any other order type gets a plain status and no click handling.
        if (list.get(position).getOrderType() == 1) {// 租车
            // For type 1 the car block is shown and both substitute blocks are hidden. The pay row
            // is also hidden whatever the state.
            holder.itemMyJourneyTypeCarLin.setVisibility(View.VISIBLE);
            holder.itemMyJourneyTypeSubstituteLin.setVisibility(View.GONE);
            holder.itemMyJourneyTypeSubstituteButtonLin.setVisibility(View.GONE);
            // For type 1 the status text comes from getOrderStateText, while its colour comes from
            // getOrderState below.
            holder.itemMyJourneyStatus.setText(StringUtil.getString(list.get(position).getOrderStateText()));// 订单状态
            holder.itemMyJourneyPayLin.setVisibility(View.GONE);
            // States 0 and 1 share color_FF7200, 2 gets color_FF2626, and 3 and 4 get colorAccent.
            // Any other value, for example 7, falls through to color_B3B3B3.
            switch (list.get(position).getOrderState()) {
                case 0:
                case 1:
                    holder.itemMyJourneyStatus.setTextColor(context.getResources().getColor(R.color.color_FF7200));
                    break;
                case 2:
                    holder.itemMyJourneyStatus.setTextColor(context.getResources().getColor(R.color.color_FF2626));
                    break;
                case 3:
                case 4:
                    holder.itemMyJourneyStatus.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    break;
                default:
                    holder.itemMyJourneyStatus.setTextColor(context.getResources().getColor(R.color.color_B3B3B3));
                    break;
            }
            // position is the final parameter captured at bind time. The handler reads
            // list.get(position) only when tapped, so it reports whatever item sits at that index
            // at that moment.
            holder.itemMyJourneyPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // Type 1 rows report through the Intercity pair of callbacks: this one for
                        // the pay view and the one below for the whole row.
                        onItemClickListener.setOnItemIntercityOrderPayListener(position, list.get(position));
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.setOnItemIntercityOrderClickListener(position, list.get(position));
                    }
                }
            });
        } else if (list.get(position).getOrderType() == 2) {// 顺风车
            // Type 2 uses the same car block as type 1 but reports through the City callbacks. Its
            // text, pay row and colour all come from the inside state.
            holder.itemMyJourneyTypeCarLin.setVisibility(View.VISIBLE);
            holder.itemMyJourneyTypeSubstituteLin.setVisibility(View.GONE);
            holder.itemMyJourneyTypeSubstituteButtonLin.setVisibility(View.GONE);
            holder.itemMyJourneyStatus.setText(StringUtil.getString(list.get(position).getOrderStateInsideText()));// 订单状态
            // Only inside state 9 shows the pay row. For example, state 8 hides it again on a
            // recycled holder that had shown it.
            if (list.get(position).getOrderStateInside() == 9) {
                holder.itemMyJourneyPayLin.setVisibility(View.VISIBLE);
            } else {
                holder.itemMyJourneyPayLin.setVisibility(View.GONE);
            }
            // The colour here keys on getOrderStateInside, like the text and the pay row above.
            switch (list.get(position).getOrderStateInside()) {
                // Inside state 3 gives color_FF7200, states 4 to 8 and state 13 give color_FF2626,
                // and 9, the state that shows the pay row, gives colorAccent. Values such as 10 or
                // 12 fall to color_B3B3B3.
                case 3:
                    holder.itemMyJourneyStatus.setTextColor(context.getResources().getColor(R.color.color_FF7200));
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    holder.itemMyJourneyStatus.setTextColor(context.getResources().getColor(R.color.color_FF2626));
                    break;
                case 9:
                    holder.itemMyJourneyStatus.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    break;
                case 13:
                    holder.itemMyJourneyStatus.setTextColor(context.getResources().getColor(R.color.color_FF2626));
                    break;
                default:
                    holder.itemMyJourneyStatus.setTextColor(context.getResources().getColor(R.color.color_B3B3B3));
                    break;
            }
            holder.itemMyJourneyPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.setOnItemCityOrderPayListener(position, list.get(position));
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.setOnItemCityOrderClickListener(position, list.get(position));
                    }
                }
            });
        } else {
            // Setting both listeners to null here removes handlers left on this holder by an
            // earlier type 1 or type 2 bind.
            holder.itemMyJourneyTypeCarLin.setVisibility(View.VISIBLE);
            holder.itemMyJourneyTypeSubstituteLin.setVisibility(View.GONE);
            holder.itemMyJourneyTypeSubstituteButtonLin.setVisibility(View.GONE);
            holder.itemMyJourneyStatus.setText(StringUtil.getString(list.get(position).getOrderStateText()));// 订单状态
            holder.itemMyJourneyStatus.setTextColor(context.getResources().getColor(R.color.color_B3B3B3));
            holder.itemMyJourneyPayLin.setVisibility(View.GONE);
            holder.itemMyJourneyPay.setOnClickListener(null);
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // The list is created at declaration and never reassigned in this class, so the count is
        // its size, which is 0 before any data is set.
        return list == null ? 0 : list.size();
    }

    /**
     * The fields are package-private, not private, because the binding class in the same package
     * assigns them directly. ButterKnife.bind finds that class by name.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_my_journey_type)
        TextView itemMyJourneyType;// 类型
        @BindView(R.id.item_my_journey_time)
        TextView itemMyJourneyTime;// 时间
        @BindView(R.id.item_my_journey_status)
        TextView itemMyJourneyStatus;// 状态
        @BindView(R.id.item_my_journey_start)
        TextView itemMyJourneyStart;// 起点位置
        @BindView(R.id.item_my_journey_end)
        TextView itemMyJourneyEnd;// 终点位置
        @BindView(R.id.item_my_journey_pay)
        TextView itemMyJourneyPay;// 支付
        @BindView(R.id.item_my_journey_pay_lin)
        LinearLayout itemMyJourneyPayLin;// 代付款状态下显示
        @BindView(R.id.item_my_journey_type_car_lin)
        LinearLayout itemMyJourneyTypeCarLin;// 用车类型的布局
        @BindView(R.id.item_my_journey_type_substitute_lin)
        LinearLayout itemMyJourneyTypeSubstituteLin;// 代驾类型的布局
        @BindView(R.id.item_my_journey_type_substitute_head)
        ImageView itemMyJourneyTypeSubstituteHead;// 代驾司机头像
        @BindView(R.id.item_my_journey_type_substitute_name)
        TextView itemMyJourneyTypeSubstituteName;// 代驾司机姓名
        @BindView(R.id.item_my_journey_type_substitute_rating_bar)
        MyRatingBar itemMyJourneyTypeSubstituteRatingBar;// 代驾司机等级
        @BindView(R.id.item_my_journey_type_substitute_message)
        TextView itemMyJourneyTypeSubstituteMessage;// 代驾司机评论
        @BindView(R.id.item_my_journey_type_substitute_distance)
        TextView itemMyJourneyTypeSubstituteDistance;// 预计行程里程
        @BindView(R.id.item_my_journey_type_substitute_time)
        TextView itemMyJourneyTypeSubstituteTime;// 预计行程时间
        @BindView(R.id.item_my_journey_type_substitute_number)
        TextView itemMyJourneyTypeSubstituteNumber;// 单数
        @BindView(R.id.item_my_journey_type_substitute_amount)
        TextView itemMyJourneyTypeSubstituteAmount;// 总计
        @BindView(R.id.item_my_journey_type_substitute_native)
        TextView itemMyJourneyTypeSubstituteNative;// 籍贯
        @BindView(R.id.item_my_journey_type_substitute_age)
        TextView itemMyJourneyTypeSubstituteAge;// 年龄
        @BindView(R.id.item_my_journey_type_substitute_cancel)
        TextView itemMyJourneyTypeSubstituteCancel;// 取消
        @BindView(R.id.item_my_journey_type_substitute_call)
        TextView itemMyJourneyTypeSubstituteCall;// 联系
        @BindView(R.id.item_my_journey_type_substitute_button_lin)
        LinearLayout itemMyJourneyTypeSubstituteButtonLin;// 按钮布局

        ViewHolder(View view) {
            super(view);
            // The returned Unbinder is not kept, so these view references stay set for the
            // holder's whole life.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One listener is shared by all rows. It stays null until setOnItemClickListener is called,
     * and each click handler checks it at tap time.
     */
    private onItemClickListener onItemClickListener;

    /**
     * A new listener takes effect for rows already bound, because the handlers read this field
     * when tapped, not when bound.
     */
    public void setOnItemClickListener(MyJourneyAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onBindViewHolder calls the Intercity pay and click methods for type 1 rows and the City pair
     * for type 2 rows. Each call receives the captured position and the bean found at that
     * position.
     */
    public interface onItemClickListener {
        /**
         * 用车按钮事件
         *
         * @param position
         * @param data
         */
        void setOnItemIntercityOrderPayListener(int position, MyJourneyBean.getList data);

        // 用车跳转事件
        void setOnItemIntercityOrderClickListener(int position, MyJourneyBean.getList data);

        /**
         * 顺风车按钮事件
         *
         * @param position
         * @param data
         */
        void setOnItemCityOrderPayListener(int position, MyJourneyBean.getList data);

        // 顺风车跳转事件
        void setOnItemCityOrderClickListener(int position, MyJourneyBean.getList data);

        /**
         * 代驾按钮事件
         *
         * @param position
         * @param data
         */
        void setOnItemSubstituteOrderPayListener(int position, MyJourneyBean.getList data);

        /**
         * 代驾取消事件
         *
         * @param position
         * @param data
         */
        void setOnItemSubstituteOrderCancelListener(int position, MyJourneyBean.getList data);

        /**
         * 代驾拨打电话事件
         *
         * @param position
         * @param data
         */
        void setOnItemSubstituteOrderCallListener(int position, MyJourneyBean.getList data);

        // 代驾跳转事件
        void setOnItemSubstituteOrderClickListener(int position, MyJourneyBean.getList data);
    }

}
