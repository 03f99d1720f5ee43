/*
 * Dialog built from one layout whose optional panels for title, message, custom view, list and
 * buttons start hidden. Each setter makes visible only the panel it fills, so the dialog shows
 * just the parts a caller configured. The window width comes from a resource dimension and the
 * height wraps the content. A button given a null listener just dismisses the dialog. The divider
 * between the two buttons appears only once both buttons are visible.
 */
package com.orange.browser;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class CustomDialog extends Dialog {
    private FrameLayout customContainer;
    private View buttonPanel;
    private View contentPanel;
    private View customPanel;
    private ListView listView;
    private TextView messageView;
    private Button negativeButton;
    private Button positiveButton;
    private View topPanel;
    private TextView titleView;

    public CustomDialog(Context context) {
        super(context, R.style.mydialog);
        // setContentView runs before bindViews so that findViewById can reach the layout's views.
        setContentView(R.layout.customdialog);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is the dialog_width dimension converted to pixels for the device, while
        // WRAP_CONTENT lets the height follow whichever panels are visible.
        attributes.width = context.getResources().getDimensionPixelSize(R.dimen.dialog_width);
        getWindow().setAttributes(attributes);
        bindViews();
    }

    /**
     * Caches the views and hides the top, content, custom and button panels along with both
     * buttons; setters later reveal them one by one.
     */
    private void bindViews() {
        this.titleView = (TextView) findViewById(R.id.alertTitle);
        this.positiveButton = (Button) findViewById(R.id.confirm);
        this.positiveButton.setVisibility(View.GONE);
        this.negativeButton = (Button) findViewById(R.id.cancle);
        this.negativeButton.setVisibility(View.GONE);
        this.customContainer = (FrameLayout) findViewById(R.id.custom);
        this.messageView = (TextView) findViewById(R.id.message);
        this.topPanel = findViewById(R.id.topPanel);
        this.topPanel.setVisibility(View.GONE);
        this.contentPanel = findViewById(R.id.contentPanel);
        this.contentPanel.setVisibility(View.GONE);
        this.customPanel = findViewById(R.id.customPanel);
        this.customPanel.setVisibility(View.GONE);
        this.buttonPanel = findViewById(R.id.buttonPanel);
        this.buttonPanel.setVisibility(View.GONE);
        this.listView = (ListView) findViewById(R.id.itemlist);
    }

    public ListView getListView() {
        return this.listView;
    }

    public void setMessage(int resId) {
        this.contentPanel.setVisibility(View.VISIBLE);
        this.messageView.setVisibility(View.VISIBLE);
        this.messageView.setText(resId);
    }

    public void setPositiveButton(int resId, android.view.View.OnClickListener onClickListener) {
        this.positiveButton.setText(resId);
        setPositiveButton(onClickListener);
    }

    public void setPositiveButton(android.view.View.OnClickListener onClickListener) {
        this.buttonPanel.setVisibility(View.VISIBLE);
        this.positiveButton.setVisibility(View.VISIBLE);
        // The divider depends on both buttons, so it appears only on the second of the two button
        // setters, in either order; a single button never gets one.
        findViewById(R.id.button_divider).setVisibility(this.positiveButton.getVisibility() == View.VISIBLE && this.negativeButton.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        // A null listener falls back to DialogDismissListener, which only dismisses.
        if (onClickListener != null) {
            this.positiveButton.setOnClickListener(onClickListener);
        } else {
            this.positiveButton.setOnClickListener(new DialogDismissListener(this));
        }
    }

    public void setCustomView(View view) {
        this.customPanel.setVisibility(View.VISIBLE);
        // Each call adds another child to the container and never removes earlier ones, so
        // repeated calls stack views.
        this.customContainer.addView(view);
    }

    public void setListAdapter(ListAdapter listAdapter, android.widget.AdapterView.OnItemClickListener onItemClickListener) {
        this.contentPanel.setVisibility(View.VISIBLE);
        // Hides the scroll view so that the list takes the content panel.
        findViewById(R.id.scrollView).setVisibility(View.GONE);
        // A null adapter keeps any adapter already set, but the click listener is still replaced,
        // even by null.
        if (listAdapter != null) {
            this.listView.setAdapter(listAdapter);
        }
        this.listView.setOnItemClickListener(onItemClickListener);
    }

    public void setMessage(CharSequence message) {
        this.contentPanel.setVisibility(View.VISIBLE);
        this.messageView.setVisibility(View.VISIBLE);
        this.messageView.setText(message);
    }

    public void setItems(String[] itemArray, android.widget.AdapterView.OnItemClickListener onItemClickListener) {
        this.contentPanel.setVisibility(View.VISIBLE);
        findViewById(R.id.scrollView).setVisibility(View.GONE);
        if (itemArray != null) {
            // Each string becomes one row laid out with dialog_list_item, so the position a
            // listener receives is also the index into itemArray.
            ListAdapter adapter = new ArrayAdapter(getContext(), R.layout.dialog_list_item, itemArray);
            this.listView.setAdapter(adapter);
        }
        this.listView.setOnItemClickListener(onItemClickListener);
    }

    public void setIcon(int resId) {
        this.topPanel.setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.icon)).setImageResource(resId);
    }

    public void setNegativeButton(int resId, android.view.View.OnClickListener onClickListener) {
        this.negativeButton.setText(resId);
        setNegativeButton(onClickListener);
    }

    public void setNegativeButton(android.view.View.OnClickListener onClickListener) {
        this.buttonPanel.setVisibility(View.VISIBLE);
        this.negativeButton.setVisibility(View.VISIBLE);
        findViewById(R.id.button_divider).setVisibility(this.positiveButton.getVisibility() == View.VISIBLE && this.negativeButton.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        // A null listener falls back to DialogCancelListener, which also only dismisses.
        if (onClickListener != null) {
            this.negativeButton.setOnClickListener(onClickListener);
        } else {
            this.negativeButton.setOnClickListener(new DialogCancelListener(this));
        }
    }

    @Override
    public void setTitle(int resId) {
        // Overrides Dialog's own title so the text goes to the layout's title view, which appears
        // together with the top panel.
        this.topPanel.setVisibility(View.VISIBLE);
        this.titleView.setText(resId);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.topPanel.setVisibility(View.VISIBLE);
        this.titleView.setText(title);
    }
}
