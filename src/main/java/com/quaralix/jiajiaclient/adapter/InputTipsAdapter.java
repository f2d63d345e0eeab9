/*
 * Shows AMap input tips, one row per Tip with its name on the first line and its district and
 * address on the second. setListTipData replaces the list by reference and refreshes the rows; a
 * null list gives zero rows. Each bind also logs the tip's address, name, adcode, district, point,
 * POI id and type code at error level.
 */
package com.quaralix.jiajiaclient.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.util.StringUtil;

import java.util.List;

public class InputTipsAdapter extends BaseAdapter {

    private Context mContext;
    private List<Tip> mListTips;

    public InputTipsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setListTipData(List<Tip> tips) {
        this.mListTips = tips;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mListTips != null) return mListTips.size();
        return 0;
    }

    @Override
    public Object getItem(int i) {
        if (mListTips != null) return mListTips.get(i);
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            // Inflating with no parent means the layout params declared on the row's root are not
            // applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_input_tips_item, null);
            holder.mName = (TextView) view.findViewById(R.id.di_name);
            holder.mAddress = (TextView) view.findViewById(R.id.di_address);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // Returns the bare row when no list is set; getCount already gives zero rows in that case.
        if (mListTips == null) return view;

        Log.e("onGetInputtips: ", "" + mListTips.get(i).getAddress());
        Log.e("onGetInputtips: ", "" + mListTips.get(i).getName());
        Log.e("onGetInputtips: ", "" + mListTips.get(i).getAdcode());
        Log.e("onGetInputtips: ", "" + mListTips.get(i).getDistrict());
        Log.e("onGetInputtips: ", "" + mListTips.get(i).getPoint());
        Log.e("onGetInputtips: ", "" + mListTips.get(i).getPoiID());
        Log.e("onGetInputtips: ", "" + mListTips.get(i).getTypeCode());

        holder.mName.setText(mListTips.get(i).getName());
        // District and address are joined with no separator, each passed through
        // StringUtil.getString first.
        String str = StringUtil.getString(mListTips.get(i).getDistrict()) + StringUtil.getString(mListTips.get(i).getAddress());
        holder.mAddress.setText(str);

        return view;
    }

    class Holder {
        TextView mName;
        TextView mAddress;
    }

}
