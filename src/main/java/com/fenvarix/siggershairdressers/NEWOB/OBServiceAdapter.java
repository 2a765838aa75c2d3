/*
 * Shows service categories as cards, and each card holds a nested list of that category's
 * services. The nested list is visible only when the category's isChecked flag is set.
 * onBindViewHolder creates a fresh InnerServicesAdapter for each bound row and registers this
 * adapter as its listener. The inner adapter's three-argument change is forwarded to the listener
 * given by setChangelisener. A tap on a category card also reports its position to that listener,
 * so setChangelisener must be called before any tap or inner change.
 */
package com.fenvarix.siggershairdressers.NEWOB;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.fenvarix.siggershairdressers.NEWOB.pojo.Category;
import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.databinding.ItemInnerservicesLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class OBServiceAdapter extends RecyclerView.Adapter<OBServiceAdapter.MyViewHolder> implements Changelisener {

    /**
     * setServiceModels empties this list and adds the new elements to it, so later adds or removes
     * on the caller's list do not show until the next call.
     */
    private List<Category> serviceModels = new ArrayList<>();
    Fragment context;
Changelisener changelisener;
    public OBServiceAdapter(Fragment context) {
        this.context = context;
    }

    public void setServiceModels(List<Category> serviceModels) {
        Log.d("MainActivity", "setServiceModels: called" +new Gson().toJson(serviceModels));
        this.serviceModels.clear();
        this.serviceModels.addAll(serviceModels);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       ItemInnerservicesLayoutBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
               R.layout.item_innerservices_layout,parent,false);
        return new MyViewHolder(itemBinding);
    }

    public void setChangelisener(com.fenvarix.siggershairdressers.NEWOB.Changelisener changelisener) {        this.changelisener = changelisener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.binding.tvServiceName.setText(serviceModels.get(position).categoryName);
        Log.d("IN_POSITION","INPOSITIOPN");
        // Every bind creates a new inner adapter with the fragment and this row's position; its
        // changes come back through the three-argument onChange.
        InnerServicesAdapter innerServicesAdapter = new InnerServicesAdapter(context,position);
        LinearLayoutManager lm = new LinearLayoutManager(context.getContext());
        holder.binding.rvSubServices.setLayoutManager(lm);
        holder.binding.rvSubServices.setItemAnimator(new DefaultItemAnimator());
        holder.binding.rvSubServices.setAdapter(innerServicesAdapter);
        innerServicesAdapter.setInnerServicesModels(serviceModels.get(position).services);
        Log.d("MainActivity", "setServiceModels:services " +new Gson().toJson(serviceModels.get(position).services));
        innerServicesAdapter.setChangelisener(this);
        // Only the exact names STYLING, TREATMENTS and MAKEUP set a background image; any other
        // name leaves the image the recycled view last showed.
        if(serviceModels.get(position).categoryName.equals("STYLING")){
            holder.binding.cardViewBg.setImageResource(R.drawable.styling);
        }else if(serviceModels.get(position).categoryName.equals("TREATMENTS")){
            holder.binding.cardViewBg.setImageResource(R.drawable.treatments);

        }else if(serviceModels.get(position).categoryName.equals("MAKEUP")){
            holder.binding.cardViewBg.setImageResource(R.drawable.make_up);

        }
        if(!serviceModels.get(position).isChecked){
            holder.binding.rvSubServices.setVisibility(View.GONE);
        }else {
            holder.binding.rvSubServices.setVisibility(View.VISIBLE);
        }
        // The click passes the bound position on; this adapter itself only reads isChecked to show
        // or hide the nested list.
        holder.binding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changelisener.onChange(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return serviceModels.size();
    }

    /**
     * The one-argument, two-argument and add-on callbacks do nothing here; only the three-argument
     * form is forwarded.
     */
    @Override
    public void onChange(int position) {

    }

    @Override
    public void onChange(int outerPosition, int innerPosition) {

    }

    /**
     * Relays an inner change unchanged to the outer listener, passing the inner adapter along with
     * it.
     */
    @Override
    public void onChange(int position, int innerPosition, InnerServicesAdapter innerServicesAdapter) {
        changelisener.onChange(position,innerPosition,innerServicesAdapter);

    }

    @Override
    public void onChange(int position, int innerPosition, int summary, AddOnAdapter addOnAdapter) {

    }

    /**
     * Keeps the binding so that binding code can reach the name, card, background image and nested
     * list.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemInnerservicesLayoutBinding binding;
        public MyViewHolder( ItemInnerservicesLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
