/*
 * Binds rows of a reading list from a cursor in which each row is either a day header (item type
 * 3) or a reading item. bindView turns the current row and the row after it into
 * ReadingItemObjects, then bindHeaderItem or bindNormalItem shows or hides parts of one shared row
 * layout. The next row decides whether a header is shown at all and whether an item draws its
 * bottom separator. Only item type 1 is selectable. In multi-select mode each item's checkbox
 * carries its position as a tag and reports changes through ItemCheckListener back into
 * setItemChecked.
 */
package com.orange.cygnus.reading.ui;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dailystudio.log.Logger;
import com.orange.cygnus.reading.ColorRes;
import com.orange.cygnus.reading.DrawableIds;
import com.orange.cygnus.reading.LayoutIds;
import com.orange.cygnus.reading.ResourceIds;
import com.orange.cygnus.reading.ViewIds;
import com.orange.cygnus.reading.database.ReadingItemObject;
import com.orange.cygnus.reading.utils.DateUtils;

import java.text.SimpleDateFormat;

public class ReadingItemCursorAdapter extends SelectableCursorAdapter {

	/**
	 * One listener serves every row; it reads the position from the checkbox tag instead of
	 * capturing it, so recycled views report the right row.
	 */
	private CompoundButton.OnCheckedChangeListener checkedChangeListener = 
			new ItemCheckListener(this);
	
	/**
	 * Gives the yyyy-MM-dd date, a space, then the today or yesterday label; other days keep the
	 * trailing space. Without a context the labels cannot be loaded, so DateUtils.formatDateOnly
	 * is used.
	 */
	private String formatDayTitle(Context context, long ts) {
		if (context == null) {
			return DateUtils.formatDateOnly(ts);
		}
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		
		// DateFormat.format accepts a Number and treats it as epoch milliseconds, so the long is
		// formatted directly.
		StringBuilder sb = new StringBuilder(sdf.format(ts));
		
		sb.append(' ');
		if (isToday(ts)) {
			sb.append(context.getString(ResourceIds.day_label_today));
		} else if (isYesterday(ts)) {
			sb.append(context.getString(ResourceIds.day_label_yesterday));
		}
		
		return sb.toString();
	}
	
	private boolean isToday(long ts) {
		return DateUtils.isToday(ts);
	}
	
	/**
	 * Compares day starts rather than raw times: now minus 86400000 ms (24 hours) lands in
	 * yesterday, its day start is yesterday's start, and ts matches only if its own day start is
	 * the same value.
	 */
	private boolean isYesterday(long ts) {
		final long now = System.currentTimeMillis();
		final long yesterdayStart = 
				DateUtils.getStartOfDay(now - 86400000L);
		final long dayStart = DateUtils.getStartOfDay(ts);
		
		return (dayStart == yesterdayStart);
	}
	
	/**
	 * Returns null on the last row. getItem positions the adapter's cursor at pos + 1 and returns
	 * it, so the caller's cursor no longer points at the current row afterwards.
	 */
	private ReadingItemObject getNextItemObject(Context context, Cursor cursor) {
		if (context == null || cursor == null) {
			return null;
		}
		
		if (cursor.isLast()) {
			return null;
		}
		
		int pos = cursor.getPosition();
		
		Cursor nextCursor = (Cursor) getItem(pos + 1);
		if (nextCursor == null) {
			return null;
		}
		
		return toItemObject(context, nextCursor);
	}
	
	/**
	 * Builds a ReadingItemObject from whatever row the cursor is on at the moment of the call; a
	 * null context or cursor gives null.
	 */
	private ReadingItemObject toItemObject(Context context, Cursor cursor) {
		if (context == null || cursor == null) {
			return null;
		}
		
		ReadingItemObject o = new ReadingItemObject(context);
		o.fromCursor(cursor);
		
		return o;
	}
	
	/**
	 * Returns -1 when the position is out of range, the item is not a cursor or the id column is
	 * missing; the exception from getColumnIndexOrThrow is logged and becomes that -1.
	 */
	@Override
	public long getItemId(int position) {
		if (position < 0 || position >= getCount()) {
			return -1;
		}
		
		Object o = getItem(position);
		if (!(o instanceof Cursor)) {
			return -1;
		}
		
		Cursor cursor = (Cursor) o;
		
		int columnIndex = -1;
		try {
			columnIndex = 
					cursor.getColumnIndexOrThrow(ReadingItemObject.idField.getName());
		} catch (IllegalArgumentException e) {
			Logger.debug("no such column: %s", e.toString());
		}
		
		if (columnIndex < 0) {
			return -1;
		}
		
		return cursor.getInt(columnIndex);
	}
	
