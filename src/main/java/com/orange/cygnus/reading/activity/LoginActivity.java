/*
 * Shows the activity_login layout in a FragmentActivity, calling setupLogin from onCreate right
 * after the layout is inflated.
 */
package com.orange.cygnus.reading.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.orange.cygnus.reading.LayoutIds;

public class LoginActivity extends FragmentActivity {
	private void setupLogin() {
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_login);
		
		setupLogin();
	}
}
