/*
 * Wraps an AnimationDrawable in a Runnable whose run() starts it; a null drawable makes run() do
 * nothing, so whoever schedules it needs no check of its own.
 */
package com.orange.cygnus.reading.activity;

import android.graphics.drawable.AnimationDrawable;

class AnimationStartRunnable implements Runnable {

final ReadingListActivity activity;

private AnimationDrawable animation = null;

AnimationStartRunnable(ReadingListActivity activity, AnimationDrawable animation) {
	this.activity = activity;
	
	this.animation = animation;
}

@Override
public void run() {
	if (animation != null)
		animation.start();
}

}
