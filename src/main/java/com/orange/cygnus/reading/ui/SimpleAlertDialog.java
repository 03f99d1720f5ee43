/*
 * Alert dialog with a title, either a message or a custom view, and up to three buttons. setButton
 * stores each button's label and, when a listener is given, a handler Message. show calls
 * setupButtons, which hides unlabeled buttons, centres a lone button and turns on separators
 * between visible neighbours. Clicks go to AlertButtonClickListener, which sends the stored
 * message and then one carrying the dialog to handler. Button labels take effect only when show
 * runs, because setupButtons runs only there.
 */
package com.orange.cygnus.reading.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orange.cygnus.reading.LayoutIds;
import com.orange.cygnus.reading.StyleIds;
import com.orange.cygnus.reading.ViewIds;

public class SimpleAlertDialog extends Dialog implements DialogInterface {

	/**
	 * Field initialisers run before the constructor body, so handler is ready for setButton right
	 * after construction.
	 */
	private View.OnClickListener buttonClickListener = 
			new AlertButtonClickListener(this);
	Handler handler = new AlertDialogHandler(this);

    private TextView alertTitle;
    private TextView alertMessage;

    private View topPanel;
	private View contentPanel;
    private ViewGroup customPanel;

    private View buttonPanelDivider;

    private View leftSeparator;
    private View rightSeparator;

    /**
     * Package-private so AlertButtonClickListener can match the clicked view and copy the matching
     * message; a null message means that button only sends the dialog message.
     */
    Button positiveButton;
	private CharSequence positiveText;
	Message positiveMessage;
	
	Button negativeButton;
	private CharSequence negativeText;
	Message negativeMessage;
	
	Button neutralButton;
	private CharSequence neutralText;
	Message neutralMessage;
	
	/**
	 * Inflating the layout here means the views exist before any setter runs; setTitle, setMessage
	 * and setCustomView still check each view for null.
	 */
	public SimpleAlertDialog(Context context) {
		super(context, StyleIds.SimpleAlertDialog);
		
		setContentView(LayoutIds.simple_alert_dialog);
		
		bindViews();
	}
	
	private void bindViews() {
		topPanel = findViewById(ViewIds.topPanel);
		contentPanel = findViewById(ViewIds.contentPanel);
		customPanel = (ViewGroup) findViewById(ViewIds.customPanel);
		buttonPanelDivider = findViewById(ViewIds.buttonPanelDivider);
		
		alertTitle = (TextView) findViewById(ViewIds.alertTitle);
		alertMessage = (TextView) findViewById(ViewIds.alertMessage);
		
		leftSeparator = findViewById(ViewIds.button_separator_left);
		rightSeparator = findViewById(ViewIds.button_separator_right);
	}
	
