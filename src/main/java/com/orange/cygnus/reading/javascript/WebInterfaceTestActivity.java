/*
 * Test activity that loads the bundled reading_list.html into a WebView with JavaScript enabled.
 * ReadingJsInterface is exposed to the page under the name "readingInterface". The two test
 * clients then call fillReadingList after each load and show alerts as toasts.
 */
package com.orange.cygnus.reading.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.orange.cygnus.reading.LayoutIds;
import com.orange.cygnus.reading.ViewIds;

public class WebInterfaceTestActivity extends Activity {

	WebView webView;
	private ReadingJsInterface readingInterface;

	private void setupWebView() {
		// The local variable is copied into the field only once the view is found, so
		// TestWebViewClient sees null when the layout lacks it.
		WebView webView = (WebView)findViewById(ViewIds.webview);
		if (webView == null) {
			return;
		}
		
		this.webView = webView;
		
		final WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		
		webView.setWebViewClient(new TestWebViewClient(this));
		webView.setWebChromeClient(new TestWebChromeClient(this));
		webView.addJavascriptInterface(readingInterface, "readingInterface");

		webView.loadUrl("file:///android_asset/reading_list.html");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// setupWebView registers this field as the script interface, so it must be assigned before
		// setupWebView runs.
		readingInterface = new ReadingJsInterface(this);
		setContentView(LayoutIds.activity_web_interface_test);

		setupWebView();
	}

}
