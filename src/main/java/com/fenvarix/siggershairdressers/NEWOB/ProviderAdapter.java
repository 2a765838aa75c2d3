/*
 * Binds a list of providers into cards whose width and visible controls depend on the type passed
 * in with the list. setProvider_list copies in the providers and stores type and
 * provider_position, which every bound card then uses. Each bind styles the two select buttons
 * from employeeIid and loads the photo with Picasso. It also wires both tap targets to the
 * OnClickProvider given by setProviderClick. That listener must be set before any tap, because the
 * click handlers call it without a check.
 */
package com.fenvarix.siggershairdressers.NEWOB;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.fenvarix.siggershairdressers.NEWOB.ProviderModel.Serviceprovider;
import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.databinding.ItemSpPicBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal-width provider cards; type picks between a narrow name layout and a wide select
 * layout.
 */
public class ProviderAdapter extends RecyclerView.Adapter<ProviderAdapter.MyViewHolder> {

    /**
     * setProvider_list empties this list and adds the new providers to it, replacing the whole
     * content on each call.
     */
    List<Serviceprovider> serviceproviderList = new ArrayList<>();
    LayoutInflater layoutInflater;
    OnClickProvider providerClick;
    Context context;
    /**
     * Stored together with the list, so it applies to every row rather than to a single provider.
     */
    int type;
    /**
     * Passed back unchanged with every click; this adapter does not otherwise use it.
     */
    int provider_position;

    public ProviderAdapter(Context context) {
        this.context = context;
    }

    public void setProvider_list(List<Serviceprovider> serviceproviderList, int type,int provider_position) {
        this.serviceproviderList.clear();
        this.serviceproviderList.addAll(serviceproviderList);
        this.type = type;
        this.provider_position = provider_position;
        notifyDataSetChanged();
    }

    public void setProviderClick(OnClickProvider providerClick) {
        this.providerClick = providerClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        layoutInflater = LayoutInflater.from(viewGroup.getContext());
        ItemSpPicBinding itemSpPicBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_sp_pic, viewGroup, false);
        return new MyViewHolder(itemSpPicBinding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        final Serviceprovider serviceprovider = serviceproviderList.get(i);
        // An empty service_name hides the label entirely; the value must not be null, since
        // isEmpty is called on it.
        if(serviceprovider.service_name.isEmpty()){
            myViewHolder.itemSpNamePicBinding.srName.setVisibility(View.GONE);
        }else {
            myViewHolder.itemSpNamePicBinding.srName.setVisibility(View.VISIBLE);
            myViewHolder.itemSpNamePicBinding.srName.setText(serviceprovider.service_name);
        }

        // Both branches build new LayoutParams that keep the current height and take the width
        // from a dimension resource. Type 1 uses _80sdp and shows only the name. Any other type
        // uses _150sdp and shows the select and any buttons.
        if (type == 1) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen._80sdp), myViewHolder.itemSpNamePicBinding.mainLy.getLayoutParams().height);
            myViewHolder.itemSpNamePicBinding.mainLy.setLayoutParams(layoutParams);
            myViewHolder.itemSpNamePicBinding.spName.setVisibility(View.VISIBLE);
            myViewHolder.itemSpNamePicBinding.spSL.setVisibility(View.GONE);
            myViewHolder.itemSpNamePicBinding.anyS.setVisibility(View.GONE);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen._150sdp), myViewHolder.itemSpNamePicBinding.mainLy.getLayoutParams().height);
            myViewHolder.itemSpNamePicBinding.mainLy.setLayoutParams(layoutParams);
            myViewHolder.itemSpNamePicBinding.spName.setVisibility(View.GONE);
            myViewHolder.itemSpNamePicBinding.spSL.setVisibility(View.VISIBLE);
            myViewHolder.itemSpNamePicBinding.anyS.setVisibility(View.VISIBLE);
        }

        // The value "na" leaves both buttons outlined with black text, and "0" fills anySL with
        // white text. Any other value fills spSL and puts the provider's firstname in it.
        // employeeIid must not be null.
        if (serviceprovider.employeeIid.equals("na")) {
            myViewHolder.itemSpNamePicBinding.anySL.setBackgroundResource(R.drawable.ios_dialog_et_bg);
            myViewHolder.itemSpNamePicBinding.anySL.setTextColor(Color.BLACK);
            myViewHolder.itemSpNamePicBinding.spSL.setText("Select provider");
            myViewHolder.itemSpNamePicBinding.spSL.setBackgroundResource(R.drawable.ios_dialog_et_bg);
            myViewHolder.itemSpNamePicBinding.spSL.setTextColor(Color.BLACK);
        } else if (serviceprovider.employeeIid.equals("0")) {
            myViewHolder.itemSpNamePicBinding.anySL.setBackgroundResource(R.drawable.ios_dialog_et_fill_bg);
            myViewHolder.itemSpNamePicBinding.anySL.setTextColor(Color.WHITE);
            myViewHolder.itemSpNamePicBinding.spSL.setText("Select provider");
            myViewHolder.itemSpNamePicBinding.spSL.setBackgroundResource(R.drawable.ios_dialog_et_bg);
            myViewHolder.itemSpNamePicBinding.spSL.setTextColor(Color.BLACK);
        } else {
            myViewHolder.itemSpNamePicBinding.anySL.setBackgroundResource(R.drawable.ios_dialog_et_bg);
            myViewHolder.itemSpNamePicBinding.anySL.setTextColor(Color.BLACK);
            myViewHolder.itemSpNamePicBinding.spSL.setText(serviceprovider.firstname);
            myViewHolder.itemSpNamePicBinding.spSL.setBackgroundResource(R.drawable.ios_dialog_et_fill_bg);
            myViewHolder.itemSpNamePicBinding.spSL.setTextColor(Color.WHITE);
        }
        Log.d("MainActivity", "onBindViewHolder: "+serviceprovider.photo);
        // NO_CACHE and NO_STORE make Picasso skip reading and writing its memory cache, so each
        // bind fetches the photo again; the dice drawable shows until the photo arrives.
        Picasso.get().load(serviceprovider.photo).placeholder(R.drawable.dice).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(myViewHolder.itemSpNamePicBinding.image);
        myViewHolder.itemSpNamePicBinding.spName.setText(serviceprovider.firstname);
        // Both tap targets send the same arguments, so the receiver can tell them apart only by
        // the View it is given.
        myViewHolder.itemSpNamePicBinding.spS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                providerClick.onclickprovider(v, i, type,provider_position,serviceprovider);
            }
        });
        myViewHolder.itemSpNamePicBinding.anyS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                providerClick.onclickprovider(v, i, type,provider_position,serviceprovider);
            }
        });
    }

    @Override
    public int getItemCount() {
        return serviceproviderList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemSpPicBinding itemSpNamePicBinding;

        /**
         * This constructor leaves itemSpNamePicBinding null; onCreateViewHolder builds holders
         * only through the binding constructor below, which onBindViewHolder relies on.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
        }

        public MyViewHolder(ItemSpPicBinding itemSpNamePicBinding) {
            super(itemSpNamePicBinding.getRoot());
            this.itemSpNamePicBinding = itemSpNamePicBinding;

        }
    }

}
