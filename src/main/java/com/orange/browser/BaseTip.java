/*
 * Base for the three overlay hints (fullscreen, efficient reading, article selection). show
 * inflates layoutRes and adds it as a full-size window through WindowManager, wiring R.id.close to
 * TipCloseListener. dismiss stores false under prefKey, removes the view and drops the window
 * references. visible then stays false, so later show calls on the same instance do nothing.
 * Subclasses extend show with touch handlers, or, as SelectArticlesTip does, replace it to attach
 * into a container.
 */
package com.orange.browser;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

/**
 * 集中管理下面3个提示框：全屏/高效阅读/选择新闻
 * 
 */
abstract class BaseTip
{
	protected Context context;
	protected View tipView;
	/**
	 * 管理3个提示框的状态
	 */
	final TipManager owner;
	/**
	 * 记录提示框是否显示，显示了不能再次显示。
	 */
	protected boolean visible;
	private SharedPreferences prefs;
	private String prefKey;
	protected int layoutRes;
	ViewGroup container;
	WindowManager.LayoutParams layoutParams;
	WindowManager  windowManager;
	
	public BaseTip(TipManager owner, Context context, int layoutRes, ViewGroup container, String prefKey)
	{
		super();
		this.owner=owner;
		// Only dismiss clears this and nothing sets it back, so once dismissed an instance never
		// shows again.
		this.visible = true;
		this.prefKey = prefKey;
		this.context = context;
		this.layoutRes = layoutRes;
		this.container = container;
		this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * 清除引导部件 
	 */
	private void removeTipView()
	{
		// A null container means the view went in through windowManager in show; otherwise it is
		// removed from the container it was added to.
		if (container == null)
		{
			windowManager.removeView(tipView);
		} else
		{
			container.removeView(tipView);
		}
	}

	private void createLayoutParams()
	{
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		layoutParams = new WindowManager.LayoutParams();
		layoutParams.width = LayoutParams.MATCH_PARENT;
		layoutParams.height = LayoutParams.MATCH_PARENT;
		// 应用窗口范围内的窗口类型
		layoutParams.type = 5;
		layoutParams.format = PixelFormat.RGBA_8888;
		// Only the fullscreen layout gets FLAG_FULLSCREEN, keeping the status bar hidden while
		// that hint shows; every hint is not focusable, so key input stays with the app window.
		if (layoutRes == R.layout.tip_fullscreen)
			layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_LAYOUT_IN_SCREEN
					| LayoutParams.FLAG_FULLSCREEN | LayoutParams.FLAG_LAYOUT_INSET_DECOR;
		else
			layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_LAYOUT_IN_SCREEN
					| LayoutParams.FLAG_LAYOUT_INSET_DECOR;

	}

	private void releaseWindow()
	{
		windowManager = null;
		layoutParams = null;
		
	}


	public void show()
	{
		if (visible)
		{
			createLayoutParams();
			// refresh calls show again while a view is up, so the old view is removed first or two
			// copies would stack.
			if (tipView != null)
			{
				removeTipView();
			}
			LayoutInflater inflater = LayoutInflater.from(context);
			tipView = inflater.inflate(layoutRes, null);
			windowManager.addView(tipView, layoutParams);
			// Every layout used here needs a view with id close; otherwise findViewById returns
			// null and setOnClickListener throws.
			View closeView = tipView.findViewById(R.id.close);
			closeView.setOnClickListener(new TipCloseListener(BaseTip.this));
		}

	}

	public boolean isShowing()
	{
		// isShown is true only while the view and all its ancestors are visible and attached.
		return tipView != null && tipView.isShown();
	}

	public void refresh()
	{
		if (isShowing())
		{
			show();
		}
	}

	public boolean dismiss()
	{
		boolean result = false;
		if (tipView != null)
		{
			// commit writes synchronously; TipManager reads this key at construction and skips
			// creating the tip in later sessions.
			prefs.edit().putBoolean(prefKey, false).commit();
			visible = false;
			removeTipView();
			// With no view up the method returns false and changes nothing, so repeated calls have
			// no effect.
			tipView = null;
			releaseWindow();
			result = true;
		}
		return result;
	}

	 
}
