/*
 * Draws one category's services as rows with a checkbox, name, price and duration. A tap sends
 * three things to the Changelisener: the category position given at construction, the row's
 * current position and this adapter. The listener flips Service.isChecked and calls
 * notifyItemChanged here, and the rebind sets the checkbox from the model.
 */
package com.fenvarix.siggershairdressers.NEWOB;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.siggershairdressers.NEWOB.pojo.Category;
import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.databinding.ItemSubServiceBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The services of the category at outer position; a tap toggles one through the listener.
 */
public class InnerServicesAdapter extends RecyclerView.Adapter<InnerServicesAdapter.MyViewHolder> {
    List<Category.Service> innerServicesModels = new ArrayList<>();
    Fragment context;
    /**
     * Position of the owning category in the outer list, reported unchanged with each tap.
     */
    int position;
    Changelisener changelisener;

    public InnerServicesAdapter(Fragment context, int position) {
        this.context = context;
        this.position = position;
    }

    /**
     * Swaps in a new list and redraws every row; the list is kept by reference, so changes to its
     * services show on the next bind.
     */
    public void setInnerServicesModels(List<Category.Service> innerServicesModels) {
        this.innerServicesModels = innerServicesModels;
        notifyDataSetChanged();
    }

    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    public void setChangelisener(Changelisener changelisener) {
        this.changelisener = changelisener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder((ItemSubServiceBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_sub_service, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int i) {
        Category.Service service = innerServicesModels.get(i);
        holder.binding.tvServiceName.setText(service.serviceName);
        holder.binding.tvPrice.setText("$" + service.price + " - " + service.duration + " min");
        holder.binding.cbService.setChecked(service.isChecked);
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changelisener.onChange(position, holder.getAdapterPosition(), InnerServicesAdapter.this);
            }
        });
    }

    @Override
    public int getItemCount() {
        return innerServicesModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemSubServiceBinding binding;

        public MyViewHolder(ItemSubServiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