	/**
	 * Only rows whose item type column is exactly 1 are selectable; headers (type 3), out-of-range
	 * positions and cursors lacking the column give false.
	 */
	@Override
	public boolean isItemSelectable(int position) {
		if (position < 0 || position >= getCount()) {
			return false;
		}
		
		Object o = getItem(position);
		if (!(o instanceof Cursor)) {
			return false;
		}
		
		Cursor cursor = (Cursor) o;
		
		int columnIndex = -1;
		try {
			columnIndex = cursor.getColumnIndexOrThrow(ReadingItemObject.itemTypeField.getName());
		} catch (IllegalArgumentException e) {
			Logger.debug("no such column: %s", e.toString());
		}
		if (columnIndex < 0) {
			return false;
		}
		
		int itemType = cursor.getInt(columnIndex);
		return (itemType == 1);
	}
    
	/**
	 * A header is shown only when a next row exists and is not another header, meaning its day has
	 * items. Example: rows header, header, item hide the first header and show the second. Icon,
	 * item title, item separator and checkbox are always hidden here.
	 */
	private void bindHeaderItem(Context context, View view, int position, 
			ReadingItemObject itemObject, ReadingItemObject nextItemObject) {
		if (context == null || view == null || itemObject == null) {
			return;
		}
		
		final boolean isEmptyDay = 
				(nextItemObject == null || nextItemObject.getItemType() == 3);
		
		int visibility = View.GONE;
		if (!isEmptyDay) {
			visibility = View.VISIBLE;
		}

		view.setVisibility(visibility);
		// Header rows consume their own clicks; bindNormalItem sets this back to false for items
		// on a recycled view.
		view.setClickable(true);
		
		
		ImageView ritemIcon = (ImageView) view.findViewById(ViewIds.ritem_icon);
		if (ritemIcon != null) {
			visibility = View.GONE;

			ritemIcon.setVisibility(visibility);
		}
		
		TextView ritemDayTitle = (TextView) view.findViewById(ViewIds.ritem_day_title);
		if (ritemDayTitle != null) {
			long ts = itemObject.getTimeAdded();
			
			visibility = View.GONE;
			if (!isEmptyDay) {
				visibility = View.VISIBLE;
			}
			ritemDayTitle.setVisibility(visibility);
			
			String dayStr = formatDayTitle(context, ts);
			ritemDayTitle.setText(dayStr);
		}
		
		View ritemDaySeparator = view.findViewById(ViewIds.ritem_day_separator);
		if (ritemDaySeparator != null) {
			visibility = View.GONE;
			if (!isEmptyDay) {
				visibility = View.VISIBLE;
			}
			
			ritemDaySeparator.setVisibility(visibility);
		}
		
		TextView ritemItemTitle = (TextView) view.findViewById(ViewIds.ritem_item_title);
		if (ritemItemTitle != null) {
			visibility = View.GONE;

			ritemItemTitle.setVisibility(visibility);
		}
		
		View ritemItemSeparator = view.findViewById(ViewIds.ritem_item_separator);
		if (ritemItemSeparator != null) {
			visibility = View.GONE;
			
			ritemItemSeparator.setVisibility(visibility);
		}
		
		final CheckBox checkBox = (CheckBox) view.findViewById(ViewIds.ritem_check_box);
		if (checkBox != null) {
			visibility = View.GONE;
			
			checkBox.setVisibility(visibility);
			// Detaching the listener keeps a recycled view that was an item row from reporting
			// check changes for a header.
			checkBox.setOnCheckedChangeListener(null);
		}
	}
	
