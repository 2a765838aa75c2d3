/*
 * Shows a read-only list of cart Slots: the provider photo loaded by Picasso, the service and
 * provider names, and the time span with its price. The list is handed in through setOpeningList
 * before the adapter is attached, and nothing here edits it.
 */
package com.fenvarix.siggershairdressers.NEWOB;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.fenvarix.siggershairdressers.NEWOB.pojo.Slot;
import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.databinding.CustConfirmListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per booked slot: the service with its provider, its time and price.
 */
public class ConfirmServiceListAdapter extends RecyclerView.Adapter<ConfirmServiceListAdapter.MyViewHolder> {
    List<Slot> openingList = new ArrayList<>();
    Context context;

    public ConfirmServiceListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list without notifying, so rows already drawn stay until the next full bind;
     * FinalConfirm calls this before setAdapter.
     */
    public void setOpeningList(List<Slot> openingList) {
        this.openingList = openingList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder((CustConfirmListBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.cust_confirm_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        Slot slot = openingList.get(i);
        // The dice drawable shows until the photo loads.
        Picasso.get().load(slot.emp_img).placeholder(R.drawable.dice).into(holder.binding.profileImage);
        holder.binding.spName.setText(slot.serviceName + " with " + slot.employeeName);
        // substring(11) cuts the date off an endTime written as yyyy-MM-dd HH:mm, leaving HH:mm,
        // while startTime is shown whole; endTime must be at least 11 characters long.
        holder.binding.time.setText(slot.startTime + " - " + slot.endTime.substring(11) + "   $" + slot.price);
    }

    @Override
    public int getItemCount() {
        return openingList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CustConfirmListBinding binding;

        public MyViewHolder(CustConfirmListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
