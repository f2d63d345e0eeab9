/*
 * Shows service types in a RecyclerView as icon-and-title rows, one per
 * ServiceBean.getServiceTypeList entry. setNewData replaces the rows, setAddData appends, and
 * editItemData redraws; each one refreshes the whole list. Each bound row loads its icon through
 * MyGlide. A tap on the row's LinearLayout goes to the onItemClickListener with the entry and its
 * position.
 */
package com.quaralix.jiajiaclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.model.ServiceBean;
import com.quaralix.jiajiaclient.util.MyGlide;
import com.quaralix.jiajiaclient.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ViewHolder> {
    private Context context;
    /**
     * Owned copy of the service types, initialised here so it is never null.
     */
    private List<ServiceBean.getServiceTypeList> list = new ArrayList<>();

    public ServiceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears and copies the given list before a full redraw; a null argument would throw in
     * addAll.
     */
    public void setNewData(List<ServiceBean.getServiceTypeList> strings) {
        list.clear();
        list.addAll(strings);
        notifyDataSetChanged();
    }

    public void setAddData(List<ServiceBean.getServiceTypeList> strings) {
        list.addAll(strings);
        notifyDataSetChanged();
    }

    /**
     * The position is not used: every row is redrawn. The null check always passes because the
     * list is never null.
     */
    public void editItemData(int position) {
        if (list != null) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_service_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The icon address passes through StringUtil.getString before MyGlide.loadImage puts the
        // image into the ImageView.
        MyGlide.loadImage(context, StringUtil.getString(list.get(position).getIcon()), holder.adapterServiceImage);
        holder.adapterServiceText.setText(StringUtil.getString(list.get(position).getTitle()));
        // The click is attached to the inner LinearLayout rather than itemView, so taps outside
        // that layout are not reported.
        holder.adapterServiceLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener != null){
                    onItemClickListener.setOnItemClickListener(list.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_service_image)
        ImageView adapterServiceImage;
        @BindView(R.id.adapter_service_text)
        TextView adapterServiceText;
        @BindView(R.id.adapter_service_lin)
        LinearLayout adapterServiceLin;

        ViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields through ServiceAdapter$ViewHolder_ViewBinding, so
            // those field ids must exist in adapter_service_item.
            ButterKnife.bind(this, view);
        }
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(ServiceAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void setOnItemClickListener(ServiceBean.getServiceTypeList bean, int position);
    }
}
