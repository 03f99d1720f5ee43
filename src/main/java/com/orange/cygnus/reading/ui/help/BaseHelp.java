/*
 * A full-screen help overlay added directly to the window manager rather than to an activity's
 * views. At construction it inflates a common frame, fills the content container with the
 * subclass's createContentView, wires the close button and touch forwarding, and builds the window
 * layout params. show and dismiss add and remove the window at most once each, tracked by the
 * attached flag. Both notify visibility listeners from a copy of the list. The back key dismisses
 * the overlay.
 */
package com.orange.cygnus.reading.ui.help;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dailystudio.log.Logger;
import com.orange.cygnus.reading.ColorRes;
import com.orange.cygnus.reading.LayoutIds;
import com.orange.cygnus.reading.StyleIds;
import com.orange.cygnus.reading.ViewIds;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHelp extends FrameLayout {

	private ViewGroup contentContainer;
	private View closeButton;

	private List<HelpVisibilityListener> listeners;

	protected Context context;
	private boolean attached;

	private WindowManager.LayoutParams layoutParams;

	HelpTouchInterceptor helpEventListener = null;

	public BaseHelp(Context context) {
		this(context, null);
	}

	public BaseHelp(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaseHelp(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// The list is created only at the end of setupViews; until then addListener and
		// removeListener do nothing.
		listeners = null;
		this.context = context;

		setupViews();
	}
	
	/**
	 * Field initializers run before the constructor body, so this listener already exists when
	 * setupViews attaches it.
	 */
	OnTouchListener touchListener = new HelpTouchListener(this);

	/**
	 * Runs inside the base constructor, so the overridable getBackgroundRes, createContentView and
	 * createLayoutParams run before any subclass field initializer or constructor body. They must
	 * not rely on subclass state.
	 */
	private void setupViews() {
		LayoutInflater.from(context).inflate(LayoutIds.base_help, this);    	

		int bgRes = getBackgroundRes();
		this.setBackgroundResource(bgRes);

		contentContainer = (ViewGroup) findViewById(ViewIds.help_content);
		if (contentContainer != null) {
			View contentView = createContentView();
			if (contentView != null) {
				contentContainer.addView(contentView);
			}
			
			contentContainer.setOnTouchListener(touchListener);
		}

		closeButton = findViewById(ViewIds.help_close_button);
		if (closeButton != null) {
			closeButton.setOnClickListener(new HelpCloseListener(this));
		}		

		layoutParams = createLayoutParams();
		listeners = new ArrayList<HelpVisibilityListener>();

		// Focus lets the overlay receive key events such as the back key handled in onKeyUp.
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	private void notifyShown() {
		List<HelpVisibilityListener> helpListeners = getListeners();
		if (helpListeners == null) {
			return;
		}

		for (HelpVisibilityListener l: helpListeners) {
			l.onShown(this);
		}
	}

	private void notifyHidden() {
		List<HelpVisibilityListener> helpListeners = getListeners();
		if (helpListeners == null) {
			return;
		}

		for (HelpVisibilityListener l: helpListeners) {
			l.onHidden(this);
		}		
	}

	protected WindowManager.LayoutParams createLayoutParams() {
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.format = PixelFormat.TRANSPARENT;
		lp.gravity = Gravity.CENTER;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		lp.x = 0;
		lp.y = 0;
		// Window animation style used when the overlay window is added and removed.
		lp.windowAnimations = StyleIds.HelpWindowInOutAnim;

		return lp;
	}

	public void addListener(HelpVisibilityListener l) {
		Logger.debug("l = %s", l);

		if (listeners != null) {
			listeners.add(l);
		}
	}

	protected int getBackgroundRes() {
		return ColorRes.help_background_color;
	}

	public void removeListener(HelpVisibilityListener l) {		
		Logger.debug("l = %s", l);

		if (listeners != null) {
			listeners.remove(l);
		}		
	}

	public void show() {
		// A second show while attached does nothing, so the view is never added to the window
		// manager twice.
		if (attached || layoutParams == null) {
			return;
		}

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		if (wm != null) {
			wm.addView(this, layoutParams);

			// Listeners are notified before attached is set, so isShown still reports false inside
			// onShown.
			notifyShown();
			attached = true;
		}    	
	}

	public void dismiss() {
		if (attached) {
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			if (wm != null) {
				wm.removeView(this);

				// Likewise isShown still reports true inside onHidden.
				notifyHidden();
				attached = false;
			}
		}
	}

	public List<HelpVisibilityListener> getListeners() {
		// Returns a copy, so a listener can remove itself during notification, as
		// DefaultHelpListener does, without breaking the loop.
		return listeners == null ? null : new ArrayList<HelpVisibilityListener>(listeners);
	}

	public abstract View createContentView();

	@Override
	public boolean isShown() {
		return attached;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch(keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The back key dismisses the overlay and is still passed to the superclass.
			dismiss();
			break;
		}

		return super.onKeyUp(keyCode, event);
	}

	/**
	 * The interceptor is consulted by HelpTouchListener for touches on the content container; null
	 * means touches go unhandled.
	 */
	public void setOnHelpEventListener(HelpTouchInterceptor l) {
		helpEventListener = l;
	}

}
