/*
 * Exercises online booking from SpaHome's book_online button, through BookOnline's chained
 * spinners, to BookConfirm. Choosing a category shows services, choosing a service shows the
 * employee choice, and choosing a specific employee shows providers. mAddBtn appends a row to
 * servicesLayout and updates the count, and it refuses missing choices and duplicates. The booking
 * test carries two picks to BookConfirm and tries a Sunday with no slots, then a Wednesday. It
 * books the first slot, reads this device's appointments back from the server, and then has the
 * same choice refused. Each select is followed by Host.settle before the next spinner is read.
 */
package com.fenvarix.siggershairdressers.bookonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.ServerMethod;
import com.fenvarix.siggershairdressers.SpaHome;
import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.integration.TermsAndConditions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class BookOnlineTest {

	@Before
	public void setUp() {
		Host.boot();
	}

	/** Opens Book Online from SpaHome's button, with its categories loaded. */
	private BookOnline open() {
		SpaHome home = Robolectric.buildActivity(SpaHome.class).setup().get();
		home.findViewById(R.id.book_online).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(BookOnline.class.getName(), intent.getComponent().getClassName());
		BookOnline b = Robolectric.buildActivity(BookOnline.class, intent).setup().get();
		Host.settle();
		return b;
	}

	private static void select(Spinner spinner, int position) {
		spinner.setSelection(position);
		Host.settle();
	}

	private static String item(Spinner spinner, int position) {
		return (String) spinner.getAdapter().getItem(position);
	}

	@Test
	public void picksServicesWithAnyOrSpecificEmployee() {
		BookOnline b = open();
		assertEquals(4, b.showCategories.getCount());
		assertEquals("STYLING", item(b.showCategories, 1));
		// Before any choice, Add must complain about the category and Next about the empty
		// selection.
		b.mAddBtn.performClick();
		assertEquals("Please add category", ShadowToast.getTextOfLatestToast());
		b.mNextBtn.performClick();
		// Passing Host.texts as the message prints every text on screen if the assertion fails.
		assertTrue(Host.texts(b).toString(), Host.texts(b).contains("Please add atleast 1 appointment to book"));

		select(b.showCategories, 1);
		assertEquals(View.VISIBLE, b.showServices.getVisibility());
		// Index 0 of the service list is the "Select Service" prompt, so real services start at 1,
		// and Add with only a category chosen asks for a service.
		assertEquals("Select Service", item(b.showServices, 0));
		assertEquals("Gents Cut $25.00", item(b.showServices, 2));
		b.mAddBtn.performClick();
		assertEquals("Please select sevice", ShadowToast.getTextOfLatestToast());

		select(b.showServices, 1);
		assertEquals(View.VISIBLE, b.showEmployees.getVisibility());
		assertEquals("Any employee", item(b.showEmployees, 0));
		// Providers stay hidden while Any employee (index 0) is selected. Choosing index 1 shows
		// three providers, with Ben Carter at index 2.
		assertEquals(View.GONE, b.showProviders.getVisibility());
		select(b.showEmployees, 1);
		assertEquals(3, b.showProviders.getCount());
		assertEquals("Ben Carter", item(b.showProviders, 2));
		select(b.showProviders, 2);
		b.mAddBtn.performClick();

		select(b.showCategories, 2);
		select(b.showServices, 2);
		b.mAddBtn.performClick();
		assertEquals("Selected Appointments : 2", b.selectedApptsCounts.getText().toString());
		// Rows keep insertion order. The second pick shows Any employee because its employee
		// spinner was never changed.
		assertEquals("[Ladies Cut & Blow Dry with Ben Carter, Deep Conditioning with Any employee]", rows(b));

		select(b.showCategories, 1);
		select(b.showServices, 1);
		// Category 1 with service 1 was already added, so this Add is refused as a duplicate.
		b.mAddBtn.performClick();
		assertEquals("You have already selected this service, Please add another service.",
				ShadowToast.getTextOfLatestToast());

		// Deleting the first row leaves the second one and lowers the count to 1.
		b.servicesLayout.getChildAt(0).findViewById(R.id.delete).performClick();
		assertEquals("[Deep Conditioning with Any employee]", rows(b));
		assertEquals("Selected Appointments : 1", b.selectedApptsCounts.getText().toString());
	}

	private static String rows(BookOnline b) {
		// Joins each row's name text with commas in child order; two rows named A and B give "[A,
		// B]".
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < b.servicesLayout.getChildCount(); i++)
			s.append(i == 0 ? "" : ", ").append(((TextView) b.servicesLayout.getChildAt(i).findViewById(R.id.name)).getText());
		return "[" + s + "]";
	}

	@Test
	public void termsOpenTheTermsPage() {
		BookOnline b = open();
		b.findViewById(R.id.terms).performClick();
		Intent intent = shadowOf(b).getNextStartedActivity();
		TermsAndConditions t = Robolectric.buildActivity(TermsAndConditions.class, intent).setup().get();
		assertEquals(Globals.TERMS, shadowOf((android.webkit.WebView) t.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	/** The first weekday day at least 3 days ahead. */
	private static Calendar ahead(int weekday) {
		Calendar c = Calendar.getInstance();
		// Starting 3 days out and stepping forward gives a date 3 to 9 days ahead. For example,
		// from a Monday asking for WEDNESDAY, the start is Thursday and the loop stops six days
		// later, 9 days ahead.
		c.add(Calendar.DAY_OF_MONTH, 3);
		while (c.get(Calendar.DAY_OF_WEEK) != weekday)
			c.add(Calendar.DAY_OF_MONTH, 1);
		return c;
	}

	private static void pickDate(BookConfirm c, Calendar day) {
		c.findViewById(R.id.date).performClick();
		DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
		d.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.settle();
	}

	@Test
	public void booksAFreeAppointmentForThisDevice() {
		// Uses a device id that no other test here uses, so the appointments read back later come
		// only from this booking.
		Globals.savePreferences(RuntimeEnvironment.getApplication(), "apptid", "dev-bookonline-test");
		BookOnline b = open();
		select(b.showCategories, 1);
		select(b.showServices, 2);
		select(b.showEmployees, 1);
		select(b.showProviders, 2);
		b.mAddBtn.performClick();
		select(b.showCategories, 2);
		select(b.showServices, 2);
		b.mAddBtn.performClick();
		b.mNextBtn.performClick();
		BookConfirm c = Robolectric.buildActivity(BookConfirm.class, shadowOf(b).getNextStartedActivity()).setup().get();
		// BookConfirm lists the picks one per line, in the order they were added.
		assertTrue(Host.texts(c).contains("Gents Cut with Ben Carter\nDeep Conditioning with Any employee"));

		Calendar sunday = ahead(Calendar.SUNDAY);
		pickDate(c, sunday);
		ListView list = (ListView) c.findViewById(R.id.appts);
		assertEquals(0, list.getCount());
		// The empty message writes the date as month/day/year with leading zeros.
		assertEquals("No appointments available on " + String.format("%1$tm/%1$td/%1$tY", sunday), c.mEmpty.getText().toString());

		Calendar wednesday = ahead(Calendar.WEDNESDAY);
		pickDate(c, wednesday);
		assertTrue(list.getCount() > 0);
		String first = (String) list.getItemAtPosition(0);
		// Each slot lists every service with its start time, 30 minutes apart here. The second
		// employee is matched by pattern because Any employee was chosen.
		assertTrue(first, first.matches("10:00 AM  Gents Cut with Ben Carter\n10:30 AM  Deep Conditioning with \\w+ \\w+"));
		list.performItemClick(list.getChildAt(0), 0, 0);
		Host.settle();
		assertTrue(Host.texts(c).toString().contains("Thank you for booking the appointment."));
		String booked = ServerMethod.getSourceCode(Globals.APPT_LIST_DYN + "dev-bookonline-test/");
		assertTrue(booked, booked.contains("\"user_service\":\"Gents Cut#Deep Conditioning\""));
		assertTrue(booked, booked.contains("\"status_reservation\":\"New\""));
		// The stored booking joins both service names with # and uses the picked Wednesday at the
		// first slot's 10:00 AM.
		assertTrue(booked, booked.contains(String.format("%1$tm/%1$td/%1$tY 10:00 AM", wednesday)));

		// Clicking the same slot a second time must be refused with an alert.
		list.performItemClick(list.getChildAt(0), 0, 0);
		Host.settle();
		assertEquals("Unknown appointment choice", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
