/*
 * Settings observer that swaps the reading-mode toolbar icons between day and night drawables when
 * night mode changes. Each of the five buttons is updated only if it exists. Font adjustment and
 * font size changes need no icon work.
 */
package com.orange.cygnus.reading.activity;

import com.orange.cygnus.reading.DrawableIds;
import com.orange.cygnus.reading.ui.ReadingSettings;
import com.orange.cygnus.reading.ui.ReadingSettingsObserver;

class ReadingModeIconUpdater extends ReadingSettingsObserver {
	
	final ReadingModeHostActivity activity;
	
	ReadingModeIconUpdater(ReadingModeHostActivity activity) {
		super();
		
		this.activity = activity;
	}

	@Override
	protected void onNightModeChanged(ReadingSettings settings,
			boolean nightMode) {
		// For example, nightMode true gives the list button ic_read_list_night, and false gives
		// ic_read_list_day.
		if (activity.listButton != null) {
			activity.listButton.setImageResource(nightMode ? DrawableIds.ic_read_list_night : DrawableIds.ic_read_list_day);
		}
		if (activity.fontSizeButton != null) {
			activity.fontSizeButton.setImageResource(nightMode ? DrawableIds.ic_font_size_night : DrawableIds.ic_font_size_day);
		}
		if (activity.dayNightButton != null) {
			activity.dayNightButton.setImageResource(nightMode ? DrawableIds.ic_mode_night : DrawableIds.ic_mode_day);
		}
		if (activity.shareButton != null) {
			activity.shareButton.setImageResource(nightMode ? DrawableIds.ic_share_night : DrawableIds.ic_share_day);
		}
		if (activity.exitButton != null) {
			activity.exitButton.setImageResource(nightMode ? DrawableIds.ic_exit_night : DrawableIds.ic_exit_day);
		}
	}

	@Override
	protected void onFontAdjustmentChanged(ReadingSettings newSettings,
			boolean fontAdjustment) {
		// do nothing
	}

	@Override
	protected void onFontSizeChanged(ReadingSettings newSettings, int newFontsize) {
		// do nothing
	}

}
