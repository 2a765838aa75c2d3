/*
 * Draws each cart slot as a row with the service name and the chosen provider's name and photo.
 * Taps on a row's change and remove areas go to one listener, along with the row's current
 * position. The adapter holds the list object given by setOpeningList, so the owner edits that
 * list and then calls notifyDataSetChanged. Service rows and add-on rows differ only in whether
 * the change area is active.
 */
package com.fenvarix.siggershairdressers.NEWOB;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.fenvarix.siggershairdressers.NEWOB.pojo.OnAvailableSlotsClickListener;
import com.fenvarix.siggershairdressers.NEWOB.pojo.Slot;
import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.databinding.CustCartListBinding;

import java.util.ArrayList;
import java.util.List;

public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.MyViewHolder> {


    /**
     * Replaced by setOpeningList. The stored reference is the caller's list, not a copy.
     */
    List<Slot> openingList=new ArrayList<>();

    LayoutInflater layoutInflater;
    Context context;
    OnAvailableSlotsClickListener onAvailableSlotsClickListener;

    public CartListAdapter(Context context) {
        this.context=context;
    }

    public void setOpeningList(List<Slot> openingList) {
        this.openingList = openingList;
        notifyDataSetChanged();
    }
    /**
     * Must be set before any row is tapped, because the click handlers call it without a null
     * check.
     */
    public void setOnAvailableSlotsClickListener(OnAvailableSlotsClickListener onAvailableSlotsClickListener) {
        this.onAvailableSlotsClickListener = onAvailableSlotsClickListener;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        layoutInflater = LayoutInflater.from(viewGroup.getContext());
        CustCartListBinding itemHomeBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.cust_cart_list, viewGroup, false);
        return new MyViewHolder(itemHomeBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {
        Globals.log(ServiceProvidersAvailableSlotsDateFragment.TAG, "onBindViewHolder  CART  : " +new Gson().toJson(openingList.get(i)));
        try {


            // An add-on row hides the pencil and ignores a tap on its change area, as its provider
            // follows its service; a service row (parent_id "0") shows the pencil and takes the tap.
            if (!openingList.get(i).parent_id.equals("0")) {
                myViewHolder.itemConfirmServicesBinding.pencil.setVisibility(View.GONE);
                // setOnClickListener in the holder made this view clickable, so this call must
                // come after it to take effect. Binding always follows holder creation, so it
                // does.
                myViewHolder.itemConfirmServicesBinding.change.setClickable(false);
            } else {
                // Recycled holders may carry an add-on row's state, so a service row sets both
                // back.
                myViewHolder.itemConfirmServicesBinding.pencil.setVisibility(View.VISIBLE);
                myViewHolder.itemConfirmServicesBinding.change.setClickable(true);

            }
        } catch (Exception e) {
            // A null parent_id throws above, and the row keeps the pencil state its recycled
            // holder had.
            e.printStackTrace();
        }

        // Picasso shows the dice drawable until emp_img loads.
        Picasso.get().load(openingList.get(i).emp_img).placeholder(R.drawable.dice).into(myViewHolder.itemConfirmServicesBinding.profileImage);
        myViewHolder.itemConfirmServicesBinding.spName.setText(Html.fromHtml(openingList.get(i).serviceName+ " <small> with </small><font color=\"#8A8888\">" + openingList.get(i).employeeName + "</font>"));
    }

    @Override
    public int getItemCount() {
        return openingList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CustCartListBinding itemConfirmServicesBinding;
        public MyViewHolder(@NonNull CustCartListBinding itemConfirmServicesBinding) {
            super(itemConfirmServicesBinding.getRoot());
            this.itemConfirmServicesBinding=itemConfirmServicesBinding;

            // Listeners are set once per holder and read getAdapterPosition at tap time, so a
            // recycled or shifted row reports its current position.
            itemConfirmServicesBinding.change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAvailableSlotsClickListener.onAvailableSlotsClick(view,getAdapterPosition());
                }
            });
            // Uses the same callback as change, and the receiver tells the two apart by view id.
            itemConfirmServicesBinding.remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAvailableSlotsClickListener.onAvailableSlotsClick(view,getAdapterPosition());
                }
            });

        }
    }
}
