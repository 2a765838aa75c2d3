/*
 * Fetches the service categories once, shows them with OBServiceAdapter, and keeps the host's cart
 * in step with the checkboxes. Each tap on a service or add-on flips isChecked on the shared
 * Category and Slot objects. cart then rebuilds the whole cart from those flags, and saveCart
 * hands it to the host as JSON. On resume the checks are set again from the host's cart, so edits
 * made on other screens show here.
 */
package com.fenvarix.siggershairdressers.NEWOB;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvarix.siggershairdressers.NEWOB.pojo.Category;
import com.fenvarix.siggershairdressers.NEWOB.pojo.Slot;
import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.ServerMethod;
import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.databinding.FragmentServicesObBinding;
import com.fenvarix.siggershairdressers.databinding.LayoutAlertAddOnBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Step 1: the categories of online_booking_api/services, each opening to its services; the picked
 * services and add-ons are the cart.
 */
public class ServicesFragment extends Fragment implements Changelisener {
    FragmentServicesObBinding binding;
    OBServiceAdapter adapter;
    /**
     * Kept across view recreation while the fragment sits on the back stack, so returning to this
     * step redraws without a new fetch.
     */
    List<Category> categories;

    /**
     * Gson target for the services answer, an object holding a categories list.
     */
    static class Services {
        List<Category> categories;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_services_ob, container, false);
        adapter = new OBServiceAdapter(this);
        adapter.setChangelisener(this);
        binding.rvServices.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvServices.setAdapter(adapter);
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cart().isEmpty())
                    Toast.makeText(getContext(), "Please select a service", Toast.LENGTH_LONG).show();
                else
                    host().open(new ServiceProvidersAvailableSlotsDateFragment());
            }
        });
        if (categories == null)
            new GetServices().execute();
        return binding.getRoot();
    }

    MianOBPageIndicatorActivity host() {
        return (MianOBPageIndicatorActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from a later step puts the indicator back at 1 and marks what the cart holds.
        host().stepthestep(1);
        showCart();
    }

    /** Marks the services and add-ons the cart holds. */
    void showCart() {
        // The checks follow the host's cart, whichever screen last changed it.
        List<Slot> cart = new Gson().fromJson(host().getOpeningList(), new TypeToken<List<Slot>>() {
        }.getType());
        host().setCart(cart.size());
        // Before the categories arrive, only the count is shown; GetServices calls this again when
        // they do.
        if (categories == null)
            return;
        List<String> ids = new ArrayList<>();
        // Matched by id only: a service or add-on is checked when its id appears anywhere in the
        // cart.
        for (Slot slot : cart)
            ids.add(slot.serviceId);
        for (Category category : categories)
            for (Category.Service service : category.services) {
                service.isChecked = ids.contains(service.serviceId);
                for (Slot addon : service.addons)
                    addon.isChecked = ids.contains(addon.serviceId);
            }
        adapter.setServiceModels(categories);
    }

    /** The picks in list order, each add-on after its service; nobody is chosen to do them yet. */
    List<Slot> cart() {
        // Rebuilding from the flags drops any provider chosen later, since pick marks each entry
        // "na".
        List<Slot> cart = new ArrayList<>();
        if (categories != null)
            for (Category category : categories)
                for (Category.Service service : category.services)
                    if (service.isChecked) {
                        // parent_id "0" marks a top-level service; its add-ons carry the service's
                        // id, which the provider step uses to keep them together.
                        cart.add(pick(service, "0"));
                        for (Slot addon : service.addons)
                            if (addon.isChecked)
                                cart.add(pick(addon, service.serviceId));
                    }
        return cart;
    }

    Slot pick(Slot service, String parentId) {
        Slot slot = new Slot();
        slot.serviceId = service.serviceId;
        slot.serviceName = service.serviceName;
        slot.price = service.price;
        slot.duration = service.duration;
        slot.parent_id = parentId;
        // "na" means no provider yet, which holds the provider step at step 2.
        slot.employeeId = "na";
        slot.employeeName = "";
        return slot;
    }

    void saveCart() {
        List<Slot> cart = cart();
        host().gotocart(new Gson().toJson(cart));
        host().setCart(cart.size());
    }

    @Override
    public void onChange(int pos) {
        // Category.isChecked is the category row's own flag and does not enter the cart.
        categories.get(pos).isChecked = !categories.get(pos).isChecked;
        adapter.notifyItemChanged(pos);
    }

    @Override
    public void onChange(int pos, int child, InnerServicesAdapter innerAdapter) {
        Category.Service service = categories.get(pos).services.get(child);
        service.isChecked = !service.isChecked;
        // Add-ons are cleared on both check and uncheck, so a re-checked service starts with no
        // add-ons picked.
        for (Slot addon : service.addons)
            addon.isChecked = false;
        innerAdapter.notifyItemChanged(child);
        saveCart();
        if (service.isChecked && !service.addons.isEmpty())
            offerAddOns(pos, child);
    }

    void offerAddOns(int pos, int child) {
        Category.Service service = categories.get(pos).services.get(child);
        LayoutAlertAddOnBinding dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_alert_add_on, null, false);
        dialogBinding.rvAddOn.setLayoutManager(new LinearLayoutManager(getContext()));
        // The dialog's adapter shares service.addons, and its taps come back through the
        // four-argument onChange.
        dialogBinding.rvAddOn.setAdapter(new AddOnAdapter(service.addons, pos, child, this));
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).setTitle("Add-ons for " + service.serviceName)
                .setView(dialogBinding.getRoot()).create();
        dialogBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK only closes the dialog, because each add-on tap has already saved the cart.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Part of Changelisener that this screen does not use.
     */
    @Override
    public void onChange(int pos, int child) {
    }

    @Override
    public void onChange(int pos, int child, int addOn, AddOnAdapter addOnAdapter) {
        Slot addon = categories.get(pos).services.get(child).addons.get(addOn);
        addon.isChecked = !addon.isChecked;
        addOnAdapter.notifyItemChanged(addOn);
        saveCart();
    }

    class GetServices extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... voids) {
            return ServerMethod.getSourceCode(Globals.NEW_OB_SERVICES);
        }

        @Override
        protected void onPostExecute(String s) {
            Services services = Globals.getSpecificVo(s, Services.class);
            // A failed parse or an answer without categories leaves categories null, so the next
            // onCreateView fetches again.
            if (services == null || services.categories == null) {
                Toast.makeText(getContext(), R.string.something_went_wrong_text, Toast.LENGTH_LONG).show();
                return;
            }
            categories = services.categories;
            // If the answer lands while the fragment is not resumed, the showCart in onResume
            // marks the checks later.
            if (isResumed())
                showCart();
        }
    }
}
