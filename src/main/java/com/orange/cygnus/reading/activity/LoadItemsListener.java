package com.orange.cygnus.reading.activity;

/**
 * Called by CheckAllItemsTask: onStart from its onPreExecute() and onFinish from its
 * onPostExecute(Integer).
 */
public interface LoadItemsListener {

void onStart();
void onFinish();

}
