/*
 * Efficient-reading hint shown as a window overlay by BaseTip. dismissX and dismissY are pixel
 * sizes from dimension resources; together they bound the top-left tap region that closes the hint
 * and triggers reading.
 */
package com.orange.browser;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

class EfficientReadTip extends BaseTip
{
	float dismissX;
	float dismissY;

	/**
	 * 高效阅读的操作引导
	 * @param context
	 * @param container
	 */
	public EfficientReadTip(TipManager owner, Context context, ViewGroup container)
	{
		super(owner, context, R.layout.tip_efficient_read, container, TipManager.SHOW_EFFICIENT_READ_TIP);
		Resources res = context.getResources();
		dismissX = res.getDimension(R.dimen.help_guide_read_dismiss_x);
		dismissY = res.getDimension(R.dimen.help_guide_read_dismiss_y);
	}

	@Override
	public void show()
	{
		super.show();
		// If visible is false, super.show did nothing and tipView may be null, so the listener is
		// attached only after a real show.
		if (visible)
		{
			tipView.setOnTouchListener(new EfficientReadTouchListener(EfficientReadTip.this));
		}

	}
}
