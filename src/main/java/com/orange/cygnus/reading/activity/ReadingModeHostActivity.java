/*
 * An abstract base for reading-mode screens that implements ReadingPageView around one shared
 * ReadingSettings and starts a full sync in onCreate. Subclasses set their layout in onCreate, and
 * views are looked up only later, in onPostCreate. There the settings are loaded from preferences,
 * replaced by any saved bundle state, and applied to the content root, the host root and the
 * separator line. The settings are written back to preferences in onPause and to the bundle in
 * onSaveInstanceState.
 */
package com.orange.cygnus.reading.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.orange.cygnus.reading.CygReadSyncService;
import com.orange.cygnus.reading.ViewIds;
import com.orange.cygnus.reading.ui.ReadingFontSizeAdjustment;
import com.orange.cygnus.reading.ui.ReadingPageView;
import com.orange.cygnus.reading.ui.ReadingSettings;
import com.orange.cygnus.reading.ui.ReadingSettingsObserver;

public abstract class ReadingModeHostActivity extends FragmentActivity implements ReadingPageView {

	ImageView listButton;
	ImageView fontSizeButton;
	ImageView dayNightButton;
	ImageView shareButton;
	ImageView exitButton;

	ReadingFontSizeAdjustment fontSizeAdjustment;

	/**
	 * One settings object shared by the font-size control, the icon observer and the background
	 * helpers.
	 */
	ReadingSettings readingModeState = new ReadingSettings();
	private ReadingSettingsObserver stateObserver = 
			new ReadingModeIconUpdater(this);

	/**
	 * The layout must contain the share and exit buttons, because these two are used without a
	 * null check; the other views are optional. The font-size control is bound to the same
	 * readingModeState instance.
	 */
	private void initViews() {
		listButton = (ImageView) findViewById(ViewIds.actbar_rmode_list_btn);
		if (listButton != null) {
		    listButton.setOnClickListener(new ReadingListOpenListener(this));
		}
		
		dayNightButton = (ImageView) findViewById(ViewIds.actbar_rmode_day_night_btn);
		if (dayNightButton != null) {
		    dayNightButton.setOnClickListener(new DayNightModeClickListener(this));
		}
		
		fontSizeButton = (ImageView) findViewById(ViewIds.actbar_rmode_font_size_btn);
		if (fontSizeButton != null) {
            fontSizeButton.setOnClickListener(new FontSizeClickListener(this));
		}
		
		shareButton = (ImageView) findViewById(ViewIds.actbar_rmode_share_btn);
        shareButton.setOnClickListener(new ShareLinkClickListener(this));
		
		exitButton = (ImageView) findViewById(ViewIds.actbar_rmode_exit_btn);
        exitButton.setOnClickListener(new ExitClickListener(this));
		
		fontSizeAdjustment = (ReadingFontSizeAdjustment) findViewById(ViewIds.actbar_rmode_font_size_adjustment);
		if (fontSizeAdjustment != null) {
			fontSizeAdjustment.setSettings(readingModeState);
		}
	}

	private void startFullSync() {
		Intent i = new Intent("com.orange.cygnus.reading.ACTION_SYNC");
		i.setClass(getApplicationContext(), CygReadSyncService.class);
		
		i.putExtra("com.orange.cygnus.reading.EXTRA_SYNC_NAME", 
				"full-sync-with-check");
		
		startService(i);
	}

	protected void onFeatureStarted(String feature) {}
	protected void onFeatureFinished(String feature) {}

	/**
	 * Disabling the day/night button also forces night mode off, so the screen cannot stay in
	 * night mode without the control to leave it.
	 */
	protected void setDayNightEnabled(boolean enabled) {
		if (dayNightButton != null) {
			dayNightButton.setEnabled(enabled);
		}
		
		if (enabled == false) {
			ReadingSettings readingModeState = getSettings();
			if (readingModeState != null) {
				readingModeState.setNightMode(false);
			}
		}
	}

	@Override
	public ReadingSettings getSettings() {
		return readingModeState;
	}

	@Override
	public View getPrimaryView() {
		return findViewById(android.R.id.content);
	}

	@Override
	public View getSecondaryView() {
		return findViewById(ViewIds.reading_host_root);
	}

	@Override
	public View getTertiaryView() {
		return findViewById(ViewIds.actbar_rmode_line_separator);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        startFullSync();
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		if (readingModeState != null) {
			readingModeState.savePreferences(this);
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// Preferences are loaded before the views are bound, so the font-size control starts from
		// the stored values.
		readingModeState.loadPreferences(this);
		
		initViews();
		
		readingModeState.addObserver(stateObserver);
		
		/*
		 * Restore from bundle has higher priority than
		 * preference
		 */
		if (savedInstanceState != null) {
			readingModeState.restoreFromBundle(savedInstanceState);
			
			if (fontSizeAdjustment != null) {
				fontSizeAdjustment.refresh();
			}
		} else {
			readingModeState.setNightMode(false);
		}

		// The primary view is the android.R.id.content root, so the background covers the whole
		// window content.
		ReadingSettings.applyBackground(getPrimaryView(), 
				readingModeState);

		ReadingSettings.applyBackgroundDrawable(getSecondaryView(), 
				readingModeState);

		ReadingSettings.applyLineDrawable(getTertiaryView(), 
				readingModeState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		if (readingModeState != null) {
			readingModeState.saveToBundle(outState);
		}
	}
}
