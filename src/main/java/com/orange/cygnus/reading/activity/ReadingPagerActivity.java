/*
 * Pager screen for reading articles, with three concerns. It keeps the launching browser's task id
 * and returns to that task on back. It watches external storage and shows one alert when storage
 * is not writable. It sequences two one-time help overlays, highlights then articles, through
 * posted runnables, the shared helpPending and highlightsDismissed flags, and visibility
 * listeners. Helps on screen are saved across recreation and shown again in onCreate.
 */
package com.orange.cygnus.reading.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;

import com.orange.cygnus.reading.ui.fragment.AlertDialogFragment;
import com.orange.cygnus.reading.ui.help.BaseHelp;
import com.orange.cygnus.reading.ui.help.HelpManager;
import com.orange.cygnus.reading.ui.help.HelpTouchInterceptor;
import com.orange.cygnus.reading.ui.help.HelpVisibilityListener;
import com.orange.cygnus.reading.ui.loader.SearchItemCursorLoader;
import com.orange.cygnus.reading.utils.ExternalStorageUtils;
import com.orange.cygnus.reading.utils.ExternalStorageUtils.ExternalStorageBroadcastReceiver;

public class ReadingPagerActivity extends BaseReadingPagerActivity {

	/**
	 * Read state passed to SearchItemCursorLoader; 3 is used when the intent has no
	 * EXTRA_READ_STATE.
	 */
	private int mReadState = 3;
	
	/**
	 * True between onPause and onResume; the storage receiver ignores changes while it is set.
	 */
	boolean mPaused = false;
	
	/**
	 * Set once the storage alert is shown, so checkStorageReady never stacks a second dialog; cleared
	 * when the alert's positive button is pressed.
	 */
	boolean mAlertShown = false;
	
    private BrowserTaskHolder mBrowserTask = new BrowserTaskHolder();
    
    /**
     * Shared with this package's help runnables and listeners. helpPending defers the articles
     * help until the highlights help hides, and highlightsDismissed holds it back.
     */
    BaseHelp articlesHelp = null;
    boolean helpPending = false;
    BaseHelp highlightsHelp = null;
    boolean highlightsDismissed = false;
    
    private Runnable checkHighlightsTask = new HighlightsHelpRunnable(this);
	Runnable showArticlesTask = new ArticlesHelpRunnable(this);
	HelpVisibilityListener highlightsListener = new HighlightsHelpListener(this);
	HelpVisibilityListener articlesListener = new ArticlesHelpListener(this);

	HelpTouchInterceptor touchDispatcher = new HelpTouchListener(this);

	private ExternalStorageBroadcastReceiver storageReceiver = new ExternalStorageReceiver(this);

	/**
	 * Created with the activity, so posted help tasks run on the main thread.
	 */
	Handler helpHandler = new Handler();
	
    /**
     * Restores the help that was on screen when state was saved, with highlights winning if both
     * keys are set. It shows nothing without saved state and does not mark either help seen.
     */
    private void showHelps(Bundle savedInstanceState) {
    	if (savedInstanceState != null) {
    		boolean helpHighlights = savedInstanceState.getBoolean("help_show.highlights");
    		boolean helpArticles = savedInstanceState.getBoolean("help_show.articles");
    		
    		com.dailystudio.log.Logger.debug("helpHighlights = %s, helpArticles = %s", 
    				helpHighlights,
    				helpArticles);
    		
    		if (helpHighlights) {
    			highlightsHelp = HelpManager.showHelp(this, 
    					"help-reading-highlights", 
    					highlightsListener, 
    					null);
    		} else if (helpArticles) {
    			articlesHelp = HelpManager.showHelp(this, 
    					"help-reading-articles", 
    					articlesListener, 
    					touchDispatcher);
    		}
    	}
    }	
	
	/**
	 * Alerts only when storage is not writable and no alert is up. mAlertShown is set whether or
	 * not show succeeds.
	 */
	final void checkStorageReady() {
		final boolean extReady = ExternalStorageUtils.isExternalStorageWritable();

		com.dailystudio.log.Logger.debug("extReady = %s, mAlertShown = %s", extReady, mAlertShown);
		
		if (!extReady && !mAlertShown) {
			final AlertDialogFragment fragment = new ExtStorageNotReadyDialog(this);
			try {
				fragment.show(getSupportFragmentManager(), "alert-ext-not-ready");
			} catch (IllegalStateException e) {
				com.dailystudio.log.Logger.warn("show dialog failure: %s", e.toString());
			}
			mAlertShown = true;
			
			return;
		}
	}
	
