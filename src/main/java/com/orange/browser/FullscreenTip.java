/*
 * Fullscreen-browsing hint: a BaseTip window overlay whose layout createLayoutParams marks
 * fullscreen. Once shown, its touches go to FullscreenCloseListener bound to the host window,
 * which dismisses it on leaving fullscreen.
 */
package com.orange.browser;

import android.content.Context;
import android.view.ViewGroup;

class FullscreenTip extends BaseTip
{

	/**
	 * 全屏浏览的操作引导
	 * @param context
	 * @param container
	 */
	public FullscreenTip(TipManager owner, Context context, ViewGroup container)
	{
		super(owner, context, R.layout.tip_fullscreen, container, TipManager.SHOW_FULLSCREEN_TIP);
	}

	@Override
	public void show()
	{
		super.show();
		if (visible)
		{
			tipView.setOnTouchListener(new FullscreenCloseListener(this, context, owner.host));
			LogUtil.d("touch", "BrowserAssociatedHelp set help CloseFullscreenListener  ");
		}
	}
}
