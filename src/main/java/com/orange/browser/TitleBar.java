package com.orange.browser;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.orange.cygnus.reading.CygReadCommandReceiver;
import com.orange.cygnus.reading.utils.ActivityStarter;

/**
 * The title bar's actions. Its read button hands the current page to the reading module.
 */
class TitleBar implements View.OnClickListener {
    final BrowserWindow window;

    TitleBar(BrowserWindow window) {
        this.window = window;
        window.controller.activity.findViewById(R.id.title_bar_read_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        onReadButtonClick();
    }

    /**
     * Adds the page to the reading list and opens the reader on it, with the browser's task so
     * that leaving the reader brings the browser back.
     */
    void onReadButtonClick() {
        Activity activity = this.window.controller.activity;
        String url = this.window.getCurrentUrl();
        activity.sendBroadcast(new Intent("com.orange.cygnus.reading.ACTION_ADD_ITEM")
                .setClass(activity, CygReadCommandReceiver.class)
                .putExtra("com.orange.cygnus.reading.EXTRA_URL", url));
        ActivityStarter.startActivitySafely(activity, new Intent("com.orange.cygnus.reading.ACTION_VIEW_ARTICLES")
                .putExtra("com.orange.cygnus.reading.EXTRA_SEARCH_URL", url)
                .putExtra("com.orange.cygnus.reading.EXTRA_BROWSER_TASKID", activity.getTaskId()));
    }
}
