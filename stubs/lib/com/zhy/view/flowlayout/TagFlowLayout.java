// Stand-in for hongyang's TagFlowLayout (com.zhy.view.flowlayout): the adapter's tags in rows; a tap
// toggles the tag's selection (shown as View.setSelected on the tag view) and then calls the click
// listener. No limit on the number selected. Reads no custom attrs.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private final Set<Integer> selected = new HashSet<>();
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            @SuppressWarnings("unchecked")
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tag.setOnClickListener(v -> {
                if (!selected.remove(position)) selected.add(position);
                v.setSelected(selected.contains(position));
                if (onTagClickListener != null) onTagClickListener.onTagClick(v, position, this);
            });
            addView(tag);
        }
    }

    /** The selected positions, in ascending order. */
    public Set<Integer> getSelectedList() {
        return new TreeSet<>(selected);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }
}
