package com.orange.cygnus.reading.ui.loader;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

/**
 * Keeps the last delivered result so a restart can hand it back at once without loading again.
 * onResultChanged sees every non-null delivery, every cancelled result and the cached result on
 * reset.
 */
public abstract class ObjectLoader<T> extends AsyncTaskLoader<T> {

	T result;
	
    public ObjectLoader(Context context) {
        super(context);
    }

    @Override
    public void onCanceled(T data) {
        super.onCanceled(data);

        // A cancelled load's result is never delivered, so it is passed to the hook here instead.
        onResultChanged(data);
    }

    @Override
    public void deliverResult(T data) {
        if (isReset()) {
            if (data != null) {
                onResultChanged(data);
            }

            return;
        }

        // Cached even while stopped, so the next onStartLoading can deliver it.
        result = data;

        if (isStarted()) {
            /* If the Loader has been started and has not been stopped, deliver
             * the results to the client.
             */
            super.deliverResult(data);
        }

        if (data != null) {
            onResultChanged(data);
        }
    }

    protected void onResultChanged(T data) {
    }

    @Override
    protected void onStartLoading() {
        if (result != null) {
            //deliver any previously loaded data immediately
            deliverResult(result);
        }

        // A cached result is delivered first; a reload still follows when content changed while
        // stopped.
        if (takeContentChanged() || result == null) {
			//force loadInBackground when any of change is detected or no cached data
        	forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
    	cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();

        /* Ensure the loader is stopped
         */
        onStopLoading();

        // Cancel runs first so no load in flight can deliver into the cleared cache.
        if (result != null) {
            onResultChanged(result);
            result = null;
        }

    }

}
