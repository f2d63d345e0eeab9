/*
 * Drives an AdapterView of feedback photos with a trailing add tile. Photo strings are stored in
 * list, and getCount reports one extra cell while fewer than maxSize are stored. getView renders
 * that extra last cell as the add tile and every other cell as a photo with a close icon. Taps are
 * not handled here; they are forwarded to the registered listener's add, view and delete
 * callbacks. The list changes only through setAddData and setDeleteData.
 */
package com.quaralix.jiajiaclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.util.MyGlide;

import java.util.ArrayList;
import java.util.List;

public class IssueFeedbackAdapter extends BaseAdapter {

    private onItemClickListener onItemClickListener;
    private Context context;
    /**
     * Public and mutable. getCount and getView both read it on every call, so a change takes
     * effect on the next refresh.
     */
    public int maxSize = 5;
    private List<String> list = new ArrayList<>();

    public IssueFeedbackAdapter(Context context) {
        this.context = context;
    }

    /**
     * Nothing checks maxSize here. With 5 stored and maxSize 5, a sixth add gives 6 cells, none of
     * them an add tile.
     */
    public void setAddData(String url) {
        list.add(url);
        this.notifyDataSetChanged();
    }

    public void setDeleteData(int position) {
        // An index at or past the end is ignored, but the views are still refreshed.
        if (list.size() > position) {
            list.remove(position);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so any changes the caller makes show up on the next
     * refresh.
     */
    public List<String> getListData() {
        return list;
    }

    @Override
    public int getCount() {
        if (list != null) {
            // Example with maxSize 5: 3 photos give 4 cells, with positions 0 to 2 as photos and
            // position 3 as the add tile; 5 photos give 5 cells and no add tile.
            return list.size() < maxSize ? list.size() + 1 : list.size();
        } else {
            return 1;
        }
    }

    @Override
    public Object getItem(int position) {
        if (list != null && position < list.size()) {
            return list.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return list == null ? 0 : position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Recycled views carry their holder in the tag, so inflation and view lookup happen only
        // for a fresh view.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_issue_feedback_item, null,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (list.size() < maxSize) {
            // Only the cell just past the last photo is the add tile. It hides the close icon,
            // which a recycled photo cell may have shown, and passes the current photo count to
            // setOnItemAddClickListener.
            if (position == list.size()) {
                MyGlide.loadImage(context, R.mipmap.sczp, holder.itemIssueFeedbackSrc);
                holder.itemIssueFeedbackClose.setVisibility(View.GONE);
                holder.itemIssueFeedbackSrc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.setOnItemAddClickListener(position, list.size());
                        }
                    }
                });
            } else {
                layoutInit(holder, position);
            }
        } else {
            layoutInit(holder, position);
        }
        return convertView;
    }

    /**
     * Loads the photo string at this position with MyGlide, shows the close icon and sets both
     * click handlers. These replace any handlers left on a recycled view, so each cell reports its
     * own position.
     */
    private void layoutInit(ViewHolder holder, final int position) {
        MyGlide.loadImage(context, list.get(position), holder.itemIssueFeedbackSrc);
        holder.itemIssueFeedbackClose.setVisibility(View.VISIBLE);
        holder.itemIssueFeedbackSrc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.setOnItemClickListener(position, list.get(position));
                }
            }
        });
        holder.itemIssueFeedbackClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.setOnItemDeleteClickListener(position);
                }
            }
        });
    }

    static class ViewHolder {
        @BindView(R.id.item_issue_feedback_src)
        ImageView itemIssueFeedbackSrc;
        @BindView(R.id.item_issue_feedback_close)
        ImageView itemIssueFeedbackClose;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void setOnItemClickListener(int position, String url);

        void setOnItemAddClickListener(int position, int listSize);

        void setOnItemDeleteClickListener(int position);
    }
}
