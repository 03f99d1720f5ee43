package com.orange.cygnus.reading.activity;

/**
 * Called by LoadItemsTask: onStart from its b() and onFinish from its a(Integer).
 */
public interface LoadItemsListener {

void onStart();
void onFinish();

}
