/*
 * A console panel for WebView messages that can be hidden, shown as a header only, or shown in
 * full with a list and an eval row. Its layout is inflated lazily, on the first setDisplayMode
 * call. Until then, addMessage queues messages in pendingMessages, and clearMessages and
 * getMessageCount work on that queue. inflateLayout moves the queued messages into the list in
 * arrival order. After that, messages go straight to ErrorConsoleListView. getDisplayMode reports
 * 2 (hidden) until the layout exists.
 */
package com.orange.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Vector;

class ErrorConsoleView extends LinearLayout {

    private TextView header;
    private ErrorConsoleListView listView;
    private LinearLayout evalGroup;
    EditText evalText;
    private Button evalButton;
    /**
     * Stays null until the first addMessage before inflation; it is never filled after inflation.
     */
    private Vector<ConsoleMessage> pendingMessages;
    /**
     * Starts at 2, but getDisplayMode returns 2 before inflation whatever this holds.
     */
    int displayMode = 2;
    private boolean initialized = false;
    WebView webView;

    public ErrorConsoleView(Context context) {
        super(context);
    }

    public ErrorConsoleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void inflateLayout() {
        // The flag makes inflation and view binding happen once; later calls do nothing.
        if (!initialized) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.error_console, this);
            header = (TextView) findViewById(R.id.error_console_header_id);
            listView = (ErrorConsoleListView) findViewById(R.id.error_console_list_id);
            evalGroup = (LinearLayout) findViewById(R.id.error_console_eval_view_group_id);
            evalText = (EditText) findViewById(R.id.error_console_eval_text_id);
            evalButton = (Button) findViewById(R.id.error_console_eval_button_id);
            evalButton.setOnClickListener(new EvalClickListener(this));
            header.setOnClickListener(new HeaderClickListener(this));
            // Queued messages are replayed in insertion order, then the queue is emptied so they
            // cannot be added twice.
            if (pendingMessages != null) {

                for (ConsoleMessage msg : pendingMessages) {
                    listView.addMessage(msg);
                }
                pendingMessages.clear();
            }
            // Set only after the views are found and the queue is flushed; until then addMessage
            // keeps queuing.
            initialized = true;
        }
    }

    public void clearMessages() {
        if (initialized) {
            listView.clearMessages();
        } else if (pendingMessages != null) {
            pendingMessages.clear();
        }
    }

    /**
     * 
     * @param mode One of 0 (minimized), 1 (maximized) or 2 (hidden)
     */
    public void setDisplayMode(int mode) {
        // Must come first: the switch below uses views that exist only after inflation, and this
        // is the only place inflation is triggered.
        inflateLayout();
        switch (mode) {
        case 0:
            header.setVisibility(View.VISIBLE);
            header.setText(R.string.error_console_header_text_minimized);
            listView.setVisibility(View.GONE);
            evalGroup.setVisibility(View.GONE);
            break;
        case 1:
            header.setVisibility(View.VISIBLE);
            header.setText(R.string.error_console_header_text_maximized);
            listView.setVisibility(View.VISIBLE);
            evalGroup.setVisibility(View.VISIBLE);
            break;
        case 2:
            header.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            evalGroup.setVisibility(View.GONE);
            break;
        // Any other mode leaves every visibility as it was, yet is still stored in displayMode
        // below.
        default:
            break;
        }
        displayMode = mode;
    }

    public void addMessage(ConsoleMessage message) {
        if (initialized) {
            listView.addMessage(message);
        } else {
            if (pendingMessages == null) {
                pendingMessages = new Vector<ConsoleMessage>();
            }
            pendingMessages.add(message);
        }
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public int getMessageCount() {
        // Before inflation the count is the queue size, or 0 when nothing was ever added.
        return initialized ? listView.getCount()
                : (pendingMessages == null ? 0 : pendingMessages.size());
    }

    public int getDisplayMode() {
        return initialized ? displayMode : 2;
    }

    /**
     * The list of the console's messages, newest at the end.
     */
    static class ErrorConsoleListView extends ListView {

        private ConsoleMessageAdapter adapter;

        public ErrorConsoleListView(Context context, AttributeSet attrs) {
            super(context, attrs);
            adapter = new ConsoleMessageAdapter(context);
            setAdapter(adapter);
        }

        public void clearMessages() {
            adapter.clearMessages();
        }

        public void addMessage(ConsoleMessage message) {
            adapter.addMessage(message);
            // The select call uses the count taken after the add, so the list is moved toward the
            // newest message at the end.
            setSelection(adapter.getCount());

        }
    }
}
