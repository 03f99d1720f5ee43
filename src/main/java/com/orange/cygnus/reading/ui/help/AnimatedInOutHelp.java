/*
 * Base for help overlays that hold an animation listener. When an animation it is set on ends,
 * that listener removes the help through BaseHelp's own dismiss.
 */
package com.orange.cygnus.reading.ui.help;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;

public abstract class AnimatedInOutHelp extends BaseHelp {
	
	/**
	 * Created as a field initializer, so it exists only after BaseHelp's constructor, including
	 * setupViews, has finished.
	 */
	private Animation.AnimationListener animationListener = 
			new HelpAnimationListener(this);

	public AnimatedInOutHelp(Context context) {
		this(context, null);
	}

	public AnimatedInOutHelp(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AnimatedInOutHelp(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setupViews();
	}

	private void setupViews() {
	}

	/*
	 * Removes the help through the base implementation, bypassing any override.
	 */
	void dismissWithoutAnimation() {
		super.dismiss();
	}

}
