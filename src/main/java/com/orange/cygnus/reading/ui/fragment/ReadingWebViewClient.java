/*
 * Handles navigation and page completion for the reading fragment's web view. A link the page
 * tries to open is resolved against the fragment's current url and stored on the fragment, with
 * its article id reset to 0. It is then loaded through the fragment's loadArticle instead of by
 * the web view itself. When a page finishes, the current settings' web class is applied and the
 * host page is refreshed if the fragment is still added.
 */
package com.orange.cygnus.reading.ui.fragment;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dailystudio.log.Logger;
import com.orange.cygnus.reading.ui.ReadingPageView;
import com.orange.cygnus.reading.ui.ReadingSettings;

import java.util.List;

class ReadingWebViewClient extends WebViewClient {
	
	final ReadingModeFragment readingFragment;
	
	ReadingWebViewClient(ReadingModeFragment fragment) {
		super();
		
		readingFragment = fragment;
	}

	private String resolveUrl(String url) {
		if (url == null || readingFragment.url == null) {
			return url;
		}

		Uri baseUri = Uri.parse(readingFragment.url);
		Uri newUri = Uri.parse(url);

		if (!baseUri.isAbsolute()) {
			return url;
		}

		if (!newUri.isAbsolute()) {
			StringBuilder builder = new StringBuilder();

			builder.append(baseUri.getScheme());
			builder.append("://");

			builder.append(baseUri.getHost());
			// getPort returns -1 when the base names no port, so a port is written only when one
			// was given.
			if (baseUri.getPort() > 0) {
				builder.append(':');
				builder.append(baseUri.getPort());
			}

			if (url.startsWith("/")) {
				builder.append(url);
			} else {
				// A link of only a query or a fragment stays on the base's file.
				boolean sameFile = url.startsWith("?") || url.startsWith("#");
				List<String> pathSegments = baseUri.getPathSegments(); 
				if (pathSegments != null) {
					int size = pathSegments.size();

					// Skips the last base segment so the link replaces the file name and keeps its
					// directories; a base ending in '/' has no file name to skip.
					int kept = sameFile || String.valueOf(baseUri.getPath()).endsWith("/") ? size : size - 1;
					for (int i = 0; i < kept; i++) {
						builder.append('/');
						builder.append(pathSegments.get(i));
					}
				}

				if (!sameFile) {
					builder.append('/');
				} else if (url.startsWith("#") && baseUri.getEncodedQuery() != null) {
					// A fragment-only link keeps the base query, so base .../y.html?q=1 with #p
					// gives .../y.html?q=1#p. A query-only link such as ?r=2 replaces the query,
					// giving .../y.html?r=2.
					builder.append('?').append(baseUri.getEncodedQuery());
				}
				builder.append(url);
			}

			newUri = Uri.parse(builder.toString());
		}

		// The result keeps the link's percent-encoding, relative or not.
		return newUri.toString();
	}

	private boolean isLinkAllowed(String url) {
		return true;
	}

	@Override  
	public void onPageFinished(WebView view, String url) {		
		ReadingSettings settings = readingFragment.getReadingSettings();
		if (settings != null) {
			ReadingSettings.applyWebClass(readingFragment.webView, settings);

			ReadingPageView activityHost = readingFragment.getActivityHost();
			// isAdded keeps the host from being refreshed after the fragment has left its
			// activity.
			if (activityHost != null && readingFragment.isAdded()) { 
				activityHost.refreshContent();
			}
		} 
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		String newUrl = resolveUrl(url);

		Logger.debug("newUrl = %s [url = %s]", newUrl, url);

		boolean allowed = isLinkAllowed(newUrl);
		if (allowed) {
			// Returning true stops the web view from loading the url itself. Resetting articleId
			// to 0 also stops ReadingSyncReceiver from matching image syncs of the previous
			// article.
			readingFragment.url = newUrl;
			readingFragment.articleId = 0L;
			readingFragment.loadArticle();
		}

		return allowed;
	}

}
