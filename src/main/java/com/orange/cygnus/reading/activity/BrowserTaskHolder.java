/*
 * Remembers the task id of the browser that launched the reading screen, read from an intent
 * extra, and tries to move that task back to the front. Zero means no task, and reset returns to
 * it. Both platform branches call moveTaskToFront reflectively and only log failures.
 */
package com.orange.cygnus.reading.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.lang.reflect.Method;

public class BrowserTaskHolder {

	/**
	 * 0 stands for no recorded task; bringTaskToFront does nothing while it holds 0.
	 */
	private int mBrowserTaskId = 0;
	
	public void reset() {
		mBrowserTaskId = 0;
	}
	
	public void bringTaskToFront(Context context) {
		if (context == null) {
			return;
		}
		
		com.dailystudio.log.Logger.debug("mBrowserTaskId = %s", mBrowserTaskId);
		if (mBrowserTaskId != 0) {
			// moveTaskToFront is not public API, so it is invoked reflectively
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				// From Honeycomb on, ActivityManager's two-int moveTaskToFront is called with the
				// task id and flags 0.
				ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
				
				try {
					Method method = am.getClass().getMethod(
							"moveTaskToFront", 
							new Class[] {Integer.TYPE, Integer.TYPE});
					method.invoke(am, mBrowserTaskId, 0);
				} catch (Exception e) {
					com.dailystudio.log.Logger.debug("moveTaskToFront failure: %s", e.toString());
				}

			} else {
				// Older releases reach the ActivityManagerNative instance from getDefault and call
				// its one-argument moveTaskToFront.
				Class<?> activityManagerNativeClass;
				try {
					activityManagerNativeClass = Class.forName("android.app.ActivityManagerNative");
					Method getDefaultMethod = activityManagerNativeClass.getMethod("getDefault");
					Object activityManagerObject = getDefaultMethod.invoke(activityManagerNativeClass);
					  
					Method moveTaskToFrontMethod = activityManagerObject.getClass().getMethod("moveTaskToFront", Integer.TYPE);
					moveTaskToFrontMethod.invoke(activityManagerObject, mBrowserTaskId);
				} catch (Exception e) {
					com.dailystudio.log.Logger.debug("moveTaskToFront failure: %s", e.toString());
				} 	

			}
		}
	}
	
	public void readTaskId(Intent intent) {
		if (intent != null) {
			// A missing extra yields 0, while a null intent keeps the previous id.
			mBrowserTaskId = intent.getIntExtra(
					"com.orange.cygnus.reading.EXTRA_BROWSER_TASKID", 
					0);
		}
	}
	
}