	@Override
	public android.support.v4.content.Loader<Cursor> onCreateLoader(int id,
			Bundle args) {
		// Cursor loader filtered by mReadState and the base class's search URL; id and args are
		// ignored.
		return new SearchItemCursorLoader(
				this, 
				mReadState,
				getSearchUrl());
	}
		
	@Override
	protected void loadIntent(Intent intent, boolean fromCreation) {
		// Read before super starts the loader, whose onCreateLoader takes mReadState.
		if (intent != null) {
			mReadState = intent.getIntExtra(
					"com.orange.cygnus.reading.EXTRA_READ_STATE", 
					3);
		}

		super.loadIntent(intent, fromCreation);
	}

	@Override
	public void onLoadFinished(android.support.v4.content.Loader<Cursor> loader,
			Cursor cursor) {
		super.onLoadFinished(loader, cursor);
	}

	@Override
	protected void onFeatureStarted(String featureCode) {
		super.onFeatureStarted(featureCode);
		
		// Opening the reading list clears the browser task id, so a later back press does not
		// switch to the browser.
		if ("feature-reading-list".equals(featureCode)) {
			mBrowserTask.reset();
		}
	}

	@Override
	public void onPageSelected(int which) {
		super.onPageSelected(which);
		
		// Paging dismisses only the articles help, not the highlights help.
		if (articlesHelp != null) {
			articlesHelp.dismiss();
		}
	}

	@Override
	public void refreshContent() {
		super.refreshContent();
		
		if (pager != null) {
			android.support.v4.view.PagerAdapter pagerAdapter = pager.getAdapter();
			// The articles help needs at least two pages; one page or no adapter leaves help state
			// untouched.
			boolean hasMultipleArticles = (pagerAdapter != null) && (pagerAdapter.getCount() > 1); 
			
			if (hasMultipleArticles) {
				final boolean hasSeenHighlightsHelp = HelpManager.hasSeenHelp(this, 
						"help-reading-highlights");
				
				// Example: if the highlights help was seen but is still showing, helpPending
				// becomes true, and HighlightsHelpListener posts showArticlesTask when it hides.
				final boolean readyForArticlesHelp = 
						(hasSeenHighlightsHelp
							&& ((highlightsHelp == null || !highlightsHelp.isShown())
									&& !highlightsDismissed));
				
				if (readyForArticlesHelp) {
					helpHandler.postDelayed(showArticlesTask, 500);
				} else {
					helpPending = true;
				}
			}
		}
	}

	@Override
	protected int getLoaderId() {
		return 24576;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		// With no recorded task id this does nothing after the base back handling.
		mBrowserTask.bringTaskToFront(this);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		com.dailystudio.log.Logger.debug("newConfig = %s", newConfig);

		super.onConfigurationChanged(newConfig);
		
		// Rebuilt for the new configuration; the listener is removed first so dismissing it does
		// not reach HighlightsHelpListener.
		if (highlightsHelp != null && highlightsHelp.isShown()) {
			highlightsHelp.removeListener(highlightsListener);
			
			highlightsHelp.dismiss();
			highlightsHelp = HelpManager.showHelp(this, 
					"help-reading-highlights", 
					highlightsListener, 
					null);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mBrowserTask.readTaskId(getIntent());

		ExternalStorageUtils.registerStorageReceiver(this,
				storageReceiver);
		
		showHelps(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		ExternalStorageUtils.unregisterStorageReceiver(this,
				storageReceiver);
		
		// Queued tasks are removed first, so neither help appears after destruction.
		helpHandler.removeCallbacks(checkHighlightsTask);
		if (highlightsHelp != null && highlightsHelp.isShown()) {
			highlightsHelp.dismiss();
		}
		
		helpHandler.removeCallbacks(showArticlesTask);
		if (articlesHelp != null) {
			articlesHelp.dismiss();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		mBrowserTask.readTaskId(intent);

		ExternalStorageUtils.registerStorageReceiver(this,
				storageReceiver);
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		mPaused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		mPaused = false;
		
		checkStorageReady();
		
        // Skipped while the storage alert is up; checkStorageReady runs first so mAlertShown is current.
        if (!mAlertShown) {
        	helpHandler.postDelayed(checkHighlightsTask, 500);
        }
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
				
		// Only helps actually on screen are saved; showHelps reads these keys.
		if (highlightsHelp != null && highlightsHelp.isShown()) {
			outState.putBoolean("help_show.highlights", true);
		}
		
		if (articlesHelp != null && articlesHelp.isShown()) {
			outState.putBoolean("help_show.articles", true);
		}
		
		com.dailystudio.log.Logger.debug("outState = %s", outState);
	}
}
