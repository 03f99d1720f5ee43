/*
 * On click, closes the given window and its tab, finishes the whole activity and then dismisses
 * the dialog, so confirming ends the browser rather than leaving it with no windows.
 */
package com.orange.browser;

import android.view.View;

/**
 * A listener that used to handle close window button event.
 */
class CloseWindowListener implements View.OnClickListener {
    final WindowsManager manager;
    final OWindow window;
    final BrowserTab tab;
    final CustomDialog dialog;

    CloseWindowListener(WindowsManager manager, OWindow window, BrowserTab tab, CustomDialog dialog) {
        this.manager = manager;
        this.window = window;
        this.tab = tab;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.manager.closeWindow(this.window, this.tab);
        this.manager.controller.getActivity().finish();
        this.dialog.dismiss();
    }
}
