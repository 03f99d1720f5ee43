/*
 * Makes a WebView's background transparent by clearing its color and drawable. On Honeycomb and
 * later it also switches the view to a software layer through a reflective setLayerType call.
 */
package com.orange.cygnus.reading.utils;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;

import com.dailystudio.log.Logger;

import java.lang.reflect.Method;

public class WebViewUtils {

	public static void setWebViewTransparent(WebView v) {
		if (v == null) {
			return;
		}
		
		v.setBackgroundColor(Color.TRANSPARENT);
		v.setBackgroundDrawable(null);
		
		// Layer types exist only from Honeycomb onward. Any lookup or invocation failure is
		// logged, and the view keeps its cleared background.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				// setLayerType is looked up reflectively for older SDKs
				Method setLayerTypeMethod = 
						View.class.getMethod(
								"setLayerType"
								, new Class[] {Integer.TYPE, Paint.class});
				
				setLayerTypeMethod.invoke(
						v, View.LAYER_TYPE_SOFTWARE, new Paint());
			}
			catch (Exception e) {
				Logger.warn("setLayerType() failure: %s", e.toString());
			}
		}
	}
}
