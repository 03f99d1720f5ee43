/*
 * Hides the fragment's prompt for the original page as soon as a drag on the web view moves
 * vertically further than the touch slop. It then removes itself from the web view, so it hides
 * the prompt at most once per install.
 */
package com.orange.cygnus.reading.ui.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

class ScrollDismissTouchListener implements View.OnTouchListener {

	private float lastTouchY;
	
	final ReadingModeFragment readingFragment;
	
	ScrollDismissTouchListener(ReadingModeFragment fragment) {
		readingFragment = fragment;
	}
	
	/**
	 * Removes this listener from the web view, plays the push-down animation on the prompt, hides
	 * it, clears promptShown and returns false.
	 */
	public boolean hideView() {
		readingFragment.webView.setOnTouchListener(null);   				  
		readingFragment.origPagePrompt.startAnimation(readingFragment.pushDownOut);
		readingFragment.origPagePrompt.setVisibility(View.GONE);
		readingFragment.promptShown = false;
		
		return false;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int what = event.getAction();

		float y = event.getY();
		float dy = 0;

		switch(what) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = y;
			break;

		case MotionEvent.ACTION_MOVE:
			dy = y - lastTouchY;
			// Example: with a slop of 16 pixels, a move of 16.9 truncates to 16 and keeps the
			// prompt, while a move of 17 hides it.
			boolean needsHide = ((int) Math.abs(dy) > ViewConfiguration.getTouchSlop());
			if (needsHide) {
				hideView();
			}
			
			break;
		}
		
		// Always returns false, so the web view still handles every touch and scrolls.
		return false;
	}

}
