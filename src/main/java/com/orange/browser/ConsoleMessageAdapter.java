/*
 * An ArrayAdapter over the platform's one-line list row, filled and emptied through addMessage and
 * clearMessages, that writes each message's source, line and text into the row.
 */
package com.orange.browser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * The console's messages, a row each: where it was logged, then what.
 */
class ConsoleMessageAdapter extends ArrayAdapter<ConsoleMessage> {

    ConsoleMessageAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    void addMessage(ConsoleMessage message) {
        add(message);
    }

    void clearMessages() {
        clear();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        ConsoleMessage message = getItem(position);
        row.setText(message.sourceId() + ":" + message.lineNumber() + "\n" + message.message());
        return row;
    }
}
