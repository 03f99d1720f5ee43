package com.orange.cygnus.reading.ui;

import android.view.View;

/**
 * A reading page exposing three views, its settings, its current url and refresh hooks.
 */
public interface ReadingPageView {
	
	public View getPrimaryView();
	
	public View getSecondaryView();
	
	public View getTertiaryView();
	
	public ReadingSettings getSettings();
	
	public String getCurrentUrl();
	
	public void refreshContent();
	
	public void updateItem(long id, String title);

}
