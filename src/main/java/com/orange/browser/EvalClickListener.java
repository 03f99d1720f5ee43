package com.orange.browser;

import android.view.View;

/**
 * The console's eval button: runs the typed script in the console's page.
 */
class EvalClickListener implements View.OnClickListener {
    final ErrorConsoleView console;

    EvalClickListener(ErrorConsoleView console) {
        this.console = console;
    }

    @Override
    public void onClick(View v) {
        this.console.webView.loadUrl("javascript:" + this.console.evalText.getText());
    }
}
