/*
 * On finger lift inside the tip view's rectangle from the origin to (dismissX, dismissY),
 * dismisses the hint and runs the title bar's read button action. Always returns false so the
 * touch continues on to other handlers.
 */
package com.orange.browser;

import android.view.MotionEvent;
import android.view.View;

class EfficientReadTouchListener implements View.OnTouchListener
{
     final EfficientReadTip tip;

	EfficientReadTouchListener( EfficientReadTip tip)
	{
		super();
		this.tip = tip;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		int action = event.getAction();
		if (MotionEvent.ACTION_UP == action)
		{
			float x = event.getX();
			float y = event.getY();
			// Bounds are strict: a lift exactly at x 0 or x dismissX does nothing.
			if (x > 0 && x < tip.dismissX && y > 0 && y < tip.dismissY)
			{
				tip.dismiss();
				tip.owner.host.getUi().getTitleBar().onReadButtonClick();
			}
		}
		return false;
	}
}
