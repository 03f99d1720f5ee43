package com.orange.browser;

import android.app.AlertDialog;
import android.app.ExpandableListActivity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.Toast;

import dep.com.android.providers.downloads.Downloads;

import java.io.File;

/**
 * Activity listing downloads from the provider at Downloads.CONTENT_URI. Most actions read the row
 * the shared cursor is positioned on, so each caller moves the cursor first.
 */
public class DownloadPage extends ExpandableListActivity {

    long mMenuPosition;

    DownloadListAdapter mAdapter;
    ExpandableListView list;
    Cursor cursor;
    int titleColumn;
    int idColumn;
    ContentObserver observer;
    View anchorView;
    CustomDialog contextDialog;
    /**
     * Columns we need from DownloadProvider.
     */
    private static final String[] UI_COLUMNS =
    { "_id", "title", "status",
            "total_bytes", "current_bytes", "description",
            "notificationpackage", "lastmod", "visibility",
            "_data", "mimetype", "control" };

    private int mStatusColumn;
    static final String TAG = DownloadPage.class.getSimpleName();
    private Context context;

    /**
     * Acts on the current cursor row. It either opens the row's _data with a viewer picked by
     * mimetype, or deletes the provider row and then the file.
     */
    void openOrDelete(boolean delete) {
        int column = cursor.getColumnIndexOrThrow("_data");
        String filename = cursor.getString(column);
        column = cursor.getColumnIndexOrThrow("mimetype");
        String mimetype = cursor.getString(column);
        if (!delete) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri path = Uri.parse(filename);
            // If there is no scheme, then it must be a file
            if (path.getScheme() == null) {
                path = Uri.fromFile(new File(filename));
            }
            intent.setDataAndType(path, mimetype);
            // NEW_TASK is required because the intent is started from the application context, not
            // from this activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Toast
                        .makeText(this, R.string.can_not_open,
                                Toast.LENGTH_SHORT).show();
            }
        } else {
            // The provider row is deleted first; a null _data still removes the row, it just
            // leaves no file to delete.
            deleteDownload(cursor.getLong(idColumn));
            if (filename != null) {
                File f = new File(filename);
                if (f.exists()) {
                    f.delete();
                }
            }
        }
    }

    /**
     * Counts rows whose status is not completed, and 0 when there is no cursor. The walk leaves the
     * cursor after the last row, so callers that need a row must move it again.
     */
    private int countIncomplete() {
        int count = 0;
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                int status = cursor.getInt(mStatusColumn);
                if (!Downloads.isStatusCompleted(status)) {
                    count++;
                }
                cursor.moveToNext();
            }
        }
        return count;
    }

    private void confirmCancelAll() {
        int count = countIncomplete();
        if (count == 0) {
            return;
        }

        // A single such download is cancelled without asking; two or more need confirmation, with
        // the count shown in the message.
        if (count == 1) {
            deleteIncomplete();
        } else {
            String message = getString(R.string.download_cancel_dlg_msg, count);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.download_cancel_dlg_title);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.ok, new CancelAllListener(this));
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
        }
    }

    final void deleteDownload(long downloadId) {
        ContentResolver cr = getContentResolver();
        Uri uri = ContentUris.withAppendedId(Downloads.CONTENT_URI, downloadId);
        cr.delete(uri, null, null);
    }

    /**
     * Returns the group position for id, or 0 when id is not in the list. A dialog appears only
     * when the status is an error. Status and title are read from wherever groupPositionForId left
     * the cursor.
     */
    private int showDownloadError(long id) {
        // find the position and show the error dialog if this is a failed
        // download
        int position = mAdapter.groupPositionForId(id);
        if (position == -1) {
            return 0;
        }
        int status = cursor.getInt(mStatusColumn);
        if (!Downloads.isStatusError(status)) {
            return position;
        }
        // Status 492 gets a dialog with a retry button; every other error status gets the generic
        // message from DownloadListAdapter.
        if (status == 492) {
            String title = cursor.getString(titleColumn);
            if (title == null || title.length() == 0) {
                title = getString(R.string.download_unknown_filename);
            }
            String msg = getString(R.string.download_file_error_dlg_msg, title);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.download_file_error_dlg_title);
            builder.setIcon(android.R.drawable.ic_popup_disk_full);
            builder.setMessage(msg);
            builder.setPositiveButton(R.string.ok, null);
            builder.setNegativeButton(R.string.retry, new RetryListener(this, id));
            builder.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.download_failed_generic_dlg_title);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setMessage(DownloadListAdapter.getErrorMessage(status));
            builder.setPositiveButton(R.string.ok, null);
            builder.show();
        }

        return position;
    }

    /**
     * Builds one OR-joined clause over every row whose status is not completed, e.g. "( _id = '3' )
     * OR ( _id = '7' )", and issues a single delete.
     */
    final void deleteIncomplete() {
        cursor.moveToFirst();
        boolean firstNot = true;
        StringBuilder whereCondition = new StringBuilder();
        while (!cursor.isAfterLast()) {
            int status = cursor.getInt(mStatusColumn);
            if (!Downloads.isStatusCompleted(status)) {
                if (firstNot) {
                    firstNot = false;
                } else {
                    whereCondition.append(" OR ");
                }
                whereCondition.append("( ");
                whereCondition.append("_id");
                whereCondition.append(" = '");
                whereCondition.append(cursor.getLong(idColumn));
                whereCondition.append("' )");
            }
            cursor.moveToNext();
        }
        // firstNot stays true when nothing matched, so no delete is issued.
        if (!firstNot) {
            ContentResolver cr = getContentResolver();
            cr.delete(Downloads.CONTENT_URI, whereCondition.toString(), null);
        }
    }

    /**
     * Changes visibility from 1 to 0 only on a completed row. For any other row, values stays null
     * and no update is made.
     */
    final void hideFromNotifications() {
        int status = cursor.getInt(mStatusColumn);
        ContentValues values = null;
        int visibilityColumn = cursor.getColumnIndexOrThrow("visibility");
        int visibility = cursor.getInt(visibilityColumn);
        if (Downloads.isStatusCompleted(status)
                && visibility == 1) {
            if (values == null) {
                values = new ContentValues();
            }
            values
                    .put("visibility", 0);
        }
        if (values != null) {
            Uri uri = ContentUris.withAppendedId(Downloads.CONTENT_URI, cursor.getLong(idColumn));
            ContentResolver contentResolver = getContentResolver();
            contentResolver.update(uri, values, null, null);
        }
    }

    public void pauseDownload(long id) {
        pauseUri(ContentUris.withAppendedId(Downloads.CONTENT_URI, id));
    }

    public void pauseUri(Uri uri) {
        ContentValues values = new ContentValues();
        // 1 is the paused value: onCreateContextMenu offers resume for rows whose control is 1,
        // and resumeUri writes 0.
        values.put("control", 1);
        context.getContentResolver().update(uri, values,
                null, null);
    }

    public void resumeDownload(long id) {
        resumeUri(ContentUris.withAppendedId(Downloads.CONTENT_URI, id));
    }

    public void resumeUri(Uri uri) {
        ContentValues values = new ContentValues();
        values.put("control", 0);
        context.getContentResolver().update(uri, values,
                null, null);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The cursor must point at the clicked child before its status is read.
        mAdapter.moveCursorToChildPosition(groupPosition, childPosition);
        hideFromNotifications();
        int status = cursor.getInt(mStatusColumn);
        // Successful rows are opened. All others go through showDownloadError, which shows nothing
        // unless the status is an error.
        if (Downloads.isStatusSuccess(status)) {
            openOrDelete(false);
        } else {
            showDownloadError(id);
        }
        return true;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return onContextItemSelected(item.getItemId());
    }

    /**
     * 上下文菜单有操作项被选中: the choices of contextDialog come here by their menu item ids.
     */
    boolean onContextItemSelected(int itemId) {
        boolean result = false;
        // The cursor may have moved since the menu opened, so the stored packed position is
        // applied again. If the row is gone, nothing happens.
        if (!mAdapter.moveCursorToPackedChildPosition(mMenuPosition)) {
            return result;
        }
        switch (itemId) {
        case R.id.download_menu_open:
            hideFromNotifications();
            openOrDelete(false);
            result = true;
            break;
        case R.id.download_menu_pause:
            pauseDownload(cursor.getLong(idColumn));
            break;
        case R.id.download_menu_resume:
            resumeDownload(cursor.getLong(idColumn));
            break;
        case R.id.download_menu_cancel:
        // Both choices remove only the provider row; the file on disk is left in place.
        case R.id.download_menu_clear:
            deleteDownload(cursor.getLong(idColumn));
            result = true;
            break;

        // 点击了“删除”
        case R.id.download_menu_delete:
            // 弹出警告对话框，提醒用户是否删除下载文件
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.download_delete_file);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setMessage(cursor.getString(titleColumn));
            builder.setNegativeButton(R.string.cancel, null);
            builder.setPositiveButton(R.string.ok, new DeleteListener(this));
            builder.show();

            break;
        default:
            break;
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        setContentView(R.layout.downloads_page);
        int padding = getResources().getDimensionPixelSize(R.dimen.list_view_padding_left);
        list = (ExpandableListView) findViewById(android.R.id.list);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT, 1);
        lp.setMargins(padding, 0, getResources()
                .getDimensionPixelSize(R.dimen.reading_list_padding_hori), 0);
        list.setLayoutParams(lp);
        Resources resources = getResources();
        Drawable drawable = resources.getDrawable(R.drawable.expander_group);
        list.setGroupIndicator(drawable);
        list.setDivider(null);
        list.setChildDivider(null);
        list.setSelector(R.drawable.list_selector_transparent);
        list.setCacheColorHint(Color.TRANSPARENT);
        list.setEmptyView(findViewById(R.id.empty));
        list.setVerticalScrollBarEnabled(false);
        Animation slide = AnimationUtils.loadAnimation(this, R.anim.reading_item_slide_right);
        LayoutAnimationController lac = new LayoutAnimationController(slide);
        lac.setDelay(0.3f);
        list.setLayoutAnimation(lac);

        // Newest first by lastmod. managedQuery ties the cursor's lifecycle to this activity.
        cursor = managedQuery(Downloads.CONTENT_URI, UI_COLUMNS, null, null,
                "lastmod DESC");
        if (cursor != null) {
            // These indices are cached once, and every other method reads them. If the query
            // returned null, they stay 0.
            mStatusColumn = cursor.getColumnIndexOrThrow("status");
            idColumn = cursor.getColumnIndexOrThrow("_id");
            titleColumn = cursor.getColumnIndexOrThrow("title");

            int dateColumn = cursor.getColumnIndexOrThrow("lastmod");

            // Create a list "controller" for the data
            mAdapter = new DownloadListAdapter(this, cursor, dateColumn);
            setListAdapter(mAdapter);

            list.setOnCreateContextMenuListener(this);

            // 初始化的时候默认要显示第一组
            int position = 0;

            // If we got here by opening a failed download, show the download
            // error
            // dialog. Has no effect if the download did not fail
            Intent intent = getIntent();
            if (intent != null && intent.getData() != null) {
                // showDownloadError returns 0 when the id from the intent is not in the list.
                position = showDownloadError(ContentUris.parseId(intent.getData()));
            }

            // Posted so the scroll runs after the list has laid out; skipped when the position is
            // beyond the group count.
            if (mAdapter.getGroupCount() > position) {
                list.post(new ScrollToPositionTask(this, position));
            }
        }

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {

        // Only one choice dialog is kept open at a time.
        if (this.contextDialog != null && contextDialog.isShowing()) {
            contextDialog.dismiss();
        }
        if (cursor != null) {
            // Stored so onContextItemSelected can find the same row again.
            long pos = ((ExpandableListView.ExpandableListContextMenuInfo) menuInfo).packedPosition;
            if (!mAdapter.moveCursorToPackedChildPosition(pos)) {
                return;
            }
            mMenuPosition = pos;
            menu.setHeaderTitle(cursor.getString(titleColumn));
            int status = cursor.getInt(mStatusColumn);
            long id = cursor.getLong(idColumn);
            contextDialog = new CustomDialog(this);
            if (Downloads.isStatusSuccess(status)) {
                String array[] = { getString(R.string.download_menu_open),
                        getString(R.string.download_delete_file) };
                contextDialog.setItems(array, new OpenDeleteListener(this));
            } else if (Downloads.isStatusError(status)) {
                String array[] = { getString(R.string.download_menu_clear) };

                contextDialog.setItems(array, new ClearListener(this));
            } else {
                // 获取下载任务Uri,由于默认其返回结果是数据库中所有的任务列表，所以需要后追ID
                Uri uri = ContentUris.withAppendedId(Downloads.CONTENT_URI, id);

                // At most one observer is registered; the previous one is removed before this
                // row's observer replaces it.
                if (observer != null) {
                    getContentResolver().unregisterContentObserver(observer);
                }
                observer = new DownloadObserver(this, uri);
                anchorView = view;

                getContentResolver().registerContentObserver(uri, false, observer);
                int column = cursor.getColumnIndexOrThrow("control");
                int control = cursor.getInt(column);
                contextDialog.setOnDismissListener(new DismissListener(this));

                // 1 is what pauseUri writes, so a paused row offers resume and any other value
                // offers pause.
                if (1 == control) {
                    // 撤销/继续
                    String array[] = { getString(R.string.download_menu_cancel),
                            getString(R.string.download_menu_resume) };
                    contextDialog.setItems(array, new ResumeCancelListener(this, id));
                } else {
                    // 撤销/暂停
                    String array[] = { getString(R.string.download_menu_cancel),
                            getString(R.string.download_menu_pause) };
                    contextDialog.setItems(array, new PauseCancelListener(this, id));
                }
            }
            contextDialog.show();
        }
        // The framework menu only receives a header title; the actual choices are shown in
        // contextDialog.
        super.onCreateContextMenu(menu, view, menuInfo);
    }

    /**
     * Initialize the conents of the options menu
     * 
     * @param menu The options menu in which you place your items.
     * @return true 初始化菜单，子类可以重写此方法，从而初始化option菜单，只有在第一次点击按钮时调用一次
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Without a cursor no menu items are inflated.
        if (cursor != null) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.downloadhistory, menu);
        }
        return true;
    }

    /**
     * This hook is called whenever an item in your options menu is selected. The default implementation simply returns false to have the
     * normal processing happen (calling the item's Runnable or sending a message to its Handler as appropriate). You can use this method
     * for any items for which you would like to do processing without those other facilities.
     * 
     * @param item The menu item that was selected.
     * @return 菜单选中项执行
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
        case R.id.download_menu_cancel_all:
            confirmCancelAll();
            handled = true;
            break;
        default:
            break;
        }
        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The field is not cleared here; onCreateContextMenu unregisters the old observer again
        // before it replaces it.
        if (observer != null) {
            getContentResolver().unregisterContentObserver(observer);
        }
    }

    /**
     * Called right before the menu is shown, every time it is shown. You can use this method to efficiently enable/disable items or to
     * otherwise dynamically modify the contents.
     * 
     * @param menu The options menu as last shown or first initialized by onCreateOptionsMenu().
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu opens and leaves the cursor after the last row.
        boolean hasIncomplete = countIncomplete() > 0;
        MenuItem cancelAll = menu.findItem(R.id.download_menu_cancel_all);
        // Without a cursor onCreateOptionsMenu inflated no items.
        if (cancelAll != null) {
            cancelAll.setEnabled(hasIncomplete);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cursor != null) {
            // On every resume, completed rows whose _data names a missing file are removed in one
            // delete, e.g. "_id = '4' OR _id = '9'". Rows with null _data are kept.
            cursor.moveToFirst();
            // Remove the rows of completed downloads whose files no longer
            // exist.

            String delWhere = null;
            while (!cursor.isAfterLast()) {
                int status = cursor.getInt(mStatusColumn);
                if (Downloads.isStatusCompleted(status)) {
                    int column = cursor.getColumnIndexOrThrow("_data");
                    String filename = cursor.getString(column);
                    if (filename != null && !new File(filename).exists()) {
                        {
                            long id = cursor.getLong(idColumn);
                            if (delWhere == null) {
                                delWhere = "_id = '" + id + "'";
                            } else {
                                delWhere += " OR _id = '" + id + "'";
                            }
                        }
                    }
                }
                cursor.moveToNext();
            }

            if (delWhere != null) {
                ContentResolver cr = getContentResolver();
                cr.delete(Downloads.CONTENT_URI, delWhere, null);
            }

        }
    }
}
