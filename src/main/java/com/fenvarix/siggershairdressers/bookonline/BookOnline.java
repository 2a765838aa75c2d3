/*
 * Screen where the user builds a list of services to book through chained spinners: category, then
 * service, then any or specific employee, then a provider. Each choice that needs server data
 * starts an inner AsyncTask that reads the id stored just before it (categoryId or serviceId),
 * fills the matching model and label lists, and rebinds the spinner. Every label list starts with
 * a placeholder, so spinner position n maps to model index n - 1. The Add button appends a
 * SelectedServices entry, skipping a service already chosen, and Next hands the list to
 * BookConfirm.
 */
package com.fenvarix.siggershairdressers.bookonline;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.ServerMethod;
import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.customviews.CustomProgressDialog;
import com.fenvarix.siggershairdressers.header.Header;
import com.fenvarix.siggershairdressers.integration.TermsAndConditions;
import com.fenvarix.utilslib.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookOnline extends Activity {

	Spinner showCategories, showServices, showProviders, showEmployees;
	TextView selectedApptsCounts;
	/**
	 * categories, services and providers hold the models. categoryData, servicesData and
	 * providersData hold the spinner labels, which are one entry longer because of the leading
	 * placeholder.
	 */
	List<ServiceCategory> categories;
	List<String> categoryData;
	List<String> servicesData;
	List<String> providersData;
	List<Services> services;
	List<Providers> providers;
	List<SelectedServices> selectedAppts;
	String categoryId, serviceId;
	Button mNextBtn, mAddBtn;
	/**
	 * Static and set in onCreate; the inner tasks and listeners use it as the Context for dialogs,
	 * adapters, toasts and inflation.
	 */
	static Context ctx;
	LinearLayout servicesLayout;
	/**
	 * Labels of the employee spinner; position 1, "Specific employee", is the one that reveals the
	 * provider spinner.
	 */
	String[] employees = { "Any employee", "Specific employee" };
	TextView Terms;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookonline);
		ctx = this;
		Header header = (Header) findViewById(R.id.header);
		header.setActivityAndTitle(this, "Book Online");
		categories = new ArrayList<ServiceCategory>();
		categoryData = new ArrayList<String>();
		servicesData = new ArrayList<String>();
		services = new ArrayList<Services>();
		providersData = new ArrayList<String>();
		providers = new ArrayList<Providers>();
		selectedAppts = new ArrayList<SelectedServices>();
		showCategories = (Spinner) findViewById(R.id.categories);
		showServices = (Spinner) findViewById(R.id.services);
		showProviders = (Spinner) findViewById(R.id.providers);
		showEmployees = (Spinner) findViewById(R.id.employees);
		mAddBtn = (Button) findViewById(R.id.add);
		mNextBtn = (Button) findViewById(R.id.next);
		Terms=(TextView)findViewById(R.id.terms);
		Terms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(BookOnline.this,TermsAndConditions.class);
				startActivity(intent);
			}
		});
		selectedApptsCounts = (TextView) findViewById(R.id.selected_appt_text);
		servicesLayout = (LinearLayout) findViewById(R.id.servicesLayout);
		// Categories are loaded once here; services and providers are fetched later by the
		// selection listeners.
		new GetCategories().execute();

		showCategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {

				// Position 0 is the "Select Category" placeholder, so choosing it, or any
				// selection made before categories arrive, hides the spinners that depend on it.
				if (categories.size() > 0
						&& showCategories.getSelectedItemPosition() > 0) {
					showServices.setVisibility(View.VISIBLE);
					// A single "Loading...." entry is shown first. refreshServices disables a
					// spinner whose first label contains "loading", so this spinner can't be used
					// until GetServices replaces the list.
					clearAndAdd(servicesData, "Loading....");
					refreshServices(servicesData, showServices);
					// Shifted by one for the placeholder: position 3 reads categories.get(2).
					// categoryId must be set before execute, because GetServices reads it on its
					// worker thread.
					categoryId = categories.get(arg2 - 1).getCategoryIid();
					new GetServices().execute();
				} else {
					showServices.setVisibility(View.GONE);
					showEmployees.setVisibility(View.GONE);
					showProviders.setVisibility(View.GONE);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		showServices.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {

				if (showServices.getSelectedItemPosition() > 0) {
					showEmployees.setVisibility(View.VISIBLE);
					refreshEmployees(employees, showEmployees);
				} else {
					showEmployees.setVisibility(View.GONE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		showEmployees.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Only "Specific employee" loads providers. "Any employee" hides the provider
				// spinner, and Add then records employee id "0".
				if (arg2 == 1) {

					showProviders.setVisibility(View.VISIBLE);
					clearAndAdd(providersData, "Loading...");
					refreshServices(providersData, showProviders);
					if (services.size() > 0
							&& showServices.getSelectedItemPosition() > 0) {
						// serviceId is stored before GetProviders runs, because the task reads it
						// in doInBackground.
						serviceId = services.get(
								showServices.getSelectedItemPosition() - 1)
								.getService_iid();
						new GetProviders().execute();
					}

				} else {
					showProviders.setVisibility(View.GONE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		mNextBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if (selectedAppts.size() > 0) {
					// Passes this list by reference through a static field of BookConfirm, so both
					// screens share the same list object.
					BookConfirm.selectedApptsList = selectedAppts;
					Intent intent = new Intent(BookOnline.this,
							BookConfirm.class);
					startActivity(intent);
				} else {
					Utils.showIosAlert((Activity) ctx, "",
							"Please add atleast 1 appointment to book");
				}

			}
		});

		mAddBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				int pos = showServices.getSelectedItemPosition();
				// Position 0 is the placeholder, so only a real service is added. Otherwise the
				// toast names the missing step, based on the category spinner.
				if (services.size() > 0 && pos != 0) {

					String sName = services.get(
							showServices.getSelectedItemPosition() - 1)
							.getService_cdescript();
					String sId = services.get(
							showServices.getSelectedItemPosition() - 1)
							.getService_iid();

					boolean present = false;

					// Checks for duplicates by service id: a service already in the list is not
					// added again, whichever employee was chosen.
					for (int i = 0; i < selectedAppts.size(); i++) {
						if (sId.equals(selectedAppts.get(i).getServiceId())) {
							present = true;
							break;
						}
					}

					if (!present) {
						// These defaults apply unless "Specific employee" is chosen and a provider
						// other than the placeholder is selected. In that case the name is the
						// provider's first and last name joined by a space, and the id comes from
						// that provider.
						String employeeName = employees[0];
						String employeeId = "0";
						if (showEmployees.getSelectedItemPosition() == 1
								&& showProviders.getSelectedItemPosition() != 0) {
							employeeName = providers.get(
									showProviders.getSelectedItemPosition() - 1)
									.getFirstname()
									+ " "
									+ providers.get(
											showProviders
													.getSelectedItemPosition() - 1)
											.getLastname();
							employeeId = providers.get(
									showProviders.getSelectedItemPosition() - 1)
									.getEmployee_iid();

						}
						SelectedServices selectedService = new SelectedServices();
						selectedService.setServiceName(sName);
						selectedService.setServiceId(sId);
						selectedService.setEmployeeId(employeeId);
						selectedService.setEmployeeName(employeeName);
						selectedAppts.add(selectedService);
						selectedApptsCounts.setText("Selected Appointments : "
								+ selectedAppts.size());

						// Rebuilds the rows and returns the spinners to their placeholders for the
						// next service.
						resetLayout();

					} else {
						Toast.makeText(
								ctx,
								"You have already selected this service, Please add another service.",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					if (showCategories.getSelectedItemPosition() == 0) {
						Toast.makeText(ctx, "Please add category",
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(ctx, "Please select sevice",
								Toast.LENGTH_SHORT).show();
					}
				}

			}
		});
	}

	/**
	 * Recreates one row per selected service from scratch, so the rows stay in the same order as
	 * selectedAppts.
	 */
	void resetLayout() {

		servicesLayout.removeAllViews();
		for (SelectedServices service : selectedAppts) {

			View child = LayoutInflater.from(ctx).inflate(
					R.layout.services_layout, null);
			TextView name = (TextView) child.findViewById(R.id.name);
			ImageView deleteBtn = (ImageView) child.findViewById(R.id.delete);
			name.setText(service.getServiceName() + " with "
					+ service.getEmployeeName());
			// Read before addView, the child count equals this service's index in selectedAppts:
			// the third row gets tag 2.
			deleteBtn.setTag(servicesLayout.getChildCount());
			deleteBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					// Removes by that index from both the list and the layout, then rebuilds
					// everything so the remaining rows get fresh tags matching their new
					// positions.
					int pos = (Integer) arg0.getTag();
					selectedAppts.remove(pos);
					servicesLayout.removeViewAt(pos);
					selectedApptsCounts.setText("Selected Appointments : "
							+ selectedAppts.size());

					resetLayout();
				}
			});
			servicesLayout.addView(child);

			// These resets sit inside the loop, so they run only when at least one service is
			// listed.
			if (categoryData.size() != 0) {
				showCategories.setSelection(0);
			}
			if (servicesData.size() != 0) {
				showServices.setSelection(0);
			}
			showServices.setVisibility(View.GONE);
			showEmployees.setVisibility(View.GONE);
			showProviders.setVisibility(View.GONE);

		}

		if (selectedAppts.size() > 0)
			mAddBtn.setText("Add More");
		else
			mAddBtn.setText("Add");
	}

	List<String> clearAndAdd(List<String> list, String data) {
		list.clear();
		list.add(data);
		return list;
	}

	/**
	 * Enables the spinner only when the list has a first label that does not contain "loading" in
	 * any letter case: "Loading...." disables it and "Select Service" enables it. The adapter is
	 * built on the list passed in, so fill the list before calling this.
	 */
	void refreshServices(List<String> servicesData, Spinner showServices2) {
		if (servicesData.size() > 0
				&& !(servicesData.get(0).toLowerCase().contains("loading"))) {
			showServices2.setEnabled(true);
		} else {
			showServices2.setEnabled(false);
		}

		try {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(ctx,
					R.layout.spinner_item, servicesData);
			adapter.setDropDownViewResource(R.layout.bookonline_spinner_item);
			showServices2.setAdapter(adapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Applies the same enabling rule and adapter setup as refreshServices, but for a String array.
	 */
	void refreshEmployees(String[] servicesData, Spinner showServices2) {
		if (servicesData.length > 0
				&& !(servicesData[0].toLowerCase().contains("loading"))) {
			showServices2.setEnabled(true);
		} else {
			showServices2.setEnabled(false);
		}

		try {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(ctx,
					R.layout.spinner_item, servicesData);
			adapter.setDropDownViewResource(R.layout.bookonline_spinner_item);
			showServices2.setAdapter(adapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fetches the category list under a non-cancelable progress dialog and fills categoryData with
	 * a "Select Category" placeholder followed by one label per category.
	 */
	class GetCategories extends AsyncTask<Void, String, String> {

		ProgressDialog pd;

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			pd = new CustomProgressDialog(ctx);
			pd.setCancelable(false);
			pd.setMessage("Loading...");
			pd.show();
		}

		@Override
		protected String doInBackground(Void... arg0) {

			String response = ServerMethod
					.getSourceCode(Globals.URL_CATEGORIES);

			return response;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pd.dismiss();
			try {
				JSONObject obj = new JSONObject(result);
				JSONArray arr = obj.getJSONArray("servicetypes");
				// The placeholder is added only after the object and its array have parsed, so on
				// failure categoryData stays empty and the error alert is shown.
				categoryData.add("Select Category");
				for (int i = 0; i < arr.length(); i++) {
					JSONObject iobj = arr.getJSONObject(i);
					ServiceCategory cat = new ServiceCategory();
					cat.setCategoryIid(iobj.getString("category_iid"));
					cat.setCategoryCclassname(iobj
							.getString("category_cclassname"));
					categoryData.add(iobj.getString("category_cclassname"));
					categories.add(cat);
				}

				refreshServices(categoryData, showCategories);

			} catch (JSONException e) {

				e.printStackTrace();
				Utils.showIosAlert((Activity) ctx, "", ctx.getString(R.string.something_went_wrong_text));
			}
		}

	}

	/**
	 * Runs without a dialog; meanwhile the service spinner shows the loading label.
	 */
	class GetServices extends AsyncTask<Void, String, String> {

		@Override
		protected String doInBackground(Void... arg0) {

			String response = ServerMethod.getServices(Globals.URL_SERVICES,
					categoryId);
			Log.v("BookOnline", "response : " + response);
			return response;
		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			services.clear();
			servicesData.clear();
			try {
				JSONObject obj = new JSONObject(result);
				JSONArray arr = obj.getJSONArray("services");
				servicesData.add("Select Service");
				for (int i = 0; i < arr.length(); i++) {

					JSONObject iobj = arr.getJSONObject(i);
					Services serv = new Services();
					serv.setService_iid(iobj.getString("service_iid"));
					serv.setService_cdescript(iobj
							.getString("service_cdescript"));
					// The label appends "m_from_to_price" to the description, while the model
					// keeps only the description, which Add later uses as the service name.
					servicesData.add(iobj.getString("service_cdescript") + " "
							+ iobj.getString("m_from_to_price"));
					services.add(serv);
				}

			} catch (JSONException e) {

				e.printStackTrace();
			}

			// The list is empty only when parsing failed before the placeholder was added; a valid
			// reply with no services leaves just "Select Service".
			if (servicesData.size() == 0)
				clearAndAdd(servicesData, "No Services Found");

			refreshServices(servicesData, showServices);
		}
	}

	/**
	 * Follows the same flow as GetServices, keyed by serviceId and reading the "serviceproviders"
	 * array.
	 */
	class GetProviders extends AsyncTask<Void, String, String> {

		@Override
		protected String doInBackground(Void... arg0) {

			String response = ServerMethod.getProviders(Globals.URL_PROVIDERS,
					serviceId);
			return response;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			providers.clear();
			providersData.clear();
			try {
				JSONObject obj = new JSONObject(result);
				JSONArray arr = obj.getJSONArray("serviceproviders");
				providersData.add("Select employee");
				for (int i = 0; i < arr.length(); i++) {

					JSONObject iobj = arr.getJSONObject(i);
					Providers prov = new Providers();
					prov.setEmployee_iid(iobj.getString("employee_iid"));
					prov.setFirstname(iobj.getString("firstname"));
					prov.setLastname(iobj.getString("lastname"));
					prov.setUrl(iobj.getString("photo"));

					providersData.add(iobj.getString("firstname") + " "
							+ iobj.getString("lastname"));

					providers.add(prov);
				}

			} catch (JSONException e) {

				e.printStackTrace();
			}

			// As with services, this fallback appears only when the reply could not be parsed.
			if (providersData.size() == 0)
				clearAndAdd(providersData, "No Services Providers Found");

			refreshServices(providersData, showProviders);
		}
	}
}
