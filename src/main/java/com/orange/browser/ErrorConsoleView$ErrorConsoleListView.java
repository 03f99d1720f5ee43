package com.orange.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.ConsoleMessage;
import android.widget.ListView;

class ErrorConsoleView$ErrorConsoleListView extends ListView {

    private ConsoleMessageAdapter adapter;

    public ErrorConsoleView$ErrorConsoleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ConsoleMessageAdapter(context);
        setAdapter(adapter);
    }

    public void clearMessages() {
        adapter.clearMessages();
    }

    public void addMessage(ConsoleMessage message) {
        adapter.addMessage(message);
        // Moves the selection to the end after each add so the newest message stays in view.
        setSelection(adapter.getCount());

    }
}
