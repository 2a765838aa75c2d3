/*
 * Builds a grid of whole weeks of dates as yyyy-MM-dd strings for a calendar view and styles each
 * cell. The constructor moves the passed calendar to day 1, records the selected date and calls
 * refreshDays. refreshDays uses getMaxP to find the previous month's length, so the grid can start
 * on the Sunday on or before the 1st. getView greys cells outside the month and disables past days
 * of the current month. It also circles the cell matching selectedDateString through setSelected
 * and shows an icon for dates found in items.
 */
package com.fenvarix.siggershairdressers.NEWOB;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.constants.Globals;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class NewOBCalendarAdapter extends BaseAdapter {
    public String getSelectedDateString() {
        return selectedDateString;
    }

    public void setSelectedDateString(String selectedDateString) {
        this.selectedDateString = selectedDateString;
    }

    /**
     * The selected day in yyyy-MM-dd form; getView compares each cell string with it exactly, so
     * setSelectedDateString needs that same format to circle a cell.
     */
    private String selectedDateString;

    public GregorianCalendar pmonth; // calendar instance for previous month
    /**
     * calendar instance for previous month for getting complete view
     */
    public GregorianCalendar pmonthmaxset;
    private GregorianCalendar selectedDate;
    /**
     * The day of the week of the month's 1st, with Sunday as 1, so the 1st lands at grid position
     * firstDay - 1.
     */
    int firstDay;
    int maxP;
    int calMaxP;
    int lastWeekDay;
    int leftDays;
    int mnthlength;
    private String itemvalue;
    DateFormat df;

    private List<String> items;

    /**
     * This list is static, so every instance shares it; each constructor and each refreshDays call
     * clears and rebuilds it.
     */
    public static List<String> dayString;
    private View previousView;

    private Context mContext;
    private Calendar month;
    int maxWeeknumber;
    /**
     * The two-digit day part of the initially selected date, with its leading zero kept; only the
     * constructor sets it.
     */
    public static String Date = "";
    public NewOBCalendarAdapter(Context c, GregorianCalendar monthCalendar) {

        dayString = new ArrayList<>();
        Locale.setDefault(Locale.US);
        // month keeps the caller's own calendar object, so setting day 1 below also changes the
        // caller's calendar; selectedDate is cloned first and keeps the original day.
        month = monthCalendar;
        selectedDate = (GregorianCalendar) monthCalendar.clone();
        mContext = c;
        month.set(GregorianCalendar.DAY_OF_MONTH, 1);
        this.items = new ArrayList<String>();
        df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        selectedDateString = df.format(selectedDate.getTime());
        Date = selectedDateString.split("-")[2];
        refreshDays();
    }

    /**
     * Pads single-character entries with a leading zero inside the caller's list and then keeps
     * that same list, so a later refreshDays call clears the caller's list.
     */
    public void setItems(List<String> items) {
        for (int i = 0; i != items.size(); i++) {
            if (items.get(i).length() == 1) {
                items.set(i, "0" + items.get(i));

            }
        }
        this.items = items;
    }

    public int getCount() {
        return dayString.size();
    }

    public Object getItem(int position) {
        return dayString.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    // create a new view for each item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.calendar_event_item, null);
        }
        TextView dayView = v.findViewById(R.id.date);
        String str = dayString.get(position);

        // Strips leading zeros so that "07" displays as 7 and parses as an int.
        String day = str.split("-")[2].replaceFirst("^0*", "");// date
        // Cells before firstDay with a day above 1 belong to the previous month, because the 1st
        // sits at position firstDay - 1 and falls through. Past position 28, current-month cells
        // are day 24 or later, so a day below 7 there is from the next month.
        if ((Integer.parseInt(day) > 1) && (position < firstDay)) {
            dayView.setTextColor(Color.LTGRAY);
            dayView.setClickable(false);
            dayView.setFocusable(false);
        } else if ((Integer.parseInt(day) < 7) && (position > 28)) {
            dayView.setTextColor(Color.LTGRAY);
            dayView.setClickable(false);
            dayView.setFocusable(false);
        } else {

            // In the current month and year, days before today are greyed and made non-clickable;
            // in other months every day shows black.
            if (Globals.isCurrentMonthAndYear(month)) {
                int days = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                if (Integer.parseInt(day) < days) {
                    disableDate(dayView);
                } else {
                    dayView.setTextColor(Color.BLACK);
                }
            } else {
             dayView.setTextColor(Color.BLACK);
            }
        }

        if(dayString.get(position).equals(selectedDateString)) {
            setSelected(v);
            previousView = v;
        } else {
            // A recycled cell that is not the selected date has its background cleared, so it does
            // not keep an old selection circle.
            v.findViewById(R.id.date).setBackgroundResource(android.R.color.transparent);
        }
        dayView.setText(day);

        String itemValue = dayString.get(position);

        if (itemValue.length() == 1)
            itemValue = "0" + itemValue;
       ImageView imageView = v.findViewById(R.id.date_icon);
  imageView.setVisibility(View.VISIBLE);
        Globals.log(this,"date : "+itemValue);
        Globals.log(this,"items : "+items);
        // show icon if date is not empty and it exists in the items array
        if (itemValue.length() > 0 && items != null && items.contains(itemValue)) {
            imageView.setVisibility(View.VISIBLE);

        } else {
            imageView.setVisibility(View.INVISIBLE);
        }


        return v;
    }

    private void disableDate(TextView dayView) {
        dayView.setTextColor(Color.parseColor("#aaaaaa"));
        dayView.setClickable(false);
        dayView.setFocusable(false);
    }

    /**
     * Restores the transparent background and black text on the last selected cell before marking
     * the new one, so only one cell carries the circle and white text.
     */
    public void setSelected(View view) {
        if(previousView != null) {        previousView.findViewById(R.id.date).setBackgroundResource(android.R.color.transparent);
            ((TextView) previousView.findViewById(R.id.date)).setTextColor(Color.BLACK);

        }

        previousView = view;
        view.findViewById(R.id.date).setBackgroundResource(R.drawable.calender_cel_selected_circular);
        ((TextView) view.findViewById(R.id.date)).setTextColor(Color.WHITE);


    }



    public void refreshDays() {
        items.clear();
        dayString.clear();
        Locale.setDefault(Locale.US);
        pmonth = (GregorianCalendar) month.clone();

        // firstDay - 1 is the number of previous-month cells shown before the 1st in a
        // Sunday-first row.
        firstDay = month.get(GregorianCalendar.DAY_OF_WEEK);

        // For example, a 31-day month starting on a Friday touches six Sunday-first weeks, which
        // gives 42 cells.
        maxWeeknumber = month.getActualMaximum(GregorianCalendar.WEEK_OF_MONTH);
        mnthlength = maxWeeknumber * 7;
        maxP = getMaxP();
        // If the 1st is a Wednesday (firstDay 4) and the previous month has 30 days, calMaxP is 27
        // and the grid opens with days 28, 29 and 30. If the 1st is a Sunday, day maxP + 1 rolls
        // over to the 1st itself.
        calMaxP = maxP - (firstDay - 1);

        pmonthmaxset = (GregorianCalendar) pmonth.clone();

        pmonthmaxset.set(GregorianCalendar.DAY_OF_MONTH, calMaxP + 1);

        // Each pass formats the date and then advances one day, so the list runs through
        // consecutive dates across month ends.
        for (int n = 0; n < mnthlength; n++) {

            itemvalue = df.format(pmonthmaxset.getTime());
            pmonthmaxset.add(GregorianCalendar.DATE, 1);
            dayString.add(itemvalue);
        }
    }

    /**
     * Moves pmonth to the previous month and returns that month's length; January wraps to the
     * last month of the year before. pmonth is a clone on day 1, so changing its month cannot
     * spill into another month.
     */
    private int getMaxP() {
        int maxP;
        if (month.get(GregorianCalendar.MONTH) == month.getActualMinimum(GregorianCalendar.MONTH)) {
            pmonth.set((month.get(GregorianCalendar.YEAR) - 1),
                    month.getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            pmonth.set(GregorianCalendar.MONTH,
                    month.get(GregorianCalendar.MONTH) - 1);
        }
        maxP = pmonth.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);

        return maxP;
    }

}
