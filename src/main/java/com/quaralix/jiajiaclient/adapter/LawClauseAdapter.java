/*
 * Lists law clauses in a RecyclerView, one text row per RuleDetailBean showing its name.
 * setNewData copies the beans into the adapter's own list and refreshes all rows. Tapping a row's
 * text passes its position and bean to the onItemClickListener, whose single method is named
 * setOnItemClickListener. Taps are ignored while no listener is set.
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

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.model.RuleDetailBean;
import com.quaralix.jiajiaclient.ui.LawClauseActivity;

import java.util.ArrayList;
import java.util.List;

public class LawClauseAdapter extends RecyclerView.Adapter<LawClauseAdapter.ViewHolder> {

    private onItemClickListener onItemClickListener;
    /**
     * Never null: it is created empty and only cleared and refilled by setNewData.
     */
    private List<RuleDetailBean> list = new ArrayList<>();
    private Context context;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public LawClauseAdapter(LawClauseActivity lawClauseActivity) {
        this.context = lawClauseActivity;
    }

    public void setNewData(List<RuleDetailBean> newData) {
        list.clear();
        list.addAll(newData);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.adapter_law_clause_item, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.adapterLawClauseText.setText(list.get(i).getName());
        // The listener field is read when the tap happens, not at bind time, so a listener set
        // after binding still receives taps. The position i is fixed at bind time.
        viewHolder.adapterLawClauseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onItemClickListener) onItemClickListener.
                        setOnItemClickListener(i, list.get(i));
            }
        });
    }

    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_law_clause_text)
        TextView adapterLawClauseText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Callback for row taps: it receives the bound position and that row's bean.
     */
    public interface onItemClickListener {

        void setOnItemClickListener(int position, RuleDetailBean ruleDetailBean);

    }

}
