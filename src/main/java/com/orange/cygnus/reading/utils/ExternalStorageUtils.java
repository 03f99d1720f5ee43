package com.orange.cygnus.reading.utils;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.StatFs;

import com.dailystudio.log.Logger;

import java.io.File;

/**
 * Holds only static helpers. Its own onReceive stays abstract, so listeners subclass
 * ExternalStorageBroadcastReceiver instead.
 */
public abstract class ExternalStorageUtils extends BroadcastReceiver {

	/**
	 * Registers a ExternalStorageBroadcastReceiver to receive
	 * external storage state change broadcast.
	 * 
	 * @param context The context where the receiver is in.
	 * @param receiver The ExternalStorageBroadcastReceiver instance.
	 * 
	 * @see #unregisterStorageReceiver(Context, ExternalStorageBroadcastReceiver)
	 */
	public final static void registerStorageReceiver(Context context, ExternalStorageBroadcastReceiver receiver) {
		Logger.debug("context = %s, receiver = %s", context, receiver);
		
		// A null context or receiver is a silent no-op, the same as in unregisterStorageReceiver.
		if (context == null || receiver == null) {
			return;
		}
		
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_MEDIA_REMOVED);
		filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
		filter.addAction(Intent.ACTION_MEDIA_SHARED);
		filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
		filter.addAction(Intent.ACTION_MEDIA_SCANNER_STARTED);
		filter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);

		// Media broadcasts carry a file data URI. Without this scheme the filter would match none
		// of the actions above.
		filter.addDataScheme(ContentResolver.SCHEME_FILE);
		
		// A failed registration is logged, not thrown, so callers cannot tell whether the receiver
		// is active.
		try {
			context.registerReceiver(receiver, filter);
		} catch (Exception e) {
			Logger.warn("cannot register receiver: %s", e.toString());
		}
	}
	
	public final static boolean isExternalStorageWritable() {
			  boolean extAvailable = false;
			  boolean extWritable = false;
			  
			  String state = Environment.getExternalStorageState();
			  
			  if (Environment.MEDIA_MOUNTED.equals(state)) {
			    // We can read and write the media
			    extAvailable = extWritable = true;
			  } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			    // We can only read the media
			    extAvailable = true;
			    extWritable = false;
			  } else {
			    // Something else is wrong. It may be one of many other states, but all we need
			    //  to know is we can neither read nor write
			    extAvailable = extWritable = false;
			  }

			Logger.debug("extAvailable = %s, extWriteable = %s", extAvailable, extWritable);
			  
			  // Read-only media counts as not writable. Only MEDIA_MOUNTED returns true.
			  return (extAvailable && extWritable);
	}
	
	public final static long getExternalStorageAvailableSize() {
		File extDir = Environment.getExternalStorageDirectory();
		// With no external directory, zero bytes are reported free.
		if (extDir == null) {
			return 0;
		}
		
		StatFs stat = new StatFs(extDir.getPath());
		
		final long blockCount = stat.getAvailableBlocks();
		final long blockSize = stat.getBlockSize();
		
		return blockSize * blockCount;
	}
	
	public final static void unregisterStorageReceiver(Context context, ExternalStorageBroadcastReceiver receiver) {
		Logger.debug("context = %s, receiver = %s", context, receiver);
		
		if (context == null || receiver == null) {
			return;
		}
		
		// Unregistering a receiver that was never registered throws; that is logged and swallowed
		// here.
		try {
			context.unregisterReceiver(receiver);
		} catch (Exception e) {
			Logger.warn("cannot unregister receiver: %s", e.toString());
		}
	}

	/**
	 * Subclasses receive the storage state as it stands on any media broadcast, not the state the
	 * action names.
	 */
	public static abstract class ExternalStorageBroadcastReceiver extends
			BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Logger.debug("intent = %s", intent);
			
			boolean extAvailable = false;
			boolean extWritable = false;
			  
			  // The state is re-read from Environment rather than taken from the intent's action.
			  String state = Environment.getExternalStorageState();
			  
			  if (Environment.MEDIA_MOUNTED.equals(state)) {
			    // We can read and write the media
			    extAvailable = extWritable = true;
			  } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			    // We can only read the media
			    extAvailable = true;
			    extWritable = false;
			  } else {
			    // Something else is wrong. It may be one of many other states, but all we need
			    //  to know is we can neither read nor write
			    extAvailable = extWritable = false;
			  }
			  
			  onStorageStateChanged(extAvailable, extWritable);
		}

		public abstract void onStorageStateChanged(boolean available, boolean writable);
			
	}
}
