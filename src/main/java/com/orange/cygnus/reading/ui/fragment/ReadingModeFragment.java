/*
 * Shows one article, identified by a url from its arguments, as HTML in a WebView. onCreate takes
 * a loader id from SingleArticleLoader and reads the url and position. onResume applies font
 * settings, registers a settings observer and a sync receiver, and starts the article load through
 * loaderCallbacks; onPause removes both registrations. renderContent updates the prompt and loads
 * content into the WebView.
 */
package com.orange.cygnus.reading.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.orange.cygnus.reading.AnimRes;
import com.orange.cygnus.reading.LayoutIds;
import com.orange.cygnus.reading.ResourceIds;
import com.orange.cygnus.reading.ViewIds;
import com.orange.cygnus.reading.database.ReadingArticleObject;
import com.orange.cygnus.reading.sync.SyncNotifier;
import com.orange.cygnus.reading.sync.SyncNotifier.SyncUpdateReceiver;
import com.orange.cygnus.reading.ui.ReadingPageView;
import com.orange.cygnus.reading.ui.ReadingSettings;
import com.orange.cygnus.reading.ui.ReadingSettingsObserver;
import com.orange.cygnus.reading.ui.loader.SingleArticleLoader;
import com.orange.cygnus.reading.utils.WebViewUtils;

public class ReadingModeFragment extends Fragment {
	
	/**
	 * Taken from SingleArticleLoader.nextRequestCode in onCreate; loadArticle starts or restarts
	 * the loader under this id.
	 */
	int loaderId;
	String url;
	private int position;
	
	/**
	 * With articleMissing, these choose the prompt in showPrompt. No prompt appears while the
	 * article is present; otherwise the not-well text appears when crawled is true, and the
	 * original-page text when it is false.
	 */
	boolean crawled;
	String content;
	long articleId;
	boolean articleMissing;
	/**
	 * Reset in initViews; once true, later showPrompt calls only refresh the text and skip the
	 * animation and touch listener.
	 */
	boolean promptShown;
	
	WebView webView;
	View spacerView;
	View loadingProgress;
	TextView origPagePrompt;
	
	/**
	 * Loaded on the first showPrompt that passes its checks, and reused afterwards.
	 */
	private Animation pushUpIn;
	Animation pushDownOut;
	
	private WebViewClient webViewClient = new ReadingWebViewClient(this);
	
	private ReadingSettingsObserver settingsObserver = 
			new ReadingStateListener(this);
	
	private SyncUpdateReceiver syncReceiver = new ReadingSyncReceiver(this);

	LoaderCallbacks<ReadingArticleObject> loaderCallbacks = new ArticleLoaderCallbacks(this);

	/**
	 * Loads only when a url came with the arguments, but always registers the sync receiver.
	 */
	private void startSync() {
		if (url != null) {
			loadArticle();
		}
		
		SyncNotifier.registerReceiver(getActivity(), syncReceiver);
	}
	
