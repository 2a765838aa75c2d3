/*
 * Reads the cart from the host on each resume and takes it through three steps. First, each
 * top-level service gets a provider from a fetched list, or "Any". Then a day is picked in a month
 * grid, and the free times for that day are fetched for the whole cart at once. The server sends
 * the times as one flat list, which is cut into options of one slot per cart entry in cart order;
 * picking an option copies its times and providers into the cart. Changes go back to the host
 * through save, and loadSlots decides whether the indicator shows step 2 or 3.
 */
package com.fenvarix.siggershairdressers.NEWOB;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvarix.siggershairdressers.NEWOB.ProviderModel.ProviderModel;
import com.fenvarix.siggershairdressers.NEWOB.ProviderModel.Serviceprovider;
import com.fenvarix.siggershairdressers.NEWOB.pojo.Slot;
import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.ServerMethod;
import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.databinding.FragmentServiceProviderDateBinding;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Steps 2 to 4: a provider (or any) for each picked service, then a day of the month grid, then one
 * of that day's free times, which fills the cart's start and end times.
 */
public class ServiceProvidersAvailableSlotsDateFragment extends Fragment implements OnClickProvider {
    public static final String TAG = "ServiceProvidersAvailableSlotsDateFragment";
    FragmentServiceProviderDateBinding binding;
    List<Slot> openingList = new ArrayList<>();
    /**
     * Top-level cart entries, in the same order as the cards in serviceAdapter, so a card position
     * indexes this list.
     */
    List<Slot> services = new ArrayList<>();
    ProviderAdapter serviceAdapter, providerAdapter;
    GregorianCalendar month;
    NewOBCalendarAdapter calendarAdapter;
    /**
     * Each entry is one bookable option: a run of slots that matches the cart entry by entry.
     */
    List<List<Slot>> times = new ArrayList<>();
    SimpleDateFormat slotTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    /**
     * Gson target for the slots answer: dates go to the calendar grid, and slots is the flat list
     * that GetSlots cuts into options.
     */
    static class Slots {
        List<String> dates = new ArrayList<>();
        List<Slot> slots = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_provider_date, container, false);
        serviceAdapter = new ProviderAdapter(getContext());
        serviceAdapter.setProviderClick(this);
        binding.rvServices.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvServices.setAdapter(serviceAdapter);
        providerAdapter = new ProviderAdapter(getContext());
        providerAdapter.setProviderClick(this);
        binding.rvProviders.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvProviders.setAdapter(providerAdapter);
        month = new GregorianCalendar();
        calendarAdapter = new NewOBCalendarAdapter(getContext(), month);
        binding.gvCalendar.setAdapter(calendarAdapter);
        binding.gvCalendar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The day string is compared as text with today's yyyy-MM-dd and with the shown
                // month's yyyy-MM prefix, so taps on past days and on cells outside the shown
                // month do nothing.
                String day = NewOBCalendarAdapter.dayString.get(position);
                if (day.compareTo(today()) < 0 || !day.startsWith(monthString()))
                    return;
                calendarAdapter.setSelected(view);
                calendarAdapter.setSelectedDateString(day);
                loadSlots();
            }
        });
        binding.ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is ignored while Globals.isCurrentMonthAndYear reports the shown month as
                // the current one.
                if (!Globals.isCurrentMonthAndYear(month))
                    showMonth(-1);
            }
        });
        binding.ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(1);
            }
        });
        binding.gvTimes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The option's i-th slot belongs to the cart's i-th entry, since GetSlots cut the
                // option to the cart's size in cart order.
                List<Slot> option = times.get(position);
                for (int i = 0; i < openingList.size(); i++) {
                    Slot slot = openingList.get(i);
                    slot.startTime = option.get(i).startTime;
                    slot.endTime = option.get(i).endTime;
                    slot.employeeName = option.get(i).employeeName;
                    slot.emp_img = option.get(i).emp_img;
                }
                save();
                host().stepthestep(4);
            }
        });
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next waits until every cart entry, add-ons included, has a time; choose clears
                // all of the times whenever a provider changes.
                for (Slot slot : openingList)
                    if (slot.startTime == null) {
                        Toast.makeText(getContext(), "Please select a time for " + slot.serviceName, Toast.LENGTH_LONG).show();
                        return;
                    }
                host().open(new ConfirmServiceFragment());
            }
        });
        return binding.getRoot();
    }

    MianOBPageIndicatorActivity host() {
        return (MianOBPageIndicatorActivity) getActivity();
    }

    String today() {
        return String.format(Locale.US, "%tF", Calendar.getInstance());
    }

    String monthString() {
        return String.format(Locale.US, "%tY-%<tm", month);
    }

    void showMonth(int step) {
        month.add(Calendar.MONTH, step);
        calendarAdapter.refreshDays();
        String first = monthString() + "-01";
        // Selects the 1st of the month, or today once the 1st has passed: moving into the current
        // month selects today, and moving into a later month selects its 1st.
        calendarAdapter.setSelectedDateString(first.compareTo(today()) < 0 ? today() : first);
        calendarAdapter.notifyDataSetChanged();
        loadSlots();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read fresh each time so that changes made on the cart screen are picked up.
        openingList = new Gson().fromJson(host().getOpeningList(), new TypeToken<List<Slot>>() {
        }.getType());
        // With an empty cart there is nothing to assign, so the user goes back to the services
        // step.
        if (openingList.isEmpty()) {
            host().popback(1);
            return;
        }
        host().setCart(openingList.size());
        showServices();
        loadSlots();
    }

    /** One card per picked service (its add-ons go with it) showing whom it is with. */
    void showServices() {
        services.clear();
        List<Serviceprovider> cards = new ArrayList<>();
        // Add-ons (parent_id not "0") get no card; choose moves them along with their service.
        for (Slot slot : openingList)
            if (slot.parent_id.equals("0")) {
                services.add(slot);
                // Cards reuse Serviceprovider: service_name labels the card, and firstname and
                // photo show who does the service.
                Serviceprovider card = new Serviceprovider();
                card.service_id = slot.serviceId;
                card.service_name = slot.serviceName;
                card.employeeIid = slot.employeeId;
                card.firstname = slot.employeeName;
                card.photo = slot.emp_img;
                cards.add(card);
            }
        // onclickprovider treats type 1 as the provider row; this row is filled with type 2.
        serviceAdapter.setProvider_list(cards, 2, 0);
    }

    @Override
    public void onclickprovider(View v, int position, int type, int provider_position, Serviceprovider serviceprovider) {
        // On a provider tap (type 1), that provider is assigned to the service at
        // provider_position, which choose reads as an index into services. On a service card, the
        // any_s view assigns "Any" with id "0", and any other part of the card fetches that
        // service's providers.
        if (type == 1)
            choose(provider_position, serviceprovider.employeeIid, serviceprovider.firstname, serviceprovider.photo);
        else if (v.getId() == R.id.any_s)
            choose(position, "0", "Any", null);
        else
            new GetProviders(position).execute(serviceprovider.service_id);
    }

    /** Gives the service at position, with its add-ons, to the employee; its time is chosen again. */
    void choose(int position, String employeeId, String name, String photo) {
        String serviceId = services.get(position).serviceId;
        // A service and its add-ons (parent_id equal to its id) get the same provider.
        for (Slot slot : openingList)
            if (slot.serviceId.equals(serviceId) || slot.parent_id.equals(serviceId)) {
                slot.employeeId = employeeId;
                slot.employeeName = name;
                slot.emp_img = photo;
            }
        // Times are found for the whole cart together, so a new provider for one service voids
        // every chosen time, not only that service's.
        for (Slot slot : openingList)
            slot.startTime = slot.endTime = null;
        binding.rvProviders.setVisibility(View.GONE);
        save();
        showServices();
        loadSlots();
    }

    void save() {
        host().gotocart(new Gson().toJson(openingList));
    }

    void loadSlots() {
        times.clear();
        binding.gvTimes.setAdapter(null);
        binding.tvNoTimes.setVisibility(View.GONE);
        binding.tvMonth.setText(String.format(Locale.US, "%tB %<tY", month));
        for (Slot slot : openingList)
            if (slot.employeeId.equals("na")) {
                host().stepthestep(2);
                return;
            }
        host().stepthestep(3);
        new GetSlots().execute(calendarAdapter.getSelectedDateString());
    }

    /**
     * Fetches one service's providers off the main thread; position is that service's card, passed
     * on so that a provider tap can name the service.
     */
    class GetProviders extends AsyncTask<String, Void, String> {
        int position;

        GetProviders(int position) {
            this.position = position;
        }

        @Override
        protected String doInBackground(String... serviceId) {
            return ServerMethod.getProviders(Globals.URL_PROVIDERS, serviceId[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            ProviderModel model = Globals.getSpecificVo(s, ProviderModel.class);
            // An answer that fails to parse, or has a status other than 1, only shows a toast and
            // leaves the provider row as it was.
            if (model == null || model.status != 1) {
                Toast.makeText(getContext(), R.string.something_went_wrong_text, Toast.LENGTH_LONG).show();
                return;
            }
            for (Serviceprovider provider : model.serviceproviders)
                provider.service_name = "";
            providerAdapter.setProvider_list(model.serviceproviders, 1, position);
            binding.rvProviders.setVisibility(View.VISIBLE);
        }
    }

    class GetSlots extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... date) {
            // Builds two parallel lists in cart order, where the i-th service id goes with the
            // i-th employee id. For example, service 12 and its add-on 15, both with "Any", send
            // service_id "12,15" and employee_id "0,0".
            List<String> serviceIds = new ArrayList<>(), employeeIds = new ArrayList<>();
            for (Slot slot : openingList) {
                serviceIds.add(slot.serviceId);
                employeeIds.add(slot.employeeId);
            }
            List<NameValuePair> values = new ArrayList<>();
            values.add(new BasicNameValuePair("service_id", TextUtils.join(",", serviceIds)));
            values.add(new BasicNameValuePair("employee_id", TextUtils.join(",", employeeIds)));
            values.add(new BasicNameValuePair("date", date[0]));
            return ServerMethod.postData(Globals.NEW_OB_AVAILABLE_SLOTS, values);
        }

        @Override
        protected void onPostExecute(String s) {
            Slots slots = Globals.getSpecificVo(s, Slots.class);
            if (slots == null)
                return;
            calendarAdapter.setItems(slots.dates);
            calendarAdapter.notifyDataSetChanged();
            times.clear();
            List<String> labels = new ArrayList<>();
            SimpleDateFormat label = new SimpleDateFormat("hh:mm a", Locale.US);
            // Cuts the flat list into runs of the cart's size. With 2 cart entries and 7 slots,
            // the options are slots 0–1, 2–3 and 4–5, and slot 6 is dropped because 6 + 2 > 7.
            for (int i = 0; i + openingList.size() <= slots.slots.size(); i += openingList.size()) {
                times.add(slots.slots.subList(i, i + openingList.size()));
                try {
                    // Each option is labelled by its first slot's start, so 14:30 becomes 02:30
                    // PM; a start that does not parse is shown as it came.
                    labels.add(label.format(slotTime.parse(slots.slots.get(i).startTime)));
                } catch (ParseException e) {
                    labels.add(slots.slots.get(i).startTime);
                }
            }
            binding.gvTimes.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, labels));
            // An empty answer shows the no-times message in place of a grid.
            binding.tvNoTimes.setVisibility(labels.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
