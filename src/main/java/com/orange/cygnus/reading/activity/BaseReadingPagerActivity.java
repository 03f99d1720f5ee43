/*
 * Base for activities that page through reading items in a ViewPager, fed by a cursor loader whose
 * id each subclass supplies. onCreate inflates the pager layout and builds the adapter, then
 * starts the loader from the launching intent; onNewIntent restarts the loader. Each finished load
 * swaps its cursor into the adapter, and a search loader jumps once to the matched item. Items
 * that become visible are queued by URL, and onPause hands the queued URLs to a task that marks
 * them read.
 */
package com.orange.cygnus.reading.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.orange.cygnus.reading.LayoutIds;
import com.orange.cygnus.reading.ViewIds;
import com.orange.cygnus.reading.database.ReadingItemObject;
import com.orange.cygnus.reading.simplecrawler.CrawlerIdGenerator;
import com.orange.cygnus.reading.ui.ReadingModePagerAdapter;
import com.orange.cygnus.reading.ui.ReadingPageView;
import com.orange.cygnus.reading.ui.StringArrayTaskRunnable;
import com.orange.cygnus.reading.ui.loader.SearchItemCursorLoader;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseReadingPagerActivity extends ReadingModeHostActivity 
											   implements LoaderManager.LoaderCallbacks<Cursor>,
											   			  ViewPager.OnPageChangeListener,
											   			  ReadingPageView {

	private ReadingModePagerAdapter mAdapter;
	private String mSearchUrl = null;
	private int mFoundPos = ListView.INVALID_POSITION;
	
	/**
	 * URLs already queued for marking. The shown code only ever adds to this set, so each URL is
	 * queued at most once for the activity's life, and every onPause sends the whole set.
	 */
	private Set<String> mPendingMarkUrls = new HashSet<String>();
	/**
	 * Created along with the activity, so it posts to the looper of the thread that built it,
	 * which for an activity is the main thread.
	 */
	private Handler mHandler = new Handler();

	protected ViewPager pager;
	
	/**
	 * Returns null instead of throwing when the pager or its adapter is missing or the position is
	 * out of range, so callers can pass any page index.
	 */
	private ReadingItemObject getItemAt(int pos) {
		if (pager == null) {
			return null;
		}
		
		PagerAdapter adapter = pager.getAdapter();
		if (!(adapter instanceof ReadingModePagerAdapter)) {
			return null;
		}
		
		if (pos < 0 || pos >= adapter.getCount()) {
			return null;
		}
		
		return ((ReadingModePagerAdapter)adapter).getItemObject(pos);
	}
	
	private void setupPager() {
		mAdapter = new ReadingModePagerAdapter(this,
				getSupportFragmentManager(), null);

		pager = (ViewPager) findViewById(ViewIds.pager);
		pager.setOnPageChangeListener(this);
		pager.setOffscreenPageLimit(1);
		pager.setAdapter(mAdapter);
	}
	
	/**
	 * Returns the id of the loader that feeds the pager.
	 */
	protected abstract int getLoaderId();	

	protected void loadIntent(Intent intent, boolean init) {
		if (intent == null) {
			return;
		}
		
		mSearchUrl = intent.getStringExtra("com.orange.cygnus.reading.EXTRA_SEARCH_URL");

		com.dailystudio.log.Logger.debug("mSearchUrl = %s", mSearchUrl);
		// Reset here so that the next search result moves the pager again; see onLoadFinished.
		mFoundPos = ListView.INVALID_POSITION;

		if (init) {
			getSupportLoaderManager().initLoader(getLoaderId(), null, this);
		} else {
			getSupportLoaderManager().restartLoader(getLoaderId(), null, this);
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> cursorLoader) {
		mAdapter.swapCursor(null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> cursorLoader,
			Cursor cursor) {
		mAdapter.swapCursor(cursor);
		
		boolean needUpdatePos = false;
		
		if (cursorLoader instanceof SearchItemCursorLoader) {
			// Only the first search load after loadIntent moves the pager. Later reloads of the
			// same loader leave the reader on the page they are viewing.
			if (mFoundPos == ListView.INVALID_POSITION) {
				needUpdatePos = true;
			}
			
			mFoundPos = ((SearchItemCursorLoader)cursorLoader).getMatchPosition();
			
			com.dailystudio.log.Logger.debug("needUpdatePos = %s, mFoundPos = %s",
					needUpdatePos, mFoundPos);

			// A negative match position falls back to the first item.
			if (mFoundPos < 0) {
				mFoundPos = 0;
			}
			
			if (needUpdatePos) {
				pager.setCurrentItem(mFoundPos, false);
				
				// When the pager already shows item 0, setCurrentItem(0) does not fire
				// onPageSelected, so the first item is marked here directly.
				if (mFoundPos == 0) {
					com.dailystudio.log.Logger.debug("POS = %d, MARK DEFAULT", mFoundPos);
					markItemAt(0);
				}
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int pos, float offset, int offsetPixel) {
	}

	@Override
	public void onPageSelected(int pos) {
		markItemAt(pos);
	}
	
	@Override
	public void updateItem(long articleId, String url) {
		boolean simpleCrawled = CrawlerIdGenerator.isGeneratedId(articleId);
		
		com.dailystudio.log.Logger.debug("articleId = %d, url = %s, [simple-crawled = %s]",
				articleId, url, simpleCrawled);
		
		// Items whose article ids CrawlerIdGenerator recognizes as generated get day/night
		// switching turned off; all other items get it turned on.
		setDayNightEnabled(!simpleCrawled);
	}

	protected void markItemAt(int pos) {
		ReadingItemObject itemObj = getItemAt(pos);
		if (itemObj != null) {
			// Skips items in state 2, items without a positive article id, and URLs already
			// queued. Other items are only queued here; nothing is written until onPause.
			if (itemObj.getState() == 2) {
				com.dailystudio.log.Logger.warn("POS = %d, SKIP read item: [%s]",
						pos, itemObj);
				return;
			} else if (itemObj.getArticleId() <= 0) {
				com.dailystudio.log.Logger.warn("POS = %d, SKIP unfinished item: [%s]",
						pos, itemObj);
				return;
			}

			String markUrl = itemObj.getUrl();
			if (mPendingMarkUrls.contains(markUrl)) {
				com.dailystudio.log.Logger.warn("POS = %d, SKIP pending mark item: [%s]",
						pos, itemObj);
			} else {
				com.dailystudio.log.Logger.warn("POS = %d, MARK item: [%s]",
						pos, itemObj);
				mPendingMarkUrls.add(markUrl);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(LayoutIds.activity_reading_mode_pager);
		setupPager();

		loadIntent(getIntent(), true);
	}
	
	@Override
	protected void onDestroy() {
		if (pager != null) {
			pager.setAdapter(null);
		}

		super.onDestroy();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		loadIntent(intent, false);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		if (mPendingMarkUrls != null
				&& mPendingMarkUrls.size() > 0) {
			MarkViewedItemsReadTask callback = new MarkViewedItemsReadTask(this);
			// toArray copies the queued URLs, so later additions do not change this task's input.
			// Posting the task defers the work until the handler runs it, after onPause returns.
			StringArrayTaskRunnable runnable = new StringArrayTaskRunnable(
					mPendingMarkUrls.toArray(new String[0]), 
					callback);
			mHandler.post(runnable);
		}
	}

	@Override
	public String getCurrentUrl() {
		if (pager == null) {
			return null;
		}
		
		PagerAdapter adapter = pager.getAdapter();
		if (!(adapter instanceof ReadingModePagerAdapter)) {
			return null;
		}
		
		ReadingModePagerAdapter readingAdapter = (ReadingModePagerAdapter)adapter;
		int currVisible = pager.getCurrentItem();
		
		if (currVisible >= 0
				&& currVisible < readingAdapter.getCount()) {
			return readingAdapter.getItemObject(currVisible).getUrl();
		}
		
		return null;
	}

	protected String getSearchUrl() {
		return mSearchUrl;
	}
	
	@Override
	public void refreshContent() {
		if (pager != null) {
			int currVisible = pager.getCurrentItem();

			com.dailystudio.log.Logger.debug("currVisible = %d", currVisible);
			
			// Only the first page refreshes the day/night state here, but every page is still
			// passed to markItemAt.
			if (currVisible == 0) {
				ReadingItemObject itemObj = getItemAt(currVisible);
				if (itemObj != null) {
					updateItem(itemObj.getArticleId(), itemObj.getUrl());
				}
			}
    		
    		markItemAt(currVisible);
		}
	}
}
