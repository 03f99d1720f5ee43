/*
 * Feeds a dropdown list of FilterObject entries and renders each as a localized label followed by
 * its count in parentheses. getView and getDropDownView inflate different layouts, but both hand
 * the row to bindView, which treats the inflated root as a TextView. Entries come from
 * loadDefaultFilters, which sets keys 3 and 1 with zero counts, or from setFilters, which replaces
 * the whole list.
 */
package com.orange.cygnus.reading.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.orange.cygnus.reading.LayoutIds;
import com.orange.cygnus.reading.ResourceIds;
import com.orange.cygnus.reading.ui.object.FilterObject;

import java.util.List;

public class FilterAdapter extends ArrayAdapter<FilterObject> {

	public FilterAdapter(Context context) {
		// Resource id 0 is passed because rows are inflated by hand in getView and
		// getDropDownView, not by ArrayAdapter.
		super(context, 0);
	}
	
	private View bindView(int position, View convertView, ViewGroup parent) {
		FilterObject filterObj = getItem(position);
		// A missing view or item returns the view unchanged, so the row keeps whatever text it
		// showed before.
		if (convertView == null || filterObj == null) {
			return convertView;
		}
		
		final int filterKey = filterObj.getFilterKey();
		final int filterCount = filterObj.getCount();
		
		// filter key 3: all items, 1: unread items
		String label = "";
		// Key 3 with count 12 gives the "all" label followed by " (12)"; any key other than 3 or 1
		// leaves the label empty, giving text such as " (5)".
		if (filterKey == 3) {
			label = getContext().getString(ResourceIds.filter_label_all);
		} else if (filterKey == 1) {
			label = getContext().getString(ResourceIds.filter_label_unread);
		}
		
		StringBuilder builder = new StringBuilder(label);
		builder.append(" (");
		builder.append(filterCount);
		builder.append(")");
		
		((TextView)convertView).setText(builder.toString());
		
		return convertView;
	}
	
	public void loadDefaultFilters() {
		this.clear();
		
		FilterObject filterAll = new FilterObject(getContext());
		filterAll.setFilterKey(3);
		filterAll.setCount(0);
		this.add(filterAll);
		
		FilterObject filterUnread = new FilterObject(getContext());
		filterUnread.setFilterKey(1);
		filterUnread.setCount(0);
		this.add(filterUnread);
	}

	public void setFilters(List<FilterObject> filters) {
		this.clear();
		
		if (filters != null) {
			for (FilterObject filter: filters) {
				this.add(filter);
			}
		}
	}

	@Override
	public View getDropDownView(int position, View convertView,
			ViewGroup parent) {
		// A recycled view that is not a TextView is discarded and a fresh row is inflated, because
		// bindView casts the view to TextView.
		if (!(convertView instanceof TextView)) {
			convertView = LayoutInflater.from(getContext()).inflate(LayoutIds.filter_dropdown_item, null);
		}
		
		return bindView(position, convertView, parent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (!(convertView instanceof TextView)) {
			convertView = LayoutInflater.from(getContext()).inflate(LayoutIds.filter_item, null);
		}
		
		return bindView(position, convertView, parent);
	}

}
