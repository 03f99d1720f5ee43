/*
 * Each header click sets the console to mode 1 when it is in mode 0; any other mode, such as 2,
 * becomes 0.
 */
package com.orange.browser;

import android.view.View;

/**
 * The console's header: switches between minimized (0) and maximized (1).
 */
class HeaderClickListener implements View.OnClickListener {
    final ErrorConsoleView console;

    HeaderClickListener(ErrorConsoleView console) {
        this.console = console;
    }

    @Override
    public void onClick(View v) {
        this.console.setDisplayMode(this.console.displayMode == 0 ? 1 : 0);
    }
}
