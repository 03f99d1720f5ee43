/*
 * Posted by FontSizeSeekBar after a delay; when run, it sends a view-selected accessibility event
 * from that seek bar.
 */
package com.orange.cygnus.reading.ui;

import android.view.accessibility.AccessibilityEvent;

class SeekBarAccessibilityRunnable implements Runnable {
	final FontSizeSeekBar seekBar;

	SeekBarAccessibilityRunnable(FontSizeSeekBar seekBar) {
		this.seekBar = seekBar;
	}

	@Override
	public void run() {
		seekBar.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
	}
}
