/*
 * Robolectric tests for online booking, driven through MianOBPageIndicatorActivity and its
 * fragments against the stub salon server. They run on a fixed screen size so RecyclerView rows
 * are laid out and can be found by position. The host keeps the cart as a JSON list of Slot
 * objects, which the cart helper reads back. Each step of the flow edits that list: choosing
 * services and add-ons, then a provider, day and time, then provider changes made in CartActivity
 * and returned as an activity result, and finally confirming the booking. setUp clears the static
 * Book_SLC_ID and Book_CLIENT_ID and saves an slc_id and client_id, so each test starts from the
 * same logged-in state.
 */
package com.fenvarix.siggershairdressers.NEWOB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.siggershairdressers.NEWOB.pojo.Slot;
import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.ServerMethod;
import com.fenvarix.siggershairdressers.SpaHome;
import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.integration.BookLogin;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Host;
import stubserver.SalonServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class OnlineBookingTest {
    /**
     * Application context shared by all tests for preferences and for building CartActivity
     * intents.
     */
    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Host.boot();
        Globals.Book_SLC_ID = "";
        Globals.Book_CLIENT_ID = "";
        Globals.savePreferences(app, "slc_id", "5001");
        Globals.savePreferences(app, "client_id", "7001");
    }

    /**
     * Throws a NullPointerException when position i has no bound view holder, for example when the
     * row is not laid out.
     */
    static View row(RecyclerView list, int i) {
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Parses getOpeningList, the host's cart JSON, into Slot objects so tests can read fields such
     * as serviceId and employeeId.
     */
    static List<Slot> cart(MianOBPageIndicatorActivity host) {
        return new Gson().fromJson(host.getOpeningList(), new TypeToken<List<Slot>>() {
        }.getType());
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Returns the controller rather than the activity so tests can pause, resume, stop or destroy
     * it later; settling first lets the first screen load.
     */
    static ActivityController<MianOBPageIndicatorActivity> startBooking() {
        ActivityController<MianOBPageIndicatorActivity> controller = Robolectric.buildActivity(MianOBPageIndicatorActivity.class).setup();
        Host.settle();
        return controller;
    }

    @Test
    public void bookAppointmentAsksWhichFamilyMember() {
        // With these ids preset, the picker opens with item 1 checked, and choosing item 0 must
        // write the saved slc_id and client_id, 5001 and 7001, into the statics.
        Globals.Book_SLC_ID = "5003";
        Globals.Book_CLIENT_ID = "7003";
        SpaHome home = Robolectric.buildActivity(SpaHome.class).setup().get();
        home.findViewById(R.id.book_appointment).performClick();
        Host.settle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Who is this appointment for?", shadowOf(picker).getTitle().toString());
        ListView members = picker.getListView();
        assertEquals(Arrays.asList("Jane Doe", "Lily Doe"), Arrays.asList(members.getAdapter().getItem(0), members.getAdapter().getItem(1)));
        assertEquals(1, members.getCheckedItemPosition());
        shadowOf(picker).clickOnItem(0);
        assertEquals("5001", Globals.Book_SLC_ID);
        assertEquals("7001", Globals.Book_CLIENT_ID);
        assertEquals(MianOBPageIndicatorActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // With an slc_id of 9999, the click still starts the booking host.
        Globals.savePreferences(app, "slc_id", "9999");
        home.findViewById(R.id.book_appointment).performClick();
        Host.settle();
        assertEquals(MianOBPageIndicatorActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // An empty slc_id leads to BookLogin, and no settle is needed before checking it.
        Globals.savePreferences(app, "slc_id", "");
        home.findViewById(R.id.book_appointment).performClick();
        assertEquals(BookLogin.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedServicesAndAddOnsBecomeTheCart() {
        MianOBPageIndicatorActivity host = startBooking().get();
        // Next with an empty cart only shows a toast.
        host.findViewById(R.id.btn_next).performClick();
        assertEquals("Please select a service", ShadowToast.getTextOfLatestToast());
        RecyclerView categories = host.findViewById(R.id.rv_services);
        assertEquals("STYLING", text(row(categories, 0).findViewById(R.id.tv_service_name)));
        assertEquals(3, categories.getAdapter().getItemCount());
        // Tapping a category card expands its nested service list inside the same row.
        row(categories, 0).findViewById(R.id.card_view).performClick();
        Host.settle();
        RecyclerView services = row(categories, 0).findViewById(R.id.rv_sub_services);
        assertEquals(View.VISIBLE, services.getVisibility());
        // The first service opens an add-on dialog; its first add-on is picked and the dialog is
        // closed with OK.
        row(services, 0).performClick();
        Host.settle();
        Dialog addOns = ShadowDialog.getLatestDialog();
        row((RecyclerView) addOns.findViewById(R.id.rv_add_on), 0).performClick();
        addOns.findViewById(R.id.btn_ok).performClick();
        // The third service opens no new dialog, so the latest dialog is still the add-on one.
        row(services, 2).performClick();
        Host.settle();
        assertSame(addOns, ShadowDialog.getLatestDialog());

        List<String> picks = new ArrayList<>();
        for (Slot slot : cart(host))
            picks.add(slot.serviceId + "/" + slot.parent_id + "/" + slot.employeeId);
        // Each entry reads serviceId/parent_id/employeeId: top-level services carry parent 0, the
        // add-on 201 carries its parent 101, and na means no provider yet; the cart count of 3
        // includes the add-on.
        assertEquals(Arrays.asList("101/0/na", "201/101/na", "103/0/na"), picks);
        assertEquals("3", text(host.findViewById(R.id.cart_no)));
        // A non-empty cart moves on to the providers, dates and slots fragment.
        host.findViewById(R.id.btn_next).performClick();
        Host.settle();
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof ServiceProvidersAvailableSlotsDateFragment);
    }

    @Test
    public void providerDayAndTimeFillTheSlots() {
        MianOBPageIndicatorActivity host = startBooking().get();
        // gotocart seeds the cart JSON directly and open swaps in a fragment, skipping the
        // services screen; the duration of 30 sets the slot length checked at the end.
        host.gotocart("[{\"service_id\":\"102\",\"service_name\":\"Gents Cut\",\"duration\":\"30\",\"employee_id\":\"na\"}]");
        host.open(new ServiceProvidersAvailableSlotsDateFragment());
        Host.settle();
        RecyclerView services = host.findViewById(R.id.rv_services);
        // any_s sets employeeId to 0, while sp_s opens the provider list, where choosing Ben in
        // row 1 sets 12.
        row(services, 0).findViewById(R.id.any_s).performClick();
        Host.settle();
        assertEquals("0", cart(host).get(0).employeeId);
        row(services, 0).findViewById(R.id.sp_s).performClick();
        Host.settle();
        RecyclerView providers = host.findViewById(R.id.rv_providers);
        assertEquals(2, providers.getAdapter().getItemCount());
        assertEquals("Ben", text(row(providers, 1).findViewById(R.id.sp_name)));
        row(providers, 1).findViewById(R.id.sp_s).performClick();
        Host.settle();
        assertEquals("12", cart(host).get(0).employeeId);

        GridView calendar = host.findViewById(R.id.gv_calendar);
        NewOBCalendarAdapter days = (NewOBCalendarAdapter) calendar.getAdapter();
        // dayString entries are compared as ISO yyyy-MM-dd strings from LocalDate.toString.
        String today = LocalDate.now().toString();
        int past = NewOBCalendarAdapter.dayString.indexOf(LocalDate.now().minusDays(1).toString());
        // Checked only when yesterday is in the shown month: its cell is drawn grey, and tapping
        // it leaves today selected.
        if (past >= 0 && LocalDate.now().getDayOfMonth() > 1) {
            assertEquals(0xffaaaaaa, ((TextView) calendar.getChildAt(past).findViewById(R.id.date)).getCurrentTextColor());
            calendar.performItemClick(calendar.getChildAt(past), past, 0);
            assertEquals(today, days.getSelectedDateString());
        }
        // Looks for a marked day in this month and, if none qualifies, taps the next-month arrow
        // and searches once more.
        String day = markedDay(calendar, today);
        if (day == null) {
            host.findViewById(R.id.iv_next).performClick();
            Host.settle();
            day = markedDay(calendar, today);
        }
        int cell = NewOBCalendarAdapter.dayString.indexOf(day);
        calendar.performItemClick(calendar.getChildAt(cell), cell, 0);
        Host.settle();
        GridView times = host.findViewById(R.id.gv_times);
        assertTrue(times.getAdapter().getCount() > 0);
        // Tapping the first time writes the slot's start and end as date plus time; substring(11)
        // skips the ten-character date and one separator, so a start of 10:00 must show as 10:00
        // AM and end at 10:30.
        times.performItemClick(times.getChildAt(0), 0, 0);
        Slot slot = cart(host).get(0);
        assertTrue(slot.startTime.startsWith(day));
        assertEquals(times.getAdapter().getItem(0), java.time.LocalTime.parse(slot.startTime.substring(11))
                .format(java.time.format.DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.US)));
        assertEquals(java.time.LocalTime.parse(slot.startTime.substring(11)).plusMinutes(30).toString(), slot.endTime.substring(11));
    }

    /** A day a few days ahead that the grid marks as having free time, or null. */
    static String markedDay(GridView calendar, String today) {
        // Grid children and dayString share indices, so cell i shows dayString.get(i); because ISO
        // strings sort by date, every marked day must compare at or after today.
        for (int i = 0; i < calendar.getChildCount(); i++) {
            String day = NewOBCalendarAdapter.dayString.get(i);
            if (calendar.getChildAt(i).findViewById(R.id.date_icon).getVisibility() == View.VISIBLE) {
                assertTrue(day.compareTo(today) >= 0);
                // Marked days up to two days ahead are passed over.
                if (LocalDate.parse(day).isAfter(LocalDate.now().plusDays(2)))
                    return day;
            }
        }
        return null;
    }

    /**
     * Opens CartActivity directly with cart JSON and screen 2, while the host's own cart button
     * sends screen 1.
     */
    CartActivity openCart(String data) {
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, new Intent(app, CartActivity.class)
                .putExtra("data", data).putExtra("screen", 2)).setup().get();
        Host.settle();
        return cart;
    }

    @Test
    public void cartRemovesAServiceWithItsAddOnsAndPicksProviders() {
        ActivityController<MianOBPageIndicatorActivity> booking = startBooking();
        // From the host, the empty cart is passed as [] with screen 1; opened is kept so the
        // result can be delivered back to the host later.
        booking.get().findViewById(R.id.cart).performClick();
        Intent opened = shadowOf(booking.get()).getNextStartedActivity();
        assertEquals("[]", opened.getStringExtra("data"));
        assertEquals(1, opened.getIntExtra("screen", 0));

        // The add-on 201 is listed before its parent 101, and only Blow Dry has a provider, Anna
        // with id 11.
        String data = "[{\"service_id\":\"201\",\"parent_id\":\"101\",\"service_name\":\"Fringe Trim\",\"employee_id\":\"na\",\"employee_name\":\"\"},"
                + "{\"service_id\":\"101\",\"service_name\":\"Ladies Cut\",\"employee_id\":\"na\",\"employee_name\":\"\"},"
                + "{\"service_id\":\"103\",\"service_name\":\"Blow Dry\",\"employee_id\":\"11\",\"employee_name\":\"Anna\"}]";
        CartActivity cart = openCart(data);
        RecyclerView rows = cart.findViewById(R.id.recycler_view);
        assertEquals("Blow Dry with Anna", text(row(rows, 2).findViewById(R.id.sp_name)));
        // Next is refused while any row lacks a provider, and the toast names the first such
        // service.
        cart.findViewById(R.id.btn_next).performClick();
        assertEquals("Please select providers for Fringe Trim to check availability", ShadowToast.getTextOfLatestToast());
        assertTrue(!cart.isFinishing());
        View remove = row(rows, 1).findViewById(R.id.remove);
        // Removing Ladies Cut also removes its add-on, leaving one row; the second tap must not
        // remove Blow Dry as well.
        remove.performClick();
        remove.performClick(); // a second tap before the list is laid out again
        Host.settle();
        assertEquals(1, rows.getAdapter().getItemCount());
        cart.findViewById(R.id.btn_next).performClick();
        // With every remaining row assigned, Next returns RESULT_OK with the employee ids in cart
        // order.
        assertEquals(Activity.RESULT_OK, shadowOf(cart).getResultCode());
        assertEquals(Arrays.asList("11"), shadowOf(cart).getResultIntent().getStringArrayListExtra("employee_list"));

        cart = openCart(data);
        rows = cart.findViewById(R.id.recycler_view);
        // In a fresh cart the add-on row shows no pencil and cannot be changed on its own, while
        // its parent row can.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.pencil).getVisibility());
        assertTrue(!row(rows, 0).findViewById(R.id.change).isClickable());
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.pencil).getVisibility());
        assertTrue(row(rows, 1).findViewById(R.id.change).isClickable());
        // With the server stopped, tapping change leaves no provider picker showing; the server is
        // restarted before the real attempt.
        SalonServer.stop();
        row(rows, 1).findViewById(R.id.change).performClick();
        Host.settle();
        SalonServer.start();
        assertTrue(!ShadowAlertDialog.getLatestAlertDialog().isShowing());
        row(rows, 1).findViewById(R.id.change).performClick();
        Host.settle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Select Provider", shadowOf(picker).getTitle().toString());
        ListView names = picker.getListView();
        // Any comes first, then the providers, so item 2 picks Ben, id 12.
        assertEquals(Arrays.asList("Any ", "Anna Siggers", "Ben Carter"),
                Arrays.asList(names.getAdapter().getItem(0), names.getAdapter().getItem(1), names.getAdapter().getItem(2)));
        shadowOf(picker).clickOnItem(2);
        Host.settle();
        // Choosing a provider for the parent also sets its add-on, so both rows show Ben.
        assertEquals("Fringe Trim with Ben", text(row(rows, 0).findViewById(R.id.sp_name)));
        assertEquals("Ladies Cut with Ben", text(row(rows, 1).findViewById(R.id.sp_name)));
        cart.findViewById(R.id.btn_next).performClick();
        Intent result = shadowOf(cart).getResultIntent();
        assertEquals(1, result.getIntExtra("type", 0));
        // type 1 and the ids 12, 12, 11 follow the cart rows in order.
        assertEquals(Arrays.asList("12", "12", "11"), result.getStringArrayListExtra("employee_list"));

        // Delivering the result to the host writes each id into the matching slot and switches to
        // the slots fragment.
        shadowOf(booking.get()).receiveResult(opened, Activity.RESULT_OK, result);
        Host.settle();
        List<String> picks = new ArrayList<>();
        for (Slot slot : cart(booking.get()))
            picks.add(slot.serviceId + "/" + slot.employeeId);
        assertEquals(Arrays.asList("201/12", "101/12", "103/11"), picks);
        assertTrue(booking.get().getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof ServiceProvidersAvailableSlotsDateFragment);
    }

    @Test
    public void confirmBooksForTheFamilyMemberOnce() {
        String slots = null, early = null;
        // Asks the server day by day, starting five days ahead, until a day offers at least four
        // slots; the last two are kept for the main booking and the first two for the booking made
        // at the end.
        for (int d = 5; slots == null; d++) {
            List<NameValuePair> ask = new ArrayList<>();
            ask.add(new BasicNameValuePair("service_id", "106,103"));
            ask.add(new BasicNameValuePair("employee_id", "13,12"));
            ask.add(new BasicNameValuePair("date", LocalDate.now().plusDays(d).toString()));
            List<?> free = new Gson().fromJson(ServerMethod.postData(Globals.NEW_OB_AVAILABLE_SLOTS, ask), JsonObject.class)
                    .getAsJsonArray("slots").asList();
            if (free.size() >= 4) {
                slots = new Gson().toJson(free.subList(free.size() - 2, free.size()));
                early = new Gson().toJson(free.subList(0, 2));
            }
        }
        // Booking as client 7003, whose appointment is then found under slc_id 5003.
        Globals.Book_CLIENT_ID = "7003";
        MianOBPageIndicatorActivity host = startBooking().get();
        host.gotocart(slots);
        host.open(new ConfirmServiceFragment());
        Host.settle();
        assertEquals(2, ((RecyclerView) host.findViewById(R.id.rv_confirm)).getAdapter().getItemCount());
        host.findViewById(R.id.btn_confirm_appointment).performClick();
        Host.settle();
        Intent done = shadowOf(host).getNextStartedActivity();
        // Provider names are joined with and, in the order of the slots.
        assertEquals("Chloe Evans and Ben Carter", done.getStringExtra("provider_names"));
        assertTrue(host.isFinishing());
        FinalConfirm finalConfirm = Robolectric.buildActivity(FinalConfirm.class, done).setup().get();
        assertTrue(text(finalConfirm.findViewById(R.id.tv_message)).contains("Chloe Evans and Ben Carter"));
        List<NameValuePair> lily = new ArrayList<>();
        lily.add(new BasicNameValuePair("slc_id", "5003"));
        assertTrue(ServerMethod.postData(Globals.URL_SLC_APPTS, lily).contains("Bridal Makeup"));

        // Confirming the same slots again is refused with a Sorry alert naming the taken service,
        // and the screen stays open.
        ActivityController<MianOBPageIndicatorActivity> again = startBooking();
        again.get().gotocart(slots);
        again.get().open(new ConfirmServiceFragment());
        Host.settle();
        again.get().findViewById(R.id.btn_confirm_appointment).performClick();
        Host.settle();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Sorry, Bridal Makeup at "));
        assertTrue(!again.get().isFinishing());

        // On resume, an empty cart sends the host back to the services fragment.
        again.get().gotocart("[]");
        again.pause().resume();
        Host.settle();
        assertTrue(again.get().getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof ServicesFragment);

        // the answer comes after the screen has gone: the booking stands and nothing is shown
        String booked = ServerMethod.postData(Globals.URL_SLC_APPTS, lily);
        ActivityController<MianOBPageIndicatorActivity> left = startBooking();
        left.get().gotocart(early);
        left.get().open(new ConfirmServiceFragment());
        Host.settle();
        left.get().findViewById(R.id.btn_confirm_appointment).performClick();
        // The screen is destroyed before Host.settle, so the confirm answer arrives only after the
        // activity is gone.
        left.pause().stop().destroy();
        Host.settle();
        // Comparing lengths with the earlier snapshot shows a booking was added without parsing
        // the list.
        assertTrue(ServerMethod.postData(Globals.URL_SLC_APPTS, lily).length() > booked.length());
    }
}
