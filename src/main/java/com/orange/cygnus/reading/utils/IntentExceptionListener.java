/*
 * Callback that receives the intent whose launch failed and the exception that was caught.
 */
package com.orange.cygnus.reading.utils;

import android.content.Intent;

public interface IntentExceptionListener {

	void onException(Intent intentWhoThrowException, Exception why);
}
