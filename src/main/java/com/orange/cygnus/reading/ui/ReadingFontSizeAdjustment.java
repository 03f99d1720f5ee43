/*
 * Compound view with decrease and increase buttons and a seek bar for choosing the reading font
 * size, bound to a ReadingSettings instance. The seek bar's listener writes the chosen size into
 * the settings. A settings observer, added on attach and removed on detach, moves the bar back and
 * swaps the day or night artwork. setSettings must be called before the view is attached, or that
 * observer is never registered.
 */
package com.orange.cygnus.reading.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.orange.cygnus.reading.DrawableIds;
import com.orange.cygnus.reading.LayoutIds;
import com.orange.cygnus.reading.ViewIds;

public class ReadingFontSizeAdjustment extends FrameLayout {

	/**
	 * Package-visible because the listener and the observer read it directly; it stays null until
	 * setSettings receives a non-null value.
	 */
	ReadingSettings settings;

	private ImageView decreaseButton;
	private ImageView increaseButton;
	SeekBar seekBar;

	/**
	 * One observer instance per view, so the object removed on detach is the same one that was
	 * added on attach.
	 */
	private ReadingSettingsObserver settingsObserver = 
			new FontSizeSettingsObserver(this);

	public ReadingFontSizeAdjustment(Context context) {
		this(context, null);
	}

	public ReadingFontSizeAdjustment(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(getContext()).inflate(
				LayoutIds.font_size_adjustment, this);

		bindViews();
	}
	
	void applyTheme(boolean nightMode) {
		if (decreaseButton != null) {
			decreaseButton.setImageResource(
					nightMode 
					? DrawableIds.ic_fs_dec_night_normal
					: DrawableIds.ic_fs_dec_day_normal); 
		}
		
		if (increaseButton != null) {
			increaseButton.setImageResource(
					nightMode 
					? DrawableIds.ic_fs_inc_night_normal
					: DrawableIds.ic_fs_inc_day_normal); 
		}
		
		if (this.seekBar != null && getResources() != null) {
			final Drawable thumb = 
					getResources().getDrawable(
							nightMode 
							? DrawableIds.seek_thumb_night
							: DrawableIds.seek_thumb_day);
			// The thumb is replaced before the progress drawable, and the bar is laid out and
			// redrawn again so the new artwork shows at once.
			this.seekBar.setThumb(thumb);
			
			final Drawable progress = 
					getResources().getDrawable(
							nightMode
							? DrawableIds.seek_progress_night
							: DrawableIds.seek_progress_day);
			this.seekBar.setProgressDrawable(progress);
			this.seekBar.requestLayout();
			this.seekBar.postInvalidate();
			
			// Gives the new progress drawable this view's current drawable state, so pressed or
			// focused appearance matches the view.
			progress.setState(this.getDrawableState());
		}
	}

	private void bindViews() {
		decreaseButton = 
				(ImageView) findViewById(ViewIds.fs_adj_dec_btn);

		increaseButton = 
				(ImageView) findViewById(ViewIds.fs_adj_inc_btn);
		
		seekBar = (SeekBar) findViewById(ViewIds.fs_adj_seek);
		if (seekBar != null) {
			seekBar.setOnSeekBarChangeListener(new FontSizeChangeListener(this));
		}
	}

	public void syncProgressWithSettings() {
		if (this.seekBar == null || this.settings == null) {
			return;
		}
		
		final int minFontSize = this.settings.getMinFontSize();
		final int maxFontSize = this.settings.getMaxFontSize();
		final int max = this.seekBar.getMax();
		if (max <= 0) {
			return;
		}
		
		final int fontSize = this.settings.getFontSize();
		final float step = (maxFontSize - minFontSize) / (float)max;

		// Inverse of the listener's mapping: with min 10, max 25 and bar max 15 the step is 1.0,
		// so font size 18 gives progress 8.
		int progress = Math.round((fontSize - minFontSize) / step);				
		
		this.seekBar.setProgress(progress);
	}

	public void setSettings(ReadingSettings settings) {
		// A null argument is ignored and the previous settings stay; the observer is not added
		// here, only in onAttachedToWindow.
		if (settings == null) {
			return;
		}

		this.settings = settings;

		this.syncProgressWithSettings();
	}

	public void refresh() {
		syncProgressWithSettings();
		
		if (settings != null) {
			applyTheme(settings.isNightMode());

			// This only ever makes the view visible; it is not hidden here when font adjustment
			// mode is off.
			if (settings.isFontAdjustmentMode()) {
				setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (this.settings != null) {
			this.settings.addObserver(settingsObserver);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		if (this.settings != null) {
			this.settings.deleteObserver(settingsObserver);
		}
	}

}
