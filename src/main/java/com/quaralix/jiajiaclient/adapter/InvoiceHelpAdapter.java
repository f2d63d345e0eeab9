/*
 * Shows help entries as an accordion in a RecyclerView: each row has a tappable header with a
 * title and a detail panel, and at most one row's panel is open at a time. The open row is held in
 * showPosition, which starts at 0, so the first entry is open at first. Tapping another row's
 * header moves showPosition there and rebinds every row, so onBindViewHolder shows the new panel
 * and hides the old one. Entries arrive through setNewData.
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
import com.quaralix.jiajiaclient.model.InvoiceHelpBean;
import com.quaralix.jiajiaclient.util.MyGlide;
import com.quaralix.jiajiaclient.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHelpAdapter extends RecyclerView.Adapter<InvoiceHelpAdapter.ViewHolder> {

    private onItemClickListener onItemClickListener;

    private Context context;
    private List<InvoiceHelpBean> list = new ArrayList<>();
    /**
     * Index of the expanded row. onBindViewHolder compares each position against it to choose the
     * panel visibility and the arrow image.
     */
    private int showPosition;

    public InvoiceHelpAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<InvoiceHelpBean> list) {
        // An empty list is ignored, so the entries already shown stay. A non-empty list replaces
        // the field by reference. showPosition is not reset, so the same index stays open in the
        // new data.
        if (list.size() == 0) return;
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public InvoiceHelpAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_invoice_help_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Example: with showPosition 2, row 2 gets a visible detail panel and the image sq, while
        // every other row gets a GONE panel and the image zk.
        if (showPosition == position) {
            holder.adapterInvoiceHelpBottomLin.setVisibility(View.VISIBLE);
            holder.adapterInvoiceHelpArrows.setImageResource(R.mipmap.sq);
        } else {
            holder.adapterInvoiceHelpBottomLin.setVisibility(View.GONE);
            holder.adapterInvoiceHelpArrows.setImageResource(R.mipmap.zk);
        }

        MyGlide.loadCircleImage(context, R.drawable.logo_logo, holder.adapterInvoiceHelpSrc);
        holder.adapterInvoiceHelpTitle.setText(StringUtil.getString(list.get(position).getTitle()));
        holder.adapterInvoiceHelpDetail.setText(StringUtil.getString(list.get(position).getContent()));

        holder.adapterInvoiceHelpTopLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header of the row that is already open returns early, so tapping an
                // open row cannot collapse it. Otherwise the whole list is refreshed, because both
                // the old row and the new row change.
                if (InvoiceHelpAdapter.this.showPosition == position) return;
                InvoiceHelpAdapter.this.showPosition = position;
                InvoiceHelpAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_invoice_help_src)
        ImageView adapterInvoiceHelpSrc;
        @BindView(R.id.adapter_invoice_help_title)
        TextView adapterInvoiceHelpTitle;
        @BindView(R.id.adapter_invoice_help_arrows)
        ImageView adapterInvoiceHelpArrows;
        @BindView(R.id.adapter_invoice_help_top_lin)
        LinearLayout adapterInvoiceHelpTopLin;
        @BindView(R.id.adapter_invoice_help_detail)
        TextView adapterInvoiceHelpDetail;
        @BindView(R.id.adapter_invoice_help_bottom_lin)
        LinearLayout adapterInvoiceHelpBottomLin;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void setOnItemClickListener(boolean status);
    }
}
