package com.orange.cygnus.reading.activity;

/**
 * Called by CheckAllItemsTask: onStart from its b() and onFinish from its a(Integer).
 */
public interface LoadItemsListener {

void onStart();
void onFinish();

}
