/*
 * A deprecated reading-mode host that sets the reading-mode layout and reads the current URL from
 * the ReadingModeFragment in rmode_fragment; updateItem and refreshContent do nothing.
 */
package com.orange.cygnus.reading.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.orange.cygnus.reading.LayoutIds;
import com.orange.cygnus.reading.ViewIds;
import com.orange.cygnus.reading.ui.fragment.ReadingModeFragment;

@Deprecated
public class ReadingModeActivity extends ReadingModeHostActivity {

	private void initViews() {
	}
	
	@Override
	public void updateItem(long itemId, String url) {
	}

	/**
	 * Returns null when no fragment is attached to rmode_fragment or the one attached is of
	 * another type.
	 */
	@Override
	public String getCurrentUrl() {
		Fragment f = getSupportFragmentManager().findFragmentById(ViewIds.rmode_fragment);
		if (f instanceof ReadingModeFragment == false) {
			return null;
		}
		
		return ((ReadingModeFragment) f).getUrl();
	}

    @Override
	public void refreshContent() {
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(LayoutIds.activity_reading_mode);
		
		initViews();
	}

}
