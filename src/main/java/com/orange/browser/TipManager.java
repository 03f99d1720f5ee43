/*
 * Owns the three hints and decides when each appears. The constructor creates a hint only while
 * its preference key is still true (default true); a dismissed hint stays null in later sessions,
 * so every method checks for null. refreshTips shows the fullscreen hint and hides the reading
 * hint based on browser state. Leaving fullscreen through FullscreenCloseListener leads to
 * showEfficientReadTipIfNeeded. showSelectTip, setSelectTipStep and hideSelectTip drive the
 * article hint, and createBrowserView picks the UI class from the same preferences.
 */
package com.orange.browser;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import com.orange.cygnus.reading.simplecrawler.whitelist.DomainWhitelist;

/**
 * 管理浏览器操作提醒内容，以悬浮方式展现引导内容图片。图片查看后下次不再显示。
 */
public class TipManager
{
	static final java.lang.String SHOW_SELECT_ARTICLES_TIP = "show_select_articles_tip";
	static final java.lang.String SHOW_EFFICIENT_READ_TIP = "show_efficient_read_tip";
	static final java.lang.String SHOW_FULLSCREEN_TIP = "show_fullscreen_tip";
	private BrowserController controller;
	BrowserWindow host;
	private Context context;
	private SelectArticlesTip selectArticlesTip;
	private EfficientReadTip efficientReadTip;
	private FullscreenTip fullscreenTip;

	public TipManager(Context context, BrowserWindow host, BrowserController controller)
	{
		super();
		this.host = host;
		this.context = context;
		this.controller = controller;
		if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SHOW_FULLSCREEN_TIP, true))
		{
			// A null container makes the fullscreen and reading hints use WindowManager; the
			// article hint attaches to host.contentContainer instead.
			fullscreenTip = new FullscreenTip(this, context, null);
		}
		if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SHOW_EFFICIENT_READ_TIP, true))
		{
			efficientReadTip = new EfficientReadTip(this, context, null);
		}
		if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SHOW_SELECT_ARTICLES_TIP, true))
		{
			selectArticlesTip = new SelectArticlesTip(this, context, host.contentContainer);
		}

	}

	public static BrowserUi createBrowserView(Activity context, BrowserController controller)
	{
		// TipBrowserUi is chosen while either the fullscreen or the reading hint is unseen; the
		// article hint does not count.
		if (hasFullscreenOrReadTip(context))
		{
			return new TipBrowserUi(context, controller);
		} else
		{
			return new SimpleBrowserUi(context, controller);
		}
	}

	private static boolean hasFullscreenOrReadTip(Activity context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SHOW_FULLSCREEN_TIP, true)
				|| PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SHOW_EFFICIENT_READ_TIP, true);
	}

	final void showEfficientReadTipIfNeeded()
	{
		String url = host.getCurrentUrl();
		// The reading hint appears only for a URL the domain whitelist allows and only outside
		// read mode.
		boolean isReadable = DomainWhitelist.isAllowed(context, url);
		if (!host.isInReadMode() && isReadable && efficientReadTip != null)
		{
			efficientReadTip.show();
		}
	}

	/**
	 * 设置文章选择引导的步骤
	 * @param step
	 */
	public void setSelectTipStep(int step)
	{
		if (selectArticlesTip != null)
			selectArticlesTip.setStep(step);
	}

	public void onConfigurationChanged(Configuration newConfig)
	{
		// Only the article hint reacts here; refresh re-shows it only if it is showing,
		// recomputing its height from the new screen metrics.
		if (selectArticlesTip != null)
		{
			selectArticlesTip.refresh();
		}
	}

	public boolean hasVisibleTip()
	{
		// Same test as isAnyTipShowing.
		return (fullscreenTip != null && fullscreenTip.isShowing()) || (efficientReadTip != null && efficientReadTip.isShowing())
				|| (selectArticlesTip != null && selectArticlesTip.isShowing());
	}
	/**
	 * 检查全屏浏览，高效阅读，新闻选择三类引导是否已经显示
	 * 
	 * @return true:三类引导中已有一类正在显示
	 */
	public boolean isAnyTipShowing()
	{
		return (fullscreenTip != null && fullscreenTip.isShowing()) || (efficientReadTip != null && efficientReadTip.isShowing())
				|| (selectArticlesTip != null && selectArticlesTip.isShowing());
	}

	/**
	 * 根据浏览器的状态，刷新引导内容的显示隐藏。
	 */
	public void refreshTips()
	{
		// Fullscreen hint needs fullscreen, no open panel, no read mode and a non-blank URL.
		if (fullscreenTip != null && host.isFullscreen() && !controller.isPanelShowing() && !host.isInReadMode() && !host.getCurrentUrl().trim().equals(""))
		{
			fullscreenTip.show();
		}
		// Entering fullscreen hides the reading hint; dismiss also stores it as seen, so it does
		// not come back.
		if (host.isFullscreen())
		{
			if (efficientReadTip != null)
			{
				if (efficientReadTip.isShowing())
				{
					efficientReadTip.dismiss();
				}
			}
		}
	}
	/**
	 * 显示高效阅读的操作引导图片
	 */
	public void refreshEfficientReadTip()
	{
		showEfficientReadTipIfNeeded();
	}

	/**
	 * 显示文章选择 的操作引导图片
	 */
	public void showSelectTip()
	{
		if (selectArticlesTip != null)
		{
			selectArticlesTip.show();
		}
	}

	public void hideSelectTip()
	{
		if (selectArticlesTip != null)
		{
			selectArticlesTip.dismiss();
		}

	}

	public boolean isSelectTipShown()
	{
		return selectArticlesTip != null ? selectArticlesTip.isShowing() : false;
	}

	public void onStop()
	{
	}

}
