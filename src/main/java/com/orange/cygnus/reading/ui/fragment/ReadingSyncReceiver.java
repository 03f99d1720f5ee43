/*
 * Reacts to finished syncs for the reading fragment. When the article it shows has synced, it
 * either hides the loading progress or restarts the fragment's loader with the url. When one image
 * of the shown article has synced, it replaces that image element in the web view with a new one
 * of the same id and source.
 */
package com.orange.cygnus.reading.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.view.View;

import com.orange.cygnus.reading.sync.SyncNotifier;
import com.orange.cygnus.reading.sync.SyncType;

class ReadingSyncReceiver extends SyncNotifier.SyncUpdateReceiver {
	
	final ReadingModeFragment readingFragment;
	
	ReadingSyncReceiver(ReadingModeFragment fragment) {
		super();
		
		readingFragment = fragment;
	}
	
	@Override
	protected void onSyncStarted(SyncType type, Bundle data) {
		
	}

	@Override
	protected void onSyncCompleted(SyncType type, Bundle data) {
		// Syncs of any other type are ignored.
		if (type == SyncType.SYNC_TYPE_SINGLE_ARTICLE) {
			String url = null;
			if (data != null) {
				url = data.getString("com.orange.cygnus.reading.EXTRA_URL");
			}

			// Syncs for another url are ignored, as are ones with no bundle or no url in it.
			if (url != null && url.equals(readingFragment.url)) {
				long articleId = data.getLong("com.orange.cygnus.reading.EXTRA_ARTICLE_ID");
				// A missing article id reads as 0 from the bundle, so it is treated like a
				// non-positive id: the progress indicator is hidden and nothing is loaded.
				if (articleId <= 0) {
					if (readingFragment.loadingProgress != null) {
						readingFragment.loadingProgress.setVisibility(View.INVISIBLE);
					}
				} else {
					LoaderManager loaderManager = readingFragment.getLoaderManager();
					if (loaderManager != null) {
						Bundle args = new Bundle();
						args.putString("com.orange.cygnus.reading.EXTRA_URL", url);

						// restartLoader, unlike initLoader, drops any earlier result for this
						// loader id and loads again with the new arguments.
						loaderManager.restartLoader(readingFragment.loaderId, args, readingFragment.loaderCallbacks);
					}
				}
			}
		} else if (type == SyncType.SYNC_TYPE_SINGLE_IMAGE) {
			long articleId = data.getLong("com.orange.cygnus.reading.EXTRA_ARTICLE_ID");
			// Image syncs for other articles are skipped by comparing with the article id the
			// fragment currently holds.
			if (articleId == readingFragment.articleId) {
				long imageId = data.getLong("com.orange.cygnus.reading.EXTRA_IMAGE_ID");
				// Image elements are expected to carry ids of this form, e.g. image id 42 gives
				// "IMG_ID_42".
				String elementId = "IMG_ID_" + imageId;

				// The script builds a new image with the same id and source, inserts it before the
				// old one and removes the old one. This keeps the element id, so a later sync for
				// the same image can still find it.
				String reloadScript = String.format("javascript:var image=document.getElementById(\"%s\"); " +
						"var new_image = new Image();  new_image.id=\"%s\"; new_image.src= image.src;  " +
						"image.parentNode.insertBefore(new_image, image);  image.parentNode.removeChild(image); ", 
						elementId, elementId);
				readingFragment.webView.loadUrl(reloadScript);
			}
		}
	}
	
	

}
