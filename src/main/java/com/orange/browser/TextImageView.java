package com.orange.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the page's loading progress as a percentage; a loaded page shows none.
 */
public class TextImageView extends TextView {
    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setProgress(int progress) {
        setText(progress < 100 ? progress + "%" : "");
    }
}
