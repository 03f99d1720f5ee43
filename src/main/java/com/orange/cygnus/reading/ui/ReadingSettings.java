/*
 * Holds the reading view's night mode, font size and font adjustment mode, and announces each
 * effective change to java.util.Observable observers with an Integer code: 1 for font size, 2 for
 * night mode, 3 for font adjustment mode. Static apply helpers push the current state onto views
 * and WebViews as background colors, drawables, a default font size or a CSS class. Only font size
 * is persisted to shared preferences, while all three values round-trip through a Bundle for
 * instance state.
 */
package com.orange.cygnus.reading.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.orange.cygnus.reading.ColorRes;
import com.orange.cygnus.reading.DrawableIds;

import java.util.Observable;

public class ReadingSettings extends Observable {

	/**
	 * Starts in night mode, although restoreFromBundle falls back to day when the key is absent.
	 */
	private boolean nightMode = true;
	private int fontSize;
	
	private boolean fontAdjustmentMode = false;
	
	public ReadingSettings() {
		// Sets the field from 0 to 18 through setFontSize, which also notifies; no observer can be
		// registered yet at this point.
		setFontSize(18);
	}

	private static int getBackgroundColor(Context context, final ReadingSettings settings) {
		if (context == null || settings == null) {
			// Returns transparent instead of failing when the context, settings or resources are
			// missing.
			return Color.TRANSPARENT;
		}
		
		Resources res = context.getResources();
		if (res == null) {
			return Color.TRANSPARENT;
		}
		
		return settings.isNightMode() 
				? res.getColor(ColorRes.night_background)
				: res.getColor(ColorRes.day_background);
	}
	
	public static void applyBackground(View view, final ReadingSettings settings) {
		if (view == null || settings == null) {
			return;
		}
		
		view.setBackgroundColor(getBackgroundColor(view.getContext(), settings));
	}
	
	public static void applyFontSize(WebView webview, final ReadingSettings settings) {
		if (webview == null || settings == null) {
			return;
		}

		webview.getSettings().setDefaultFontSize(settings.getFontSize());
	}
	
	private static Drawable getBackgroundDrawable(Context context, final ReadingSettings settings) {
		if (context == null || settings == null) {
			return null;
		}
		
		Resources res = context.getResources();
		if (res == null) {
			return null;
		}
		
		return settings.isNightMode() 
				? res.getDrawable(DrawableIds.reading_mode_bg_night)
				: res.getDrawable(DrawableIds.reading_mode_bg_day);
	}
	
	public static void applyBackgroundDrawable(View view, final ReadingSettings settings) {
		if (view == null || settings == null) {
			return;
		}
		
		view.setBackgroundDrawable(getBackgroundDrawable(view.getContext(), settings));
	}
	
	private static String getNightClass(boolean nightMode) {
		// Day mode yields an empty class name, which clears any class on the element.
		return (nightMode ? "night" : "");
	}
	
	public static void applyWebClass(WebView webview, final ReadingSettings settings) {
		if (webview == null || settings == null) {
			return;
		}
		
		// Runs a javascript: URL in the page that sets the className of the element with id
		// "less"; the look of the night class is up to the page's own stylesheet.
		webview.loadUrl(
				String.format("javascript:document.getElementById(\"%s\").className=\"%s\";", 
						"less",
						getNightClass(settings.isNightMode())));
	}
	
	private static Drawable getLineDrawable(Context context, final ReadingSettings settings) {
		if (context == null || settings == null) {
			return null;
		}
		
		Resources res = context.getResources();
		if (res == null) {
			return null;
		}
		
		return settings.isNightMode() 
				? res.getDrawable(DrawableIds.line_night)
				: res.getDrawable(DrawableIds.line_day);
	}
	
	public static void applyLineDrawable(View view, final ReadingSettings settings) {
		if (view == null || settings == null) {
			return;
		}
		
		view.setBackgroundDrawable(getLineDrawable(view.getContext(), settings));
	}
	
	public int getFontSize() {
		return fontSize;
	}
	
