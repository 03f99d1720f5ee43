/*
 * Keeps the font size adjustment view in step with its settings: a font size change moves the seek
 * bar, a night mode change reapplies the day or night artwork, and a font adjustment mode change
 * is ignored.
 */
package com.orange.cygnus.reading.ui;

class FontSizeSettingsObserver extends ReadingSettingsObserver {

	final ReadingFontSizeAdjustment adjustment;
	
	FontSizeSettingsObserver(ReadingFontSizeAdjustment adjustment) {
		this.adjustment = adjustment;
	}

	@Override
	protected void onFontSizeChanged(ReadingSettings settings, int fontSize) {
		if (this.adjustment.settings == null || 
				fontSize == this.adjustment.settings.getFontSize()) {
			return;
		}
		
		this.adjustment.syncProgressWithSettings();
	}

	@Override
	protected void onNightModeChanged(ReadingSettings settings,
			boolean nightMode) {
		this.adjustment.applyTheme(nightMode);
	}

	@Override
	protected void onFontAdjustmentChanged(ReadingSettings settings,
			boolean fontAdjustment) {
		
	}

	
}
