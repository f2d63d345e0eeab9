package com.quaralix.jiajiaclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.model.RuleDetailBean;
import com.quaralix.jiajiaclient.ui.RuleDetailsActivity;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.quaralix.jiajiaclient.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows RuleDetailBean items as rows with a name and an update time, and setNewData replaces the
 * whole list. Each bind attaches a click handler that passes the row position and bean to the
 * listener registered with setOnItemClickListener, if one is set.
 */
public class RuleDetailsAdapter extends RecyclerView.Adapter<RuleDetailsAdapter.ViewHolder> {
    /**
     * Filled by copying in setNewData, so the caller's list is not kept.
     */
    private List<RuleDetailBean> list = new ArrayList<>();
    private Context context;

    private RuleDetailsAdapter.onItemClickListener onItemClickListener;

    public RuleDetailsAdapter(RuleDetailsActivity mcontext) {
        this.context = mcontext;
    }

    public void setOnItemClickListener (onItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Clears before copying, so the rows match data exactly; an empty list empties the view.
     */
    public void setNewData(List<RuleDetailBean> data){
        list.clear();
        list.addAll( data );
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from( context ).inflate( R.layout.adapter_rule_detail_item, parent, false );
        return new ViewHolder( view );
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Only the title and time are set here, so the detail TextView in the holder keeps
        // whatever the layout gives it.
        holder.adapterRuleDetailTitle.setText( list.get( position ).getName() );
        // updatetime is in seconds. Appending "000" turns, for example, "1500" into 1500000 ms
        // before TimeUtil formats it.
        holder.adapterRuleDetailTime.setText( TimeUtil.dateToStampData3( Long.parseLong( StringUtil.getString( list.get( position ).getUpdatetime() )+ "000" ) ) );
        // The listener is rebuilt on every bind with that bind's position. setNewData rebinds all
        // rows, which keeps that position current.
        holder.itemView.setOnClickListener( new View.OnClickListener( ) {
            @Override
            public void onClick(View view) {
                if (null != onItemClickListener){
                    onItemClickListener.setOnItemClickListener( position, list.get( position ) );
                }
            }
        } );
    }

    @Override
    public int getItemCount() {
        return null==list?0:list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.adapter_rule_detail_title)
        TextView adapterRuleDetailTitle;
        @BindView(R.id.adapter_rule_detail_detail)
        TextView adapterRuleDetailDetail;
        @BindView(R.id.adapter_rule_detail_time)
        TextView adapterRuleDetailTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind( this,itemView );
        }
    }

    /**
     * Receives row taps with the row index and the rule bean at that index.
     */
    public interface onItemClickListener {
        void setOnItemClickListener (int i, RuleDetailBean bean);
    }
}
