/*
 * Turns seek bar progress into a font size on the adjustment view's settings by mapping progress
 * 0..max linearly onto the settings' min..max range.
 */
package com.orange.cygnus.reading.ui;

import android.widget.SeekBar;

class FontSizeChangeListener implements SeekBar.OnSeekBarChangeListener {

	final ReadingFontSizeAdjustment adjustment;
	
	FontSizeChangeListener(ReadingFontSizeAdjustment adjustment) {
		this.adjustment = adjustment;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (this.adjustment.settings == null) {
			return;
		}
		
		final int minFontSize = this.adjustment.settings.getMinFontSize();
		final int maxFontSize = this.adjustment.settings.getMaxFontSize();
		final int max = this.adjustment.seekBar.getMax();
		if (max <= 0) {
			return;
		}
		
		// With min 10, max 25 and a bar max of 15 the step is 1.0, so progress 7 gives 17;
		// programmatic setProgress lands here too, since fromUser is ignored.
		final float step = (maxFontSize - minFontSize) / (float)max;
		
		int fontSize = minFontSize + Math.round(step * progress);
		this.adjustment.settings.setFontSize(fontSize);
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}
	
}
