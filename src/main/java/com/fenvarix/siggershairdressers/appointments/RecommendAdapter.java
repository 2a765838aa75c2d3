/*
 * Lists RecomBean items, each row showing the item text and a checked or unchecked icon. Only
 * lstatus "1" shows as checked when a row is drawn. Tapping a row flips the icon and writes the
 * new state into ApptInfo.recomitemsList at the same position, while the tap reads the current
 * state from this adapter's items. Rows are inflated fresh each time and never reused.
 */
package com.fenvarix.siggershairdressers.appointments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvarix.siggershairdressers.R;

import java.util.ArrayList;

public class  RecommendAdapter extends BaseAdapter {
	
	Context con;
	LayoutInflater inflater;
	
	ImageView check;
	
	ArrayList<RecomBean> items = new ArrayList<RecomBean>();

	public RecommendAdapter(Context con,ArrayList<RecomBean> itms){
		this.con=con;
		// Keeps the caller's list reference and replaces the empty default list, so later changes
		// to that list show up here.
		this.items=itms;
		inflater = LayoutInflater.from(con);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		// getItem and getItemId give no per-row data: null and 0 for every position.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	public View getView(final int position, View arg1, ViewGroup arg2) {
		View row = inflater.inflate(R.layout.recomadapter, null);
		
		TextView tv=	 (TextView)row.findViewById(R.id.date);
		
		tv.setText(items.get(position).item);
		// A row drawn again, e.g. after scrolling, shows the item's stored state.
		((ImageView) row.findViewById(R.id.check)).setImageResource(items.get(position).lstatus.equals("1") ? R.drawable.checknew : R.drawable.unchecknew);
		row.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView check =(ImageView)v.findViewById(R.id.check);
				
				// Only "0" switches to checked. Any other value, including "1", switches to "0".
				// The new state goes to ApptInfo.recomitemsList, not to items.
				if(items.get(position).lstatus.equals("0")){
					check.setImageResource(R.drawable.checknew);
					ApptInfo.recomitemsList.get(position).lstatus="1";
				}
				else{
					ApptInfo.recomitemsList.get(position).lstatus="0";
					check.setImageResource(R.drawable.unchecknew);
				}
			}
		});
		

		return row;
	}

	

}
