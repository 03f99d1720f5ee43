/*
 * Multi-step article-selection hint added into the container view rather than as a window. show
 * discards any earlier view and re-inflates, then setStep draws the current step: 0 shows
 * first-link text with a bulb image, 1 second-link text, anything higher the start-reading text
 * with the hand and sunlight views shown. After BaseTip.dismiss stores false under the shared key,
 * setStep draws nothing.
 */
package com.orange.browser;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SelectArticlesTip extends BaseTip
{
	 
	View handView;
	View sunlightView;
	TextView selectArticleText;
	RelativeLayout.LayoutParams containerParams;
	/**
	 * Lets setStep call inflateTipView repeatedly without adding the view twice; show clears it to
	 * force a fresh view.
	 */
	private boolean inflated = false;
	/**
	 * Kept so show, including the re-show from refresh after a configuration change, redraws the
	 * last step.
	 */
	private int step = 0;


	/**
	 * 新闻选择的操作引导
	 * @param context
	 * @param container
	 */
	public SelectArticlesTip(TipManager owner, Context context, ViewGroup container)
	{
		super(owner, context, R.layout.tip_select_articles, container, TipManager.SHOW_SELECT_ARTICLES_TIP);
	}

	private void showFirstStepText()
	{
		String lightChar = context.getString(R.string.light_seperator);
		Drawable bulb = context.getResources().getDrawable(R.drawable.bulb);
		bulb.setBounds(0, 0, bulb.getIntrinsicWidth(), bulb.getIntrinsicHeight());
		ImageSpan imageSpan = new ImageSpan(bulb, ImageSpan.ALIGN_BOTTOM);
		// The separator string is formatted into the text, then covered by the bulb image span; if
		// it sits at index 5 with length 1, the span covers 5 to 6.
		SpannableString text = new SpannableString(context.getString(R.string.help_select_first_link, lightChar));
		int start = text.toString().indexOf(lightChar);
		int end = start + lightChar.length();
		text.setSpan(imageSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		selectArticleText.setText(text);

	}

	private void inflateTipView()
	{
		if (!inflated)
		{
			LayoutInflater inflater = LayoutInflater.from(context);
			tipView = inflater.inflate(layoutRes, null);
			selectArticleText = (TextView) tipView.findViewById(R.id.select_article);
			handView = tipView.findViewById(R.id.hand);
			sunlightView = tipView.findViewById(R.id.sunlight);
			inflated = true;
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			Resources res = context.getResources();
			int offsetMeasureVertical = res.getDimensionPixelSize(R.dimen.help_offset_center_vertical);
			// Height is screen height minus the vertical offset, e.g. 1920 - 200 = 1720 pixels.
			containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dm.heightPixels - offsetMeasureVertical);
			container.addView(tipView, containerParams);
		}

	}

	@Override
	public void show()
	{
		if (visible)
		{
			if (tipView != null)
			{
				// Removed from the container directly because it was added there, not through
				// windowManager.
				container.removeView(tipView);
				tipView = null;
				selectArticleText = null;
				handView = null;
				sunlightView = null;
				inflated = false;
			}
			inflateTipView();
			setStep(step);
		}
	}

	public void setStep(int step)
	{
		this.step = step;
		// Reads the preference instead of visible, so setStep also works before any show,
		// inflating on demand.
		boolean show = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(TipManager.SHOW_SELECT_ARTICLES_TIP, true);
		if (show)
		{
			inflateTipView();
			switch (this.step)
			{
			case 0:
				showFirstStepText();
				break;
			case 1:
				selectArticleText.setText(context.getString(R.string.help_select_second_link));
				break;
			default:
				selectArticleText.setText(context.getString(R.string.help_select_link_start_read));
				// Only this branch makes hand and sunlight visible; a later call with a lower step
				// leaves them visible until show re-inflates.
				handView.setVisibility(View.VISIBLE);
				sunlightView.setVisibility(View.VISIBLE);
				break;
			}
		}

	}

}