	/**
	 * Shows the icon, title and separator and hides the day title and day separator, undoing
	 * whatever a header bind left on a recycled view.
	 */
	private void bindNormalItem(Context context, View view, int position, 
			final ReadingItemObject itemObject, ReadingItemObject nextItemObject) {
		if (context == null || view == null || itemObject == null) {
			return;
		}

		int visibility = View.VISIBLE;
		view.setVisibility(visibility);
		view.setClickable(false);
		
		ImageView ritemIcon = (ImageView) view.findViewById(ViewIds.ritem_icon);
		if (ritemIcon != null) {
			visibility = View.VISIBLE;

			ritemIcon.setVisibility(visibility);
			
			Drawable d = loadFavicon(itemObject);
			if (d != null) {
				ritemIcon.setImageDrawable(d);
			} else {
				ritemIcon.setImageResource(DrawableIds.default_favicon);
			}
		}
		
		TextView ritemDayTitle = (TextView) view.findViewById(ViewIds.ritem_day_title);
		if (ritemDayTitle != null) {
			visibility = View.GONE;
			
			ritemDayTitle.setVisibility(visibility);
		}
		
		View ritemDaySeparator = view.findViewById(ViewIds.ritem_day_separator);
		if (ritemDaySeparator != null) {
			visibility = View.GONE;
			
			ritemDaySeparator.setVisibility(visibility);
		}
		
		TextView ritemItemTitle = (TextView) view.findViewById(ViewIds.ritem_item_title);
		if (ritemItemTitle != null) {
			String itemTitle = itemObject.getTitle();
			// A null or empty title falls back to the URL.
			if (itemTitle == null || itemTitle.length() <= 0) {
				itemTitle = itemObject.getUrl();
			}
			
			Resources resources = context.getResources();
			if (resources != null) {
				int textColor;
				// State 2 selects the read colour; every other state uses the unread colour.
				if (itemObject.getState() == 2) {
					textColor = resources.getColor(ColorRes.reading_item_read_color);
				} else {
					textColor = resources.getColor(ColorRes.reading_item_unread_color);
				}
				ritemItemTitle.setTextColor(textColor);
			}
			
			visibility = View.VISIBLE;

			ritemItemTitle.setVisibility(visibility);
			ritemItemTitle.setText(itemTitle);
		}
		
		View ritemItemSeparator = view.findViewById(ViewIds.ritem_item_separator);
		if (ritemItemSeparator != null) {
			visibility = View.VISIBLE;
			// No separator after the last item of a day, that is when the next row is a header or
			// there is no next row.
			if (nextItemObject == null || nextItemObject.getItemType() == 3) {
				visibility = View.GONE;
			}
			
			ritemItemSeparator.setVisibility(visibility);
		}

		final CheckBox checkBox = (CheckBox) view.findViewById(ViewIds.ritem_check_box);
		if (checkBox != null) {
			// The tag and listener are attached before setChecked, so restoring the state can fire
			// ItemCheckListener with the stored value for this same position. Outside multi-select
			// the listener is removed, so hidden boxes never change the selection.
			if (isMultiSelectMode()) {
				checkBox.setTag(new Integer(position));
				checkBox.setVisibility(View.VISIBLE);
				checkBox.setOnCheckedChangeListener(checkedChangeListener);

				if (isItemChecked(position)) {
					checkBox.setChecked(true);
				} else {
					checkBox.setChecked(false);
				}
			} else {
				checkBox.setTag(null);
				checkBox.setVisibility(View.GONE);
				checkBox.setOnCheckedChangeListener(null);
			}
		}
	}
	
	/**
	 * No cursor, columns or view ids go to the parent, so all row filling is done by bindView.
	 */
	public ReadingItemCursorAdapter(Context context) {
		super(context, LayoutIds.reading_item, null, new String[0], new int[0], 0);
	}
    
    /**
     * The favicon is decoded from its local file. The result is null when there is no path, the
     * decode fails or memory runs out, and the caller then uses the default icon.
     */
    private Drawable loadFavicon(ReadingItemObject itemObject) {
    	Drawable d = null;
    	
    	if (itemObject != null) {
    		Bitmap iconBitmap = null;
    		String faviconPath = itemObject.getFaviconPath();
    		if (faviconPath != null) {
    			try {
					iconBitmap = BitmapFactory.decodeFile(faviconPath);
				} catch (OutOfMemoryError e) {
					//ignore errors
				}
    		}
    		
    		if (iconBitmap != null) {
    			d = new BitmapDrawable(iconBitmap);
    		}
    	}
    	
    	return d;
    }
    
    /**
     * The current row is converted before getNextItemObject moves the cursor to the next row, and
     * position is read before that move too; swapping the calls would bind each view with its
     * successor's data.
     */
    @Override
	public void bindView(View view, Context context, Cursor cursor) {
		if (view == null || cursor == null) {
			return;
		}
		
		int position = cursor.getPosition();
		
		ReadingItemObject itemObject = toItemObject(context, cursor);
		ReadingItemObject nextItemObject = getNextItemObject(context, cursor);
		
		if (itemObject.getItemType() == 3) {
			bindHeaderItem(context, view, position, itemObject, nextItemObject);
		} else {
			bindNormalItem(context, view, position, itemObject, nextItemObject);
		}
	}
}
