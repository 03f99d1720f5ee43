/*
 * Fragment whose view is the inflated login layout, passed through initViews before it is
 * returned.
 */
package com.orange.cygnus.reading.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.orange.cygnus.reading.LayoutIds;

public class LoginFragment extends Fragment {
	
	private void initViews(View v) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Inflated without a parent, so nothing is attached here; the fragment manager adds the
		// returned view to the container.
		View v = inflater.inflate(LayoutIds.fragment_login, null);
		initViews(v);
		
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
}
