/*
 * Lists the add-ons of one service as rows with a checkbox, name, price and duration. The adapter
 * changes no state itself. A tap reports the category position, the service position and the
 * add-on position to a Changelisener. The listener flips the shared Slot and calls
 * notifyItemChanged on this adapter, and the rebind then redraws the checkbox from isChecked.
 */
package com.fenvarix.siggershairdressers.NEWOB;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.siggershairdressers.NEWOB.pojo.Slot;
import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.databinding.ItemAddOnServiceBinding;

import java.util.List;

/**
 * The add-ons of one picked service (category pos, service child); a tap toggles one.
 */
public class AddOnAdapter extends RecyclerView.Adapter<AddOnAdapter.MyViewHolder> {
    List<Slot> addOns;
    /**
     * pos is the category and child the service within it; both are passed back unchanged on each
     * tap.
     */
    int pos, child;
    Changelisener changelisener;

    public AddOnAdapter(List<Slot> addOns, int pos, int child, Changelisener changelisener) {
        this.addOns = addOns;
        this.pos = pos;
        this.child = child;
        this.changelisener = changelisener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder((ItemAddOnServiceBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_add_on_service, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int i) {
        Slot addOn = addOns.get(i);
        holder.binding.tvAddOnName.setText(addOn.serviceName);
        // For example, price 25 and duration 30 show as "$25 - 30 min".
        holder.binding.tvPrice.setText("$" + addOn.price + " - " + addOn.duration + " min");
        holder.binding.cbAddOn.setChecked(addOn.isChecked);
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so the reported index follows the row
                // even if it has moved since binding.
                changelisener.onChange(pos, child, holder.getAdapterPosition(), AddOnAdapter.this);
            }
        });
    }

    @Override
    public int getItemCount() {
        return addOns.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemAddOnServiceBinding binding;

        public MyViewHolder(ItemAddOnServiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
