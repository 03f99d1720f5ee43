package com.orange.browser;

import android.content.Context;

class FullscreenCloseListener extends FullscreenTouchListener
{
	final FullscreenTip tip;

	FullscreenCloseListener(FullscreenTip tip, Context context, final BrowserWindow mBrowserWindow)
	{
		super(context, mBrowserWindow);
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
