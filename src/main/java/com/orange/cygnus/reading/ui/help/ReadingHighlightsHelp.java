/*
 * The highlights help overlay: a full-screen window with the base help background and the
 * highlights help layout as content.
 */
package com.orange.cygnus.reading.ui.help;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.orange.cygnus.reading.LayoutIds;

public class ReadingHighlightsHelp extends BaseHelp {

	public ReadingHighlightsHelp(Context context) {
		this(context, null);
	}

	public ReadingHighlightsHelp(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ReadingHighlightsHelp(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setupViews();
	}

	private void setupViews() {

	}

	@Override
	protected WindowManager.LayoutParams createLayoutParams() {
		WindowManager.LayoutParams lp = super.createLayoutParams();
		if (lp != null) {
			lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		}

		return lp;
	}

	@Override
	public View createContentView() {
		// Runs during BaseHelp's constructor, before this class's constructor body. It uses only
		// the inherited context, which BaseHelp sets before calling it.
		return LayoutInflater.from(context).inflate(LayoutIds.help_reading_highlights, null);
	}

}
