// Stand-in for AndroidPicker's WheelListView (cn.addapp.pickers.widget), which no registry here serves:
// a plain list of the items in which a tap picks one. The picked item is drawn in the selected colour,
// the others in the unselected one. setItems picks the first item; each pick, tapped or by setItems,
// is reported to the listener when one is set. Reads no custom attrs.
package cn.addapp.pickers.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.addapp.pickers.common.LineConfig;

import java.util.ArrayList;
import java.util.List;

public class WheelListView extends ListView {

    public interface OnWheelChangeListener {
        void onItemSelected(int position, String item);
    }

    private final List<String> items = new ArrayList<>();
    private int selectedIndex;
    private int selectedTextColor = Color.BLACK;
    private int unSelectedTextColor = Color.GRAY;
    private int textSize = 16;
    private OnWheelChangeListener onWheelChangeListener;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            view.setPadding(pad, pad, pad, pad);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            view.setText(items.get(position));
            view.setTextColor(position == selectedIndex ? selectedTextColor : unSelectedTextColor);
            return view;
        }
    };

    public WheelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> select(position));
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) items.addAll(list);
        select(0);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        onWheelChangeListener = listener;
    }

    public void setLineConfig(LineConfig config) {
        setDivider(new ColorDrawable(config.getColor()));
        setDividerHeight(1);
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setUnSelectedTextColor(int color) {
        unSelectedTextColor = color;
        adapter.notifyDataSetChanged();
    }

    /** Text size in sp. */
    public void setTextSize(int size) {
        textSize = size;
        adapter.notifyDataSetChanged();
    }

    private void select(int position) {
        selectedIndex = position;
        adapter.notifyDataSetChanged();
        if (position < items.size()) {
            setSelection(position);
            if (onWheelChangeListener != null) onWheelChangeListener.onItemSelected(position, items.get(position));
        }
    }
}