    /**
     * Uses initLoader the first time and restartLoader afterwards, so each later call runs a new
     * load with fresh arguments. Does nothing when getLoaderManager returns null because the
     * fragment is not added.
     */
    final void loadArticle() {
		Bundle args = new Bundle();
		args.putString("com.orange.cygnus.reading.EXTRA_URL", url);
		
		LoaderManager lm = getLoaderManager();
		if (lm != null) {
			if (lm.getLoader(loaderId) == null) {
				lm.initLoader(loaderId, args, loaderCallbacks);
			} else {
				lm.restartLoader(loaderId, args, loaderCallbacks);
			}
			
			if (loadingProgress != null) {
				loadingProgress.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Runs from renderContent and again whenever the page becomes visible, so it must tolerate
	 * repeats.
	 */
	private void showPrompt() {
		if (origPagePrompt == null) {
			return;
		}
		
		if (!articleMissing) {
			return;
		}
		
		if (pushUpIn == null) {
			pushUpIn = AnimationUtils.loadAnimation(getActivity(),
					AnimRes.push_up_in); 
		}
		
		if (pushDownOut == null) {
			pushDownOut = AnimationUtils.loadAnimation(getActivity(), 
					AnimRes.push_down_out);
		}
		
		com.dailystudio.log.Logger.debug("articleId = %d (crawled = %s)", 
				articleId, crawled);
		
		if (crawled) {
			showNotWellPrompt(origPagePrompt);
		} else {
			showOrigPagePrompt(origPagePrompt);
		}

		if (!promptShown) {
			origPagePrompt.setVisibility(View.VISIBLE);
			origPagePrompt.startAnimation(pushUpIn);

			webView.setOnTouchListener(new ScrollDismissTouchListener(this));
			
			promptShown = true;
		}
	}
	
    /**
     * Returns null when the activity is not a ReadingPageView or the fragment is detached; each
     * caller here checks for null.
     */
    final ReadingPageView getActivityHost() {
		FragmentActivity activity = getActivity();
		return (activity instanceof ReadingPageView) 
			   ? (ReadingPageView)activity
			   : null;
	}
	
	final ReadingSettings getReadingSettings() {
		ReadingPageView host = getActivityHost();
		
		return (host != null) ? host.getSettings() : null;
	}
	
	final void renderContent() {
		showPrompt();
		
		// Empty base url and history url; the content string is loaded as UTF-8 HTML.
		webView.loadDataWithBaseURL("", content, "text/html", "utf-8", "");
	}

	/**
	 * Returns null and logs a warning when the fragment is not added, so callers must check the
	 * result.
	 */
	public final LoaderManager getLoaderManager() {
		LoaderManager lm = null;
		
		if (isAdded()) {
			lm = super.getLoaderManager();
		} else {
			com.dailystudio.log.Logger.warn("loadUrl, but fragment not yet added to activity.");
		}
		
		return lm;
	}
	
	/**
	 * Returns null for a null or empty url; otherwise onCreate reads these arguments back under
	 * the same keys.
	 */
	public static Fragment newInstance(Context context, String url, int pos) {
		if (TextUtils.isEmpty(url)) {
			com.dailystudio.log.Logger.warn("newInstance empty url.");
			return null;
		}
		
		Bundle args = new Bundle();
		args.putString("com.orange.cygnus.reading.EXTRA_URL", url);
		args.putInt("com.orange.cygnus.reading.EXTRA_POSITION", pos);
		
		return Fragment.instantiate(context, 
				ReadingModeFragment.class.getName(), args);
	}

	void setArticleId(long id) {
		articleId = id;
	}
	
	private void initViews(View v) {
		webView = (WebView)v.findViewById(ViewIds.webview);
    	if (webView != null) {
    		WebViewUtils.setWebViewTransparent(webView);
    		
    		webView.setWebViewClient(webViewClient);
    		webView.setHorizontalScrollBarEnabled(false);
    		webView.getSettings().setJavaScriptEnabled(true);
    	}
    	
    	spacerView = v.findViewById(ViewIds.fake_fs_adj_spacer);
    	
    	loadingProgress = v.findViewById(ViewIds.loading_progress);
    	origPagePrompt = (TextView)v.findViewById(ViewIds.prompt_orig_page);
    	
    	// Each new view starts with no prompt shown, so the prompt animates again after the view
    	// is recreated.
    	promptShown = false;
	}
	
	private void showNotWellPrompt(TextView v) {
		if (v == null) {
			return;
		}
		
		String text = getString(ResourceIds.label_page_not_well);
		Spanned spanned = Html.fromHtml(text);
		origPagePrompt.setText(spanned);
	}
	
	@SuppressWarnings("deprecation")
	private void showOrigPagePrompt(TextView v) {
		if (v == null) {
			return;
		}

		String text = getString(ResourceIds.label_read_orig_page);
		if (text == null) {
			return;
		}
		
		String url = getUrl(); 
		// The resource string is a format pattern; the article url is inserted before
		// Html.fromHtml parses it.
		text = String.format(text, url);
		
		Spanned spanned = Html.fromHtml(text);
		origPagePrompt.setText(spanned);
		// LinkMovementMethod makes the URLSpans in the text respond to taps.
		origPagePrompt.setMovementMethod(LinkMovementMethod.getInstance());
		
		FragmentActivity activity = getActivity();
		
		// Reading the text back yields the parsed spans. Each URLSpan is replaced by a
		// URLSpanNoUnderline over the same range with the same url, and the rebuilt text is set
		// again.
		CharSequence currentText = origPagePrompt.getText();
		if (currentText instanceof Spannable) {
			int end = currentText.length();
			Spannable s = (Spannable) currentText;
			
			URLSpan[] urlSpans = s.getSpans(0, end, URLSpan.class);
			
			SpannableStringBuilder style = 
					new SpannableStringBuilder(currentText);
			style.clearSpans();  // should clear old spans
			
			
			for(URLSpan urlSpan: urlSpans){
			    URLSpanNoUnderline span = new URLSpanNoUnderline(activity,
			    		urlSpan.getURL());
				style.setSpan(span, s.getSpanStart(urlSpan), 
								s.getSpanEnd(urlSpan), 
								Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			
			origPagePrompt.setText(style);
		}
	}
	
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, 
    							Bundle savedInstanceState) {
    	// Inflated against the container without attaching, since the fragment manager adds the
    	// view itself.
    	View v = inflater.inflate(LayoutIds.fragment_reading_mode, container, false);
    	
    	initViews(v);
    	
    	return v;
    }
    
	public String getUrl() {
		return url;
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        loaderId = SingleArticleLoader.nextRequestCode();
        
        Bundle args = getArguments();

        if (args != null) {
        	String extraUrl = args.getString("com.orange.cygnus.reading.EXTRA_URL"); 
        	if (extraUrl != null) {
        		url = extraUrl;
        	}
        	
        	// Defaults to -1 when the arguments carry no position.
        	position = args.getInt("com.orange.cygnus.reading.EXTRA_POSITION", -1);
        }
    }

	public int getPosition() {
		return position;
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Only becoming visible matters: the prompt is refreshed and the host is told the current
		// article id and url.
		if (!isVisibleToUser) {
			return;
		}
		
		showPrompt();
		
		ReadingPageView host = getActivityHost();
		if (host == null) {
			return;
		}
		
		host.updateItem(articleId, url);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		ReadingSettings settings = getReadingSettings();
		// The spacer shows only in font adjustment mode; onResume repeats this, so a mode change
		// while paused is picked up.
		if (settings != null && spacerView != null) {
			spacerView.setVisibility(settings.isFontAdjustmentMode() ? View.VISIBLE 
					: View.GONE);
		}
		
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		
    	ReadingSettings settings = getReadingSettings();
    	if (settings != null) {
    		if (settings != null) {
    			ReadingSettings.applyFontSize(webView, settings);
    			
    			if (spacerView != null) {
    				spacerView.setVisibility(settings.isFontAdjustmentMode() ?
    						View.VISIBLE : View.GONE);
    			}
    		}
    		
    		// Registered here and removed in onPause, so the observer and sync receiver are active
    		// only while the fragment is resumed.
    		settings.addObserver(settingsObserver);

    		startSync();
    	}
	}

	@Override
	public void onPause() {
    	ReadingSettings settings = getReadingSettings();
    	if (settings != null) {
			settings.deleteObserver(settingsObserver);
    	
			// Unregistered only when settings exist, the same condition under which onResume
			// registers it.
			SyncNotifier.unregisterReceiver(getActivity(), syncReceiver);
    	}

		super.onPause();
	}
    
}
