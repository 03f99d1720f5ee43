/*
 * Wraps an AnimationDrawable in a Runnable whose run() stops it; a null drawable makes run() do
 * nothing, matching the start runnable in the same package.
 */
package com.orange.cygnus.reading.activity;

import android.graphics.drawable.AnimationDrawable;

class AnimationStopRunnable implements Runnable {

final ReadingListActivity activity;
private AnimationDrawable animation = null;

AnimationStopRunnable(ReadingListActivity activity, AnimationDrawable animation) {
	this.activity = activity;
	
	this.animation = animation;
}
	
@Override
public void run() {
	if (animation != null) {
		animation.stop();
	}
}

}