	public void setFontSize(int fontSize) {
		// Notifies only on a real change; setChanged must come first, or
		// Observable.notifyObservers does nothing.
		if (this.fontSize != fontSize) {
			this.fontSize = fontSize;
			
			setChanged();
			notifyObservers(Integer.valueOf(1));
		}
	}

	public void loadPreferences(Context context) {
		if (context == null) {
			return;
		}
		
		// Uses the same preference file and key as savePreferences; a missing key falls back to
		// 18.
		SharedPreferences pref = 
				context.getSharedPreferences(
						"com.orange.cygnus.reading.rconfig.pref", 
						Context.MODE_PRIVATE);
		if (pref == null) {
			return;
		}
		
		setFontSize(pref.getInt(
				"reading-config-font-size", 18));
	}
	
	public void saveToBundle(Bundle outState) {
		if (outState == null) {
			return;
		}
		
		// These keys must match the ones read in restoreFromBundle.
		outState.putBoolean("reading_config.night_mode", this.isNightMode());
		outState.putInt("reading_config.font_size", this.getFontSize());
		outState.putBoolean("reading_config.font_adjustment_mode", this.isFontAdjustmentMode());
	}

	public void setNightMode(boolean nightMode) {
		updateNightMode(nightMode, false);
	}
	
	public void updateNightMode(boolean nightMode, boolean forceUpdate) {
		// forceUpdate notifies even when the value is unchanged, which lets restoreFromBundle make
		// observers hear the restored state.
		if (forceUpdate || this.nightMode != nightMode) {
			this.nightMode = nightMode;
			
			setChanged();
			notifyObservers(Integer.valueOf(2));
		}
	}

	/**
	 * Fixed range of 10 to 25, used by the seek bar mapping in the font size view.
	 */
	public int getMaxFontSize() {
		return 25;
	}
	
	public int getMinFontSize() {
		return 10;
	}

	public void savePreferences(Context context) {
		if (context == null) {
			return;
		}
		
		SharedPreferences pref = 
				context.getSharedPreferences(
						"com.orange.cygnus.reading.rconfig.pref", 
						Context.MODE_PRIVATE);
		if (pref == null) {
			return;
		}
		
		SharedPreferences.Editor prefEditor = pref.edit();
		if (prefEditor == null) {
			return;
		}
		
		prefEditor.putInt("reading-config-font-size", getFontSize());
		
		// commit writes synchronously on the calling thread.
		prefEditor.commit();
	}
	

	public void restoreFromBundle(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			return;
		}
		
		updateNightMode(
				savedInstanceState.getBoolean("reading_config.night_mode", false), 
				true);

		// Unlike the two modes, font size is not forced, so observers hear about it only if the
		// restored size differs from the current one.
		setFontSize(savedInstanceState.getInt(
				"reading_config.font_size", 18));
		
		updateFontAdjustmentMode(
				savedInstanceState.getBoolean("reading_config.font_adjustment_mode", false),
				true);
	}
	
	public void toggleNightMode() {
		setNightMode(!nightMode);
	}

	public boolean isNightMode() {
		return nightMode;
	}

	public void setFontAdjustmentMode(boolean fontAdjustmentMode) {
		updateFontAdjustmentMode(fontAdjustmentMode, false);
	}
	
	public void updateFontAdjustmentMode(boolean fontAdjustmentMode, boolean forceUpdate) {
		if (forceUpdate || this.fontAdjustmentMode != fontAdjustmentMode) {
			this.fontAdjustmentMode = fontAdjustmentMode;
			
			setChanged();
			notifyObservers(Integer.valueOf(3));
		}
	}

	public boolean isFontAdjustmentMode() {
		return fontAdjustmentMode;
	}

	@Override
	public String toString() {
		// Prints the class name, the identity hash in hex, the font size, and Day or Night; font
		// adjustment mode is left out.
		return String.format("%s(0x%08x): font(%d), mode(%s)", 
				getClass().getSimpleName(),
				Integer.valueOf(hashCode()),
				Integer.valueOf(fontSize), 
				(nightMode ? "Night" : "Day"));
	}
	
}
