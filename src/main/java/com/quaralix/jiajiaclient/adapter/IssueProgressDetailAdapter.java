/*
 * Feeds an AdapterView with image strings for a fault-feedback progress detail, one image per
 * string. Strings appended through setAddData build up in a list that getList exposes directly.
 * getView reuses a recycled row when one is passed in, keeping its ViewHolder in the view's tag.
 * It loads the string's image through MyGlide and reports taps on the image, with position and
 * string, to the registered listener.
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

/**
 * 故障反馈进度详情适配器
 */

@SuppressWarnings("NullableProblems,unused")
public class IssueProgressDetailAdapter extends BaseAdapter {

    private List<String> list = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;

    public IssueProgressDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * 全量添加数据
     */
    public void setAddData(List<String> list) {
        // Appends rather than replaces, so repeated calls build up the list; a null argument makes
        // addAll throw NullPointerException.
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * 获取所有图片数据
     */

    public List<String> getList(){
        // Returns the internal list itself, so changes made through it alter what getCount and
        // getView read, though the widget only redraws after notifyDataSetChanged.
        return this.list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return list == null ? 0 : position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        IssueProgressDetailAdapter.ViewHolder holder;
        // Only a null convertView inflates a new row. A recycled row already carries its
        // ViewHolder in its tag, which saves the view lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_issue_feedback_item, null);
            holder = new IssueProgressDetailAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (IssueProgressDetailAdapter.ViewHolder) convertView.getTag();
        }
        MyGlide.loadImage(context, list.get(position), holder.itemIssueFeedbackSrc);
        holder.itemIssueFeedbackSrc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.setOnItemClickListener(position, list.get(position));
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_issue_feedback_src)
        ImageView itemIssueFeedbackSrc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(int position, String url);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
