/*
 * Adapts java.util.Observer to ReadingSettings: it decodes the Integer code sent with each
 * notification and calls the matching typed callback with the current value read back from the
 * observable.
 */
package com.orange.cygnus.reading.ui;

import java.util.Observable;
import java.util.Observer;

public abstract class ReadingSettingsObserver implements Observer {
	
	protected abstract void onFontSizeChanged(ReadingSettings settings, int fontSize);
	protected abstract void onNightModeChanged(ReadingSettings settings, boolean nightMode);
	protected abstract void onFontAdjustmentChanged(ReadingSettings settings, boolean fontAdjustment);

	@Override
	public void update(Observable observable, Object data) {
		// Ignores notifications from other observables or without an Integer code, as well as
		// codes other than 1, 2 and 3.
		if (!(observable instanceof ReadingSettings) || !(data instanceof Integer)) {
			return;
		}
		
		final ReadingSettings settings = (ReadingSettings) observable;
		final int code = (Integer) data;
		
		// 1: font size, 2: night mode, 3: font adjustment mode
		if (code == 1) {
			onFontSizeChanged(settings, settings.getFontSize());
		} else if (code == 2) {
			onNightModeChanged(settings, settings.isNightMode());
		} else if (code == 3) {
			onFontAdjustmentChanged(settings, settings.isFontAdjustmentMode());
		}
	}

}
