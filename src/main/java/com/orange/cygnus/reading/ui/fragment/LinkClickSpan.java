/*
 * Makes a span of text act as a link. A click plays the click sound, then tries to open the url
 * inside this app, and falls back to other apps through FallbackIntentCallback.
 */
package com.orange.cygnus.reading.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.orange.cygnus.reading.utils.ActivityStarter;

class LinkClickSpan extends ClickableSpan {
	
	private String url;
	private Context context;

	LinkClickSpan(Context context, String url) {
		this.context = context;
		this.url = url;
	}
	
	@Override
	public void onClick(View widget) {
		if (widget != null) {
			widget.playSoundEffect(android.view.SoundEffectConstants.CLICK);
		}
		
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Limiting the intent to this app's package means only this app can take it; if starting
		// it throws, the callback retries without that limit.
		intent.setPackage(context.getPackageName());
		intent.setData(Uri.parse(url));
		
		FallbackIntentCallback intentCallback = new FallbackIntentCallback(context, url);
		ActivityStarter.startActivitySafely(context, intent, intentCallback);		
	}

}
