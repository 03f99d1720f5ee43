/*
 * When FullscreenTouchListener reports leaving fullscreen, dismisses the fullscreen hint and then
 * asks TipManager to show the reading hint if the current page qualifies.
 */
package com.orange.browser;

import android.content.Context;

class FullscreenCloseListener extends FullscreenTouchListener
{
	final FullscreenTip tip;

	FullscreenCloseListener(FullscreenTip tip, Context context, final BrowserWindow window)
	{
		super(context, window);
		this.tip = tip;
	}

	@Override
	protected void onQuitFullscreen()
	{
		LogUtil.d("touch", "BrowserAssociatedHelp.CloseFullscreenListener.onQuitFullscreen()");
		tip.dismiss();
		tip.owner.showEfficientReadTipIfNeeded();
	}

}
