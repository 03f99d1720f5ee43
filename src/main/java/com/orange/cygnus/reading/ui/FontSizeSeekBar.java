/*
 * A SeekBar that, on platforms before Ice Cream Sandwich, keeps drawable bounds and progress
 * levels consistent when the thumb or progress drawable is swapped at runtime, as happens on theme
 * changes. From that version on, both setters simply defer to SeekBar. After it replaces the
 * progress drawable, it recomputes the levels of the primary and secondary progress layers itself.
 * It can also post a delayed accessibility event when the accessibility service is enabled.
 */
package com.orange.cygnus.reading.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityManager;
import android.widget.SeekBar;

public class FontSizeSeekBar extends SeekBar {
	
	private SeekBarAccessibilityRunnable accessibilityRunnable;
	private Drawable thumbDrawable;

    public FontSizeSeekBar(Context context) {
        this(context, null);
    }

    public FontSizeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public FontSizeSeekBar(Context context, AttributeSet attrs,
            int defStyle) {
    	super(context, attrs, defStyle);
    	
    }
    
    /**
     * Reuses one runnable and removes any pending post first, so a burst of changes produces a
     * single event 200 ms after the last one.
     */
    private void scheduleAccessibilityEvent() {
        if (accessibilityRunnable == null) {
            accessibilityRunnable = new SeekBarAccessibilityRunnable(this);
        } else {
        	removeCallbacks(accessibilityRunnable);
        }

        postDelayed(accessibilityRunnable, 200);        
    }
    
    private synchronized void updateProgressLevel(int id, int progress, boolean animate, boolean fromUser) {
		Drawable progressDrawable = null;
		Drawable layerDrawable = null;
		final float progFraction;        
		
        if (getMax() > 0) {
            // The level scales the progress fraction onto the drawable range 0..10000; progress 5
            // of max 20 gives 0.25 and level 2500.
            progFraction = progress / (float) getMax();
        } else {
            progFraction = 0;
        }
        
        progressDrawable = this.getProgressDrawable();
        if (progressDrawable != null) {
            // Search for a child with the requested id, fall back to the whole drawable
            if (progressDrawable instanceof LayerDrawable) {
            	// In a LayerDrawable only the layer with the given id receives the level; if the
            	// drawable is not layered, or no layer has that id, the whole drawable does.
            	layerDrawable = ((LayerDrawable) progressDrawable).findDrawableByLayerId(id);
            }

            final int level = (int) (progFraction * 10000);
            (layerDrawable != null ? layerDrawable : progressDrawable).setLevel(level);
        } else {
            invalidate();
        }
        
        // Only user changes to the primary progress notify accessibility; setProgressDrawable
        // passes false, so its calls never trigger it.
        if (fromUser && id == android.R.id.progress) {
            notifyProgressChanged(progFraction, animate);
        }        	
    }
    
    void notifyProgressChanged(float progFraction, boolean animate) {
        AccessibilityManager am = 
        	(AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (am != null && am.isEnabled()) {
            scheduleAccessibilityEvent();
        }
    }

	@Override
	public void setProgressDrawable(Drawable d) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            super.setProgressDrawable(d);
			return;
		} 
		
		Drawable curDrawable = getProgressDrawable();
		// The new drawable takes over the old one's bounds so it occupies the same area straight
		// away.
		if (curDrawable != null) {
			Rect bounds = curDrawable.getBounds();
			d.setBounds(bounds);
		}
		
		super.setProgressDrawable(d);
		
		this.updateProgressLevel(android.R.id.progress, getProgress(), false, false);
        this.updateProgressLevel(android.R.id.secondaryProgress, getSecondaryProgress(), false, false);
	}

	@Override
	public void setThumb(Drawable thumb) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            super.setThumb(thumb);
            return;
		} 
		
		// Centers the new thumb at its intrinsic size on the old thumb's bounds; old bounds
		// 0,0,40,40 with a 20x20 thumb give 10,10,30,30.
		if (this.thumbDrawable != null && thumb != null) {
			final Rect bounds = this.thumbDrawable.getBounds();
			int iw = thumb.getIntrinsicWidth();
			int ih = thumb.getIntrinsicHeight();			
			int left = (bounds.left + bounds.right - iw)  / 2;
			int top = (bounds.top + bounds.bottom - ih)  / 2;
			thumb.setBounds(new Rect(
					left, 
					top, 
					left + iw, 
					top + ih));
		}
		
		super.setThumb(thumb);
		
		// Kept so the next call can center against it; only this pre-ICS path stores it.
		this.thumbDrawable = thumb;
	}

}
