package com.orange.cygnus.reading.ui.fragment;

import android.content.Context;
import android.text.TextPaint;

/**
 * The link span of the original-page prompt, drawn without an underline.
 */
class URLSpanNoUnderline extends LinkClickSpan {

	URLSpanNoUnderline(Context context, String url) {
		super(context, url);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);

		ds.setUnderlineText(false);
	}

}