    /**
     * The cast requires the button's layout params to be LinearLayout.LayoutParams.
     */
    private void centerButton(Button button) {
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)button.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.weight = 0.5f;
        button.setLayoutParams(layoutParams);
    }
    
    /**
     * Example: hasFlag(6, 2) is true because 6 & 2 equals 2.
     */
    private boolean hasFlag(int flags, int flag) {
    	return ((flags & flag) == flag);
    }
    
	/**
	 * Builds a bit mask of labelled buttons (1 positive, 2 negative, 4 neutral), each bound to its
	 * listener whether visible or not, and returns whether any is visible.
	 */
	private boolean setupButtons() {
		int BIT_BUTTON_POSITIVE = 1;
		int BIT_BUTTON_NEGATIVE = 2;
		int BIT_BUTTON_NEUTRAL = 4;

		int whichButtons = 0;
		positiveButton = (Button) findViewById(ViewIds.button1);
        positiveButton.setOnClickListener(buttonClickListener);
        if (TextUtils.isEmpty(positiveText)) {

        	positiveButton.setVisibility(View.GONE);
        	
        } else {
        	positiveButton.setText(positiveText);
        	positiveButton.setVisibility(View.VISIBLE);
        	
        	whichButtons = whichButtons | BIT_BUTTON_POSITIVE;
        }

		negativeButton = (Button) findViewById(ViewIds.button2);
        negativeButton.setOnClickListener(buttonClickListener);
        if (TextUtils.isEmpty(negativeText)) {

        	negativeButton.setVisibility(View.GONE);
        	
        } else {
        	negativeButton.setText(negativeText);
        	negativeButton.setVisibility(View.VISIBLE);
        	
        	whichButtons = whichButtons | BIT_BUTTON_NEGATIVE;
        }

		neutralButton = (Button) findViewById(ViewIds.button3);
        neutralButton.setOnClickListener(buttonClickListener);
        if (TextUtils.isEmpty(neutralText)) {

        	neutralButton.setVisibility(View.GONE);
        	
        } else {
        	neutralButton.setText(neutralText);
        	neutralButton.setVisibility(View.VISIBLE);
        	
        	whichButtons = whichButtons | BIT_BUTTON_NEUTRAL;
        }

        // A button is centred only when the mask equals its single bit; mask 5 (positive and
        // neutral) centres nothing.
        if (whichButtons == BIT_BUTTON_POSITIVE) {
        	centerButton(positiveButton);
        } else if (whichButtons == BIT_BUTTON_NEGATIVE) {
        	centerButton(negativeButton);
        } else if (whichButtons == BIT_BUTTON_NEUTRAL){
        	centerButton(neutralButton);
        }
        
        // The left separator is turned on for negative plus neutral, the right one for negative
        // plus positive or, without negative, for neutral plus positive; mask 7 turns on both,
        // mask 5 only the right.
        if (hasFlag(whichButtons, BIT_BUTTON_NEGATIVE)) {
            if (hasFlag(whichButtons, BIT_BUTTON_NEUTRAL)) {
                this.leftSeparator.setVisibility(View.VISIBLE);
            }

            if (hasFlag(whichButtons, BIT_BUTTON_POSITIVE)) {
                this.rightSeparator.setVisibility(View.VISIBLE);
            }
            
        } else if (hasFlag(whichButtons, BIT_BUTTON_NEUTRAL)
        		&& hasFlag(whichButtons, BIT_BUTTON_POSITIVE)) {
        	
            this.rightSeparator.setVisibility(View.VISIBLE);
        }
        
        if (this.buttonPanelDivider != null) {
            // INVISIBLE rather than GONE keeps the divider's space when no button is shown.
            this.buttonPanelDivider.setVisibility(whichButtons == 0 ? View.INVISIBLE : View.VISIBLE);
        }

		return (whichButtons != 0);
	}
	
    /**
     * whichButton becomes the Message's what and the listener its obj; only the three
     * DialogInterface button constants are accepted and anything else throws. A null listener
     * leaves the message null, so that button then sends only the dialog message.
     */
    public void setButton(int whichButton, CharSequence text,
            DialogInterface.OnClickListener listener) {

        Message msg = null;
        if (listener != null) {
            msg = handler.obtainMessage(whichButton, listener);
        }

        switch (whichButton) {

	        case DialogInterface.BUTTON_POSITIVE:
	        	positiveText = text;
	        	positiveMessage = msg;
	            break;
	
	        case DialogInterface.BUTTON_NEGATIVE:
	        	negativeText = text;
	        	negativeMessage = msg;
	            break;
	
	        case DialogInterface.BUTTON_NEUTRAL:
	        	neutralText = text;
	        	neutralMessage = msg;
	            break;
	
	        default:
	            throw new IllegalArgumentException("Button does not exist");
        }
    }
    
    /**
     * The view is detached from any old parent because addView throws for a child that already has
     * one. Custom view and message panel exclude each other: this hides the message panel and
     * setMessage hides the custom panel, so the later call wins. A null view hides the custom
     * panel too.
     */
    public void setCustomView(View view) {
    	if (view != null) {
    		ViewParent parent = view.getParent();
    		if (parent instanceof ViewGroup) {
    			((ViewGroup)parent).removeView(view);
    		}
    		
    		if (customPanel != null) {
    			customPanel.removeAllViews();
    			
    			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
    					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    			customPanel.addView(view, lp);
    		}
    	}

    	if (customPanel != null) {
    		customPanel.setVisibility(view == null ? View.GONE : View.VISIBLE);
    	}
    	if (contentPanel != null) {
    		contentPanel.setVisibility(View.GONE);
    	}
    }
    
    public void setMessage(CharSequence message) {
        if (alertMessage != null) {
        	alertMessage.setText(message);
        }
        
    	if (contentPanel != null) {
    		contentPanel.setVisibility(View.VISIBLE);
    	}
    	if (customPanel != null) {
    		customPanel.setVisibility(View.GONE);
    	}
    }
    
	@Override
	public void setTitle(CharSequence title) {
		if (alertTitle != null) {
			alertTitle.setText(title);
		}

		if (topPanel != null) {
			// A null or empty title hides the whole title area.
			if (title != null && title.length() > 0) {
				topPanel.setVisibility(View.VISIBLE);
			} else {
				topPanel.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void show() {
		// Buttons are laid out here, so labels and messages set at any point before show take
		// effect.
		setupButtons();

		super.show();
	}


}
