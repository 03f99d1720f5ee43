/*
 * group() builds two parallel lists, and every count, label, id and child view is computed from
 * them. Group and child positions map to cursor positions as groupStarts[group] + child, and each
 * lookup moves the shared cursor there before reading a column. As a result, no caller can count
 * on the cursor's position after calling into the adapter. The constructor groups once and then
 * registers an observer that regroups and notifies after each successful requery.
 */
package com.orange.browser;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import dep.com.android.providers.downloads.Downloads;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * The download page's rows grouped by the day of their date column, one group a day, in the
 * cursor's order (newest first). A row shows its title, its state and, while it runs, its
 * progress. A change at the provider requeries the cursor and groups the rows again. The cursor is
 * the page's: the methods that read a row move it there first.
 */
class DownloadListAdapter extends BaseExpandableListAdapter {
    final DownloadPage page;
    final Cursor cursor;
    final int dateColumn;
    /**
     * The cursor position of each group's first row, and after them the row count.
     */
    private final List<Integer> groupStarts = new ArrayList<>();
    /**
     * The day of each group, its id.
     */
    private final List<Long> groupDays = new ArrayList<>();

    DownloadListAdapter(DownloadPage page, Cursor cursor, int dateColumn) {
        this.page = page;
        this.cursor = cursor;
        this.dateColumn = dateColumn;
        // Grouping must happen before the list asks for counts, since getChildrenCount indexes
        // groupStarts.
        group();
        cursor.registerContentObserver(new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                // When requery fails, the old grouping stays and no change is announced.
                if (DownloadListAdapter.this.cursor.requery()) {
                    group();
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Days counted in the local time zone.
     */
    private static long day(long time) {
        // Adding the zone offset before dividing puts day boundaries at local midnight: with an
        // offset of +2h, 23:00 UTC counts toward the next local day.
        return (time + TimeZone.getDefault().getOffset(time)) / DateUtils.DAY_IN_MILLIS;
    }

    private void group() {
        groupStarts.clear();
        groupDays.clear();
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            long day = day(cursor.getLong(dateColumn));
            // A new group starts only when a row's day differs from the previous row's, so one day
            // forms one group only while the cursor keeps its rows adjacent.
            if (groupDays.isEmpty() || groupDays.get(groupDays.size() - 1) != day) {
                groupStarts.add(cursor.getPosition());
                groupDays.add(day);
            }
        }
        // A trailing sentinel lets each group's size be read as a difference. Days A, A, B give
        // starts [0, 2, 3], days [A, B] and child counts 2 and 1. An empty cursor gives starts [0]
        // and no groups.
        groupStarts.add(cursor.getCount());
    }

    static int getErrorMessage(int status) {
        // Only status 492 gets the file error text; every other error status gets the generic one.
        return status == 492 ? R.string.download_file_error : R.string.download_error;
    }

    boolean moveCursorToChildPosition(int groupPosition, int childPosition) {
        // Out-of-range group or child positions return false before groupStarts is read or the
        // cursor moves.
        return groupPosition < getGroupCount() && childPosition < getChildrenCount(groupPosition) && cursor.moveToPosition(groupStarts.get(groupPosition) + childPosition);
    }

    boolean moveCursorToPackedChildPosition(long packedPosition) {
        // Packed positions that are not children, such as group headers, return false without
        // moving the cursor.
        return ExpandableListView.getPackedPositionType(packedPosition) == ExpandableListView.PACKED_POSITION_TYPE_CHILD
                && moveCursorToChildPosition(ExpandableListView.getPackedPositionGroup(packedPosition), ExpandableListView.getPackedPositionChild(packedPosition));
    }

    /**
     * The group of the row with id, the cursor left on that row; -1 when there is none.
     */
    int groupPositionForId(long id) {
        int idColumn = cursor.getColumnIndexOrThrow("_id");
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            if (cursor.getLong(idColumn) == id) {
                int group = 0;
                // The sentinel ends the walk at the last group. With starts [0, 2, 3], a row at
                // position 2 gives group 1.
                while (groupStarts.get(group + 1) <= cursor.getPosition()) {
                    group++;
                }
                return group;
            }
        }
        // With no match, the cursor is left after the last row.
        return -1;
    }

    @Override
    public int getGroupCount() {
        return groupDays.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groupStarts.get(groupPosition + 1) - groupStarts.get(groupPosition);
    }

    /**
     * The group's label: today, yesterday or its date.
     */
    @Override
    public Object getGroup(int groupPosition) {
        // A difference of 0 days is today and 1 is yesterday. Any other difference, including a
        // negative one for a future date, shows the group's first row's date in the user's date
        // format.
        long days = day(System.currentTimeMillis()) - groupDays.get(groupPosition);
        if (days == 0) {
            return page.getString(R.string.day_label_today);
        }
        if (days == 1) {
            return page.getString(R.string.day_label_yesterday);
        }
        cursor.moveToPosition(groupStarts.get(groupPosition));
        return DateFormat.getDateFormat(page).format(cursor.getLong(dateColumn));
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child object is the row's _id, boxed.
        return getChildId(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The day number serves as the id, which stays stable across requeries because it comes
        // from dates, not positions.
        return groupDays.get(groupPosition);
    }

    /**
     * The row's _id.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        moveCursorToChildPosition(groupPosition, childPosition);
        return cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled header view is reused instead of inflating a new one.
        TextView view = (TextView) (convertView != null ? convertView : page.getLayoutInflater().inflate(android.R.layout.simple_expandable_list_item_1, parent, false));
        view.setText((String) getGroup(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : page.getLayoutInflater().inflate(R.layout.download_item, parent, false);
        moveCursorToChildPosition(groupPosition, childPosition);
        String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        ((TextView) view.findViewById(R.id.download_title)).setText(title != null ? title : page.getString(R.string.download_unknown_filename));
        int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
        // Success takes precedence, then error, then paused (control 1); anything else shows as
        // running.
        int state = R.string.download_running;
        if (Downloads.isStatusSuccess(status)) {
            state = R.string.download_success;
        } else if (Downloads.isStatusError(status)) {
            state = getErrorMessage(status);
        } else if (cursor.getInt(cursor.getColumnIndexOrThrow("control")) == 1) {
            state = R.string.download_running_paused;
        }
        ((TextView) view.findViewById(R.id.complete_text)).setText(state);
        long total = cursor.getLong(cursor.getColumnIndexOrThrow("total_bytes"));
        ProgressBar progress = (ProgressBar) view.findViewById(R.id.download_progress);
        // Completed downloads hide the bar, and an unknown total (0 or less) makes it
        // indeterminate.
        progress.setVisibility(Downloads.isStatusCompleted(status) ? View.GONE : View.VISIBLE);
        progress.setIndeterminate(total <= 0);
        if (total > 0) {
            // The multiplication happens in long before the division, so 512 of 2048 bytes gives
            // 25 rather than truncating to 0.
            progress.setProgress((int) (100 * cursor.getLong(cursor.getColumnIndexOrThrow("current_bytes")) / total));
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
