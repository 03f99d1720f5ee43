/*
 * The articles help overlay: a full-screen window with its own background drawable and the
 * articles help layout as content. Its layout params add FLAG_FULLSCREEN, which BaseHelp already
 * sets, so they equal the base params.
 */
package com.orange.cygnus.reading.ui.help;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.orange.cygnus.reading.DrawableIds;
import com.orange.cygnus.reading.LayoutIds;

public class ReadingArticlesHelp extends BaseHelp {

	public ReadingArticlesHelp(Context context) {
		this(context, null);
	}

	public ReadingArticlesHelp(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ReadingArticlesHelp(Context context, AttributeSet attrs, int defStyle) {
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
	protected int getBackgroundRes() {
		// Called from BaseHelp's constructor before this class's fields or constructor body are
		// set up, so it must return a constant.
		return DrawableIds.help_articles_bg;
	}

	@Override
	public View createContentView() {
		// Inflated with no parent because BaseHelp adds it to its content container. It runs
		// during BaseHelp's constructor, after the inherited context field has been set.
		return LayoutInflater.from(context).inflate(LayoutIds.help_reading_articles, null);
	}

}
