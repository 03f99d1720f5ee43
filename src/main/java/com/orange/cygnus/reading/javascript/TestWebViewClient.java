/*
 * WebViewClient for the test activity that, after each page load, calls the page's
 * fillReadingList() script through the activity's WebView.
 */
package com.orange.cygnus.reading.javascript;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dailystudio.log.Logger;

class TestWebViewClient extends WebViewClient {

	final WebInterfaceTestActivity activity;
	
	TestWebViewClient(WebInterfaceTestActivity activity) {
		super();

		this.activity = activity;

	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		
		Logger.debug("url = %s", url);
		
		if (activity.webView != null) {
			String jsUrl = "javascript:fillReadingList()";
			activity.webView.loadUrl(jsUrl);
		}
	}
	
}
