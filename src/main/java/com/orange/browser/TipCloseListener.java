/*
 * Close-button handler that dismisses its hint, which also records it as seen.
 */
package com.orange.browser;

import android.view.View;

class TipCloseListener implements View.OnClickListener
{
	final BaseTip tip;

	TipCloseListener(BaseTip tip)
	{
	 
		this.tip = tip;
	}

	@Override
	public void onClick(View v)
	{
		tip.dismiss();

	}
}
