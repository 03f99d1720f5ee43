/*
 * WebChromeClient for the test activity that shows each JavaScript alert() message as a long Toast
 * instead of a dialog.
 */
package com.orange.cygnus.reading.javascript;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

class TestWebChromeClient extends WebChromeClient {
	final WebInterfaceTestActivity activity;
	
	TestWebChromeClient(WebInterfaceTestActivity activity) {
		super();
		
		this.activity = activity;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		Toast.makeText(activity.getApplicationContext(),  
				message, Toast.LENGTH_LONG).show();
		result.confirm();

		return true;
	}
}
