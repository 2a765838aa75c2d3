/*
 * Shows the cart of chosen slots passed in as JSON, lets the user remove a service or pick its
 * provider, and hands the edited list back to the calling screen. CartListAdapter draws the shared
 * openingList and sends change and remove taps to onAvailableSlotsClick. A change tap stores the
 * row's service id in serviceId and starts GetProviders, whose result fills providerModelList and
 * providerNames in matching order before selectProvider shows the picker. Picking a provider
 * writes it into the service row and into its add-on rows. Next returns the list with type 1 only
 * when no row still has employeeId "na", and close returns it with type 0 in some cases.
 */
package com.fenvarix.siggershairdressers.NEWOB;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvarix.siggershairdressers.NEWOB.ProviderModel.ProviderModel;
import com.fenvarix.siggershairdressers.NEWOB.ProviderModel.Serviceprovider;
import com.fenvarix.siggershairdressers.NEWOB.pojo.OnAvailableSlotsClickListener;
import com.fenvarix.siggershairdressers.NEWOB.pojo.Slot;
import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.ServerMethod;
import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.databinding.ActivityCartBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CartActivity extends AppCompatActivity implements OnAvailableSlotsClickListener {
    ActivityCartBinding binding;
    /**
     * The cart rows. The adapter is given this same list object, so edits made here show after
     * notifyDataSetChanged.
     */
    List<Slot> openingList = new ArrayList<>();
    CartListAdapter cartListAdapter;
    Context context;
    /**
     * When this is 1, close returns the list to the caller. It defaults to 0 when the extra is
     * absent.
     */
    int screen;
    /**
     * Service id of the row whose change area was tapped. GetProviders reads it in the background
     * and again when it tags the providers.
     */
    String serviceId;
    /**
     * Filled together with providerNames by GetProviders, so index i of the names matches index i
     * of the providers, which the picker relies on.
     */
    List<Serviceprovider> providerModelList = new ArrayList<>();
    List<String> providerNames = new ArrayList<>();
    /**
     * Employee ids of the rows in list order, filled only by Next right before it returns them.
     */
    ArrayList<String> providerids = new ArrayList<>();
    /**
     * False while a row still has employeeId "na", which the Next toast treats as no provider
     * chosen.
     */
    boolean showCheckAvailability = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cart);
        cartListAdapter = new CartListAdapter(context);
        cartListAdapter.setOnAvailableSlotsClickListener(this);
        Type type = new TypeToken<List<Slot>>() {
        }.getType();
        // Requires a "data" extra holding a JSON array of Slot, and getExtras() must not be null.
        openingList = new Gson().fromJson(getIntent().getExtras().getString("data"), type);
        screen = getIntent().getExtras().getInt("screen", 0);


        cartListAdapter.setOpeningList(openingList);

        // A row with a null employeeId throws here, and the catch ends the scan early.
        try {
            for (Slot model : openingList) {
                if (model.employeeId.equals("na")) {
                    showCheckAvailability = false;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (openingList.size() > 0) {
                binding.noCart.setVisibility(View.GONE);

                binding.btnNext.setVisibility(View.VISIBLE);

            } else {
                binding.noCart.setVisibility(View.VISIBLE);
                binding.btnNext.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(cartListAdapter);
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the list with type 0 when screen is 1 or the cart was emptied. Otherwise
                // the activity closes without setting a result, so the caller gets the default
                // canceled result.
                if (screen == 1 || openingList.size() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("provider_list", new Gson().toJson(openingList));
                    intent.putStringArrayListExtra("employee_list", providerids);
                    intent.putExtra("type", 0);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checked afresh on each tap, so Next works once the missing provider is chosen.
                showCheckAvailability = true;
                Globals.log("TAG", "onClick:openingList " + new Gson().toJson(openingList));
                // Stops at the first unassigned row, so the toast names only that one service.
                for (Slot model : openingList) {
                    if (model.employeeId.equals("na")) {
                        showCheckAvailability = false;
                        Toast.makeText(context, "Please select providers for " + model.serviceName + " to check availability", Toast.LENGTH_LONG).show();
                        break;
                    }
                }

                if (showCheckAvailability) {
                    // Rebuilt from scratch so employee_list has exactly one id per row, in row
                    // order, matching provider_list.
                    providerids.clear();

                    for (Slot model : openingList) {
                        providerids.add(model.employeeId);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("provider_list", new Gson().toJson(openingList));
                    intent.putStringArrayListExtra("employee_list", providerids);
                    // Type 1 marks a Next press, against type 0 from the close button.
                    intent.putExtra("type", 1);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });

    }

    @Override
    public void onAvailableSlotsClick(View view, int pos) {
        Globals.log("TAG", "onProviderClick: ");
        // pos comes from getAdapterPosition(), which is -1 while a layout is pending, e.g. on a
        // second tap on a row just removed; such a tap is ignored.
        if (pos == RecyclerView.NO_POSITION) return;
        // Read before any removal so the tapped slot is kept by reference for the remove-by-object
        // below.
        Slot cartListModel = openingList.get(pos);
        if (view.getId() == R.id.change) {
            Globals.log("TAG", "onProviderClick: " + cartListModel.employeeId);
            serviceId = cartListModel.serviceId;
            // serviceId is set before execute so that doInBackground sees the tapped row's
            // service.
            new GetProviders(pos).execute();
        } else if (view.getId() == R.id.remove) {
            // Removing a service also removes its add-ons, the slots whose parent_id equals its
            // serviceId. The inner j-- keeps the index correct after each removal.
            for (int i = 0; i < openingList.size(); i++) {
                if (cartListModel.serviceId.equals(openingList.get(i).serviceId)) {
                    // Example: with rows [A id 5 parent 0, B id 7 parent 5, C id 9 parent 0],
                    // removing A matches at i=0, the j loop drops B, then A goes, leaving [C].
                    for (int j = 0; j < openingList.size(); j++) {
                        if (cartListModel.serviceId.equals(openingList.get(j).parent_id)) {
                            openingList.remove(j);
                            j--;
                        }
                    }
                    // Removed by reference: index i may have moved if an add-on sat before it.
                    openingList.remove(cartListModel);
                    break;

                }

            }


        }
        // Refreshes the rows and the empty-cart state after either action. For a change tap, the
        // picker updates the rows later on its own.
        cartListAdapter.notifyDataSetChanged();
        if (openingList.size() > 0) {
            binding.noCart.setVisibility(View.GONE);
            binding.btnNext.setVisibility(View.VISIBLE);
        } else {
            binding.noCart.setVisibility(View.VISIBLE);
            binding.btnNext.setVisibility(View.GONE);
        }

    }

    /**
     * Loads the providers for serviceId off the main thread, then builds the picker lists and
     * opens the picker.
     */
    class GetProviders extends AsyncTask<Void, String, String> {
        ProgressDialog progressDialog = new ProgressDialog(context);
        int position;

        public GetProviders(int position) {
            this.position = position;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            progressDialog.setMessage("Loading providers...");
            // Not cancelable, so the user cannot tap another change and overwrite serviceId while
            // this request runs.
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(Void... params) {


            String jsonStr = ServerMethod.getProviders(Globals.URL_PROVIDERS, serviceId);


            return jsonStr;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Both lists are cleared even when the call fails, so old entries do not linger.
            providerModelList.clear();
            providerNames.clear();
            Globals.log("TAG", "onPostExecute: " + s);


            progressDialog.dismiss();
            // A failed call or a non-JSON response gives a null model; only status 1 opens the
            // picker.
            ProviderModel model = Globals.getSpecificVo(s, ProviderModel.class);
            if (model != null && model.status == 1) {
                // The "Any" entry goes first with employeeIid "0", so picking index 0 sets
                // employee id "0" rather than a named provider, and Next accepts it because it is
                // not "na".
                Serviceprovider anyProvider = new Serviceprovider();
                anyProvider.firstname = "Any";
                anyProvider.photo = "dfadf";
                anyProvider.employeeIid = "0";
                anyProvider.service_id = serviceId;
                providerModelList.add(anyProvider);

                for (Serviceprovider provider : model.serviceproviders) {
                    // Each provider is tagged with serviceId so the picker can match it back to
                    // the cart rows.
                    provider.service_id = serviceId;
                    providerModelList.add(provider);
                }
                providerNames.clear();
                for (Serviceprovider provider : providerModelList) {

                    // A null lastname is shown as empty, so "Any" gets a trailing space instead of
                    // the word null.
                    providerNames.add(provider.firstname + " " + (provider.lastname == null ? "" : provider.lastname));
                }
                Globals.log("TAG", "onPostExecute: " + new Gson().toJson(providerModelList));
                selectProvider(position);

            }

        }
    }

    //this function is used to select provider from dropdown
    void selectProvider(int pos) {
        // The tapped index i is used directly on providerModelList, which holds the same entries
        // in the same order as providerNames.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Select Provider");
        // An empty list gives a message-only dialog with just the Close button.
        if (providerNames.size() == 0) {
            builder.setMessage("No Providers");
        } else {
            //now this is the function which sets the string list to alert dialog
            builder.setItems(providerNames.toArray(new String[providerNames.size()]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Globals.log("TAG", "onClick: 1");


                    // Each row that is the service row itself (parent_id "0", same serviceId) or
                    // an add-on whose parent_id is that service id gets the same provider.
                    for (int j = 0; j < openingList.size(); j++) {
                        Globals.log("TAG", "onClick:providerModelList.get(which).service_id " + providerModelList.get(i).service_id);
                        Globals.log("TAG", "openingList.get(i).iservid " + openingList.get(j).serviceId);
                        Globals.log("TAG", "openingList.get(i).parentid " + openingList.get(j).parent_id);

                        // Example: choosing for service 5 updates the row with id 5 and parent 0,
                        // and the row with id 7 and parent 5, but not the row with id 9 and parent
                        // 0.
                        if (providerModelList.get(i).service_id.equals(openingList.get(j).serviceId) && openingList.get(j).parent_id.equals("0")) {
                            Globals.log("TAG", "onClick: 2");

                            // Only firstname is copied into employeeName, so the cart text shows
                            // no last name.
                            openingList.get(j).employeeId = providerModelList.get(i).employeeIid;
                            openingList.get(j).emp_img = providerModelList.get(i).photo;
                            openingList.get(j).employeeName = providerModelList.get(i).firstname;

                        } else {
                            Globals.log("TAG", "onClick: 3");

                            if (!openingList.get(j).parent_id.equals("0")) {
                                Globals.log("TAG", "onClick: 4");

                                if (providerModelList.get(i).service_id.equals(openingList.get(j).parent_id)) {
                                    Globals.log("TAG", "onClick: 5");
                                    openingList.get(j).employeeId = providerModelList.get(i).employeeIid;
                                    openingList.get(j).emp_img = providerModelList.get(i).photo;
                                    openingList.get(j).employeeName = providerModelList.get(i).firstname;


                                }
                            }
                        }


                    }
                    Globals.log("TAG", "onClick:data " + new Gson().toJson(openingList));


                    // Redraws the rows. The Next check reads employeeId afresh, so a row that was
                    // "na" now passes.
                    cartListAdapter.notifyDataSetChanged();
                }
            });
        }
        builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    @Override
    public void onBackPressed() {
        // Back closes without setting a result, so no list goes back to the caller.
        super.onBackPressed();

    }
}
