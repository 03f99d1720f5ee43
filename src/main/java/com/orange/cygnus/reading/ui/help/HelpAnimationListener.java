/*
 * When an animation ends, detaches itself from that animation and removes the help through
 * BaseHelp's dismiss, skipping any subclass override.
 */
package com.orange.cygnus.reading.ui.help;

import android.view.animation.Animation;

class HelpAnimationListener implements Animation.AnimationListener {

	final AnimatedInOutHelp animatedHelp;
	
	HelpAnimationListener(AnimatedInOutHelp help) {
		animatedHelp = help;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (animation != null) {
			// Clearing the listener keeps the same animation, if run again, from dismissing the
			// help a second time.
			animation.setAnimationListener(null);
		}

		animatedHelp.dismissWithoutAnimation();
	}

}
