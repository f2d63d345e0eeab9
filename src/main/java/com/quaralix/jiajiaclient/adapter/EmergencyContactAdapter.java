/*
 * Shows emergency contacts as list rows with a name and a mobile number. setData swaps in the
 * whole list and asks the list view to redraw. getView inflates a row only when no recycled view
 * is passed in, and keeps the new holder in the view's tag. Later calls for that recycled view
 * then reuse the already bound text views instead of looking them up again.
 */
package com.quaralix.jiajiaclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.model.EmergencyListBean;
import com.quaralix.jiajiaclient.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class EmergencyContactAdapter extends BaseAdapter {

    private Context context;
    private List<EmergencyListBean.getList> list = new ArrayList<>();

    public EmergencyContactAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy. Passing null makes getCount return zero,
     * so no rows are drawn.
     */
    public void setData(List<EmergencyListBean.getList> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows and getView is never
        // reached with a null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // With a null list this returns null. Otherwise an index outside the list throws from
        // List.get.
        return list == null ? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when the list is replaced.
        return i;
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_emergency_contact_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            // The tag was set when this view was first inflated below, so it always holds a
            // ViewHolder for this row layout.
            holder = (ViewHolder) view.getTag();
        }
        holder.itemEmergencyContactName.setText(StringUtil.getString(list.get(pos).getName()));
        holder.itemEmergencyContactNumber.setText(StringUtil.getString(list.get(pos).getMobile()));
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.item_emergency_contact_number)
        TextView itemEmergencyContactNumber;
        @BindView(R.id.item_emergency_contact_name)
        TextView itemEmergencyContactName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
