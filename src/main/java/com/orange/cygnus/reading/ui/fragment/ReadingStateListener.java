/*
 * Pushes reading-setting changes onto the reading fragment's views. Font size and night mode are
 * applied to its web view. Night mode also restyles the host page's primary, secondary and
 * tertiary views. Font adjustment shows or hides the spacer view.
 */
package com.orange.cygnus.reading.ui.fragment;

import android.view.View;

import com.orange.cygnus.reading.ui.ReadingPageView;
import com.orange.cygnus.reading.ui.ReadingSettings;
import com.orange.cygnus.reading.ui.ReadingSettingsObserver;

class ReadingStateListener extends ReadingSettingsObserver {

	final ReadingModeFragment readingFragment;
	
	ReadingStateListener(ReadingModeFragment fragment) {
		super();
		
		readingFragment = fragment;
	}
	
	@Override
	protected void onFontSizeChanged(ReadingSettings settings, int fontSize) {
		if (settings != null) {
			ReadingSettings.applyFontSize(readingFragment.webView, settings);
		}
	}

	@Override
	protected void onNightModeChanged(ReadingSettings settings, boolean night) {
		// A null settings object applies nothing, to the web view or to the host's views.
		if (settings == null) {
			return;
		}
		
		ReadingSettings.applyWebClass(readingFragment.webView, settings);

		ReadingPageView activityHost = readingFragment.getActivityHost();
		ReadingSettings.applyBackground(activityHost.getPrimaryView(), settings);
		ReadingSettings.applyBackgroundDrawable(activityHost.getSecondaryView(), settings);
		ReadingSettings.applyLineDrawable(activityHost.getTertiaryView(), settings);
	}

	@Override
	protected void onFontAdjustmentChanged(ReadingSettings settings, boolean adjust) {
		if (readingFragment.spacerView != null) {
			// GONE rather than INVISIBLE, so the spacer takes no room when font adjustment is off.
			readingFragment.spacerView.setVisibility(adjust ? View.VISIBLE : View.GONE);
		}
	}
	
	

}
