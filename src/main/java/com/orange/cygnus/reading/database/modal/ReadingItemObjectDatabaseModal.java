/*
 * Manages reading-list items, which are ReadingItemObject rows of item type 1. It also keeps
 * per-day marker rows of item type 3, which have an empty url and an added time at the end of
 * their day. Adds and edits record a pending SyncAction on the row and then ask CygReadSyncService
 * to schedule an items sync or a full sync. Deletes are soft: the row is marked SYNC_DELETE, and
 * the counting queries leave such rows out. addDayMarkerIfNeeded inserts a marker before an item
 * is stored, and cleanupIfLast removes it when its day loses its last live item. Several mutating
 * methods are synchronized on the modal instance.
 */
package com.orange.cygnus.reading.database.modal;

import android.content.Context;
import android.content.Intent;

import com.dailystudio.dataobject.query.Expression;
import com.dailystudio.dataobject.query.Query;
import com.dailystudio.dataobject.Column;
import com.dailystudio.dataobject.database.DatabaseConnectivity;
import com.dailystudio.dataobject.IntegerColumn;
import com.orange.cygnus.reading.CygReadSyncService;
import com.orange.cygnus.reading.database.CygReadDatabaseObject;
import com.orange.cygnus.reading.database.ReadingItemObject;
import com.orange.cygnus.reading.sync.SyncAction;
import com.orange.cygnus.reading.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ReadingItemObjectDatabaseModal extends BaseReadingDatabaseModal {

    // removes the day marker item of the given day
    private void removeDayMarker(Context context, long day) {
        if (context == null)
            return;

        if (day < 0)
            return;

        // The day is keyed by its end-of-day time because createDayMarker stamps the day's marker
        // with that exact value.
        final long endOfDay = DateUtils.getEndOfDay(day);

        final DatabaseConnectivity itemsDatabase =
                new DatabaseConnectivity(context, "com.orange.cygnus.reading.database", ReadingItemObject.class);

        final Query itemsQuery =
                new Query(ReadingItemObject.class);

        // Deletes every type-3 row stamped at that end-of-day time, so duplicate markers for the
        // same day are all removed together.
        final Expression whereCondition = ReadingItemObject.itemTypeField.equalTo(3)
                .and(ReadingItemObject.timeAddedField.equalTo(endOfDay));
        if (whereCondition != null) {
            itemsQuery.setSelection(whereCondition);
        }

        itemsDatabase.delete(itemsQuery);
    }

    /**
     * A row type that projects only the url column, so trimItems can fetch the urls to remove
     * without loading whole items.
     */
    static class UrlObject extends CygReadDatabaseObject {

        private static final Column[] PROJECTION = new Column[] {
                ReadingItemObject.urlField,
        };

        public UrlObject(Context context) {
            super(context);

            getTemplate().addColumns(PROJECTION);
        }

        public String getUrl() {
            return getTextValue(ReadingItemObject.urlField);
        }

        @Override
        public String toString() {
            return String.format("%s, url(%s)",
                    super.toString(),
                    getUrl());
        }

    }

    /**
     * A row type whose single column is the SQL expression count(*), so a query through it returns
     * one row carrying the number of matching rows.
     */
    static class CountObject extends CygReadDatabaseObject {

        public static final Column COUNT =
                new IntegerColumn("count(*)", false, true);

        private static final Column[] PROJECTION = new Column[] {
                COUNT,
        };

        public CountObject(Context context) {
            super(context);

            getTemplate().addColumns(PROJECTION);
        }

        public int getCount() {
            return getIntValue(COUNT);
        }

        @Override
        public String toString() {
            return String.format("%s, count(%d)",
                    super.toString(),
                    getCount());
        }

    }

    /**
     * Builds an unsaved marker row (type 3, empty url, status 1, SYNC_DONE) whose added and
     * modified times are the end of the day holding the given time. A null context or a negative
     * day gives null, which insertItem then ignores.
     */
    public ReadingItemObject createDayMarker(Context context, long day) {
        if (context == null)
            return null;

        if (day < 0)
            return null;

        final long endOfDay = DateUtils.getEndOfDay(day);

        ReadingItemObject item = new ReadingItemObject(context, 3);
        item.setUrl("");
        item.setSyncAction(SyncAction.SYNC_DONE);
        item.setStatus(1);
        item.setTimeAdded(endOfDay);
        item.setTimeModified(endOfDay);

        return item;
    }

    /**
     * Counts type-1 rows not marked SYNC_DELETE whose added time lies between the start and the
     * end of the given day, both ends included. A null context gives -1 and a null query result
     * gives 0; the count is the size of the list of full rows that the query loads.
     */
    private int countDayItems(Context context, long day) {
        if (context == null)
            return -1;

        // compute time limits
        final long startOfDay =
                DateUtils.getStartOfDay(day);
        final long endOfDay =
                DateUtils.getEndOfDay(day);

        final DatabaseConnectivity itemsDatabase =
                new DatabaseConnectivity(context, "com.orange.cygnus.reading.database", ReadingItemObject.class);

        // The sync state column is compared with the string form of the SyncAction constant, so
        // the stored column must hold that same text for the exclusion to match.
        final Query itemsQuery =
                new Query(ReadingItemObject.class);

        // where conditions
        final Expression whereCondition = ReadingItemObject.itemTypeField.equalTo(1)
                .and(ReadingItemObject.syncStateField.notEqualTo(String.valueOf(SyncAction.SYNC_DELETE)))
                .and(ReadingItemObject.timeAddedField.atLeast(startOfDay))
                .and(ReadingItemObject.timeAddedField.atMost(endOfDay));
        if (whereCondition != null) {
            itemsQuery.setSelection(whereCondition);
        }

        List<com.dailystudio.dataobject.DatabaseObject> dayItems =
                itemsDatabase.query(itemsQuery);
        if (dayItems == null) {
            return 0;
        }

        return dayItems.size();
    }

    /**
     * Returns the start of day of the first row's added time, or -1 for a null context or no rows.
     * addDayMarkerIfNeeded treats -1 as "no marker yet".
     */
    private long getLatestItemDay(Context context) {
        if (context == null)
            return -1;

        long latestDay = -1;

        final DatabaseConnectivity itemsDatabase =
                new DatabaseConnectivity(context, "com.orange.cygnus.reading.database", ReadingItemObject.class);

        final Query itemsQuery =
                new Query(ReadingItemObject.class);

        // Every type except 2 is considered, so day markers count too. A marker is stamped at the
        // end of its day, so it sorts above that day's items but still yields the same start of
        // day.
        final Expression whereCondition = ReadingItemObject.itemTypeField.notEqualTo(2)
                .and(ReadingItemObject.syncStateField.notEqualTo(String.valueOf(SyncAction.SYNC_DELETE)));
        if (whereCondition != null) {
            itemsQuery.setSelection(whereCondition);
        }

        // order
        final com.dailystudio.dataobject.query.ColumnToken timeAddedOrder = ReadingItemObject.timeAddedField.descending();
        // Sorting newest added time first makes the first returned row the latest one.
        if (timeAddedOrder != null) {
            itemsQuery.setOrderBy(timeAddedOrder);
        }

        List<com.dailystudio.dataobject.DatabaseObject> items =
                itemsDatabase.query(itemsQuery);

        if (items != null && items.size() > 0) {
            ReadingItemObject latestItem = (ReadingItemObject)items.get(0);
            latestDay = latestItem.getTimeAdded();

            latestDay = DateUtils.getStartOfDay(latestDay);
        }

        return latestDay;
    }

    /**
     * Asks CygReadSyncService to schedule a sync named "items-sync". It is used after edits and
     * deletes of items that already exist.
     */
    private void scheduleItemsSync(Context context) {
        if (context == null)
            return;

        Intent syncIntent = new Intent("com.orange.cygnus.reading.ACTION_SCHEDULE_SYNC");
        syncIntent.setClass(context, CygReadSyncService.class);
        syncIntent.putExtra("com.orange.cygnus.reading.EXTRA_SYNC_NAME", "items-sync");

        context.startService(syncIntent);
    }

    /**
     * Same request as scheduleItemsSync but named "full-sync". It is used after addItem and
     * modifyItem, which may also insert day markers.
     */
    private void scheduleFullSync(Context context) {
        if (context == null)
            return;

        Intent syncIntent = new Intent("com.orange.cygnus.reading.ACTION_SCHEDULE_SYNC");
        syncIntent.setClass(context, CygReadSyncService.class);
        syncIntent.putExtra("com.orange.cygnus.reading.EXTRA_SYNC_NAME", "full-sync");

        context.startService(syncIntent);
    }

    /**
     * Builds an unsaved item with its added and modified times both set to now. The sync action
     * starts as SYNC_ADD and becomes SYNC_ADD_AND_UPDATE when a title or tag is given. Example: a
     * url alone gives SYNC_ADD, and a url plus a tag gives SYNC_ADD_AND_UPDATE.
     */
    public ReadingItemObject createItem(Context context, String url, String title, String tag) {
        if (context == null)
            return null;

        if (url == null)
            return null;

        long timeAdded = System.currentTimeMillis();

        ReadingItemObject item = new ReadingItemObject(context);
        item.setUrl(url);
        item.setSyncAction(SyncAction.SYNC_ADD);

        if (title != null) {
            item.setTitle(title);
            item.setSyncAction(SyncAction.SYNC_ADD_AND_UPDATE);
        }

        if (tag != null) {
            item.setTags(tag);
            item.setSyncAction(SyncAction.SYNC_ADD_AND_UPDATE);
        }

        item.setTimeAdded(timeAdded);
        item.setTimeModified(timeAdded);

        return item;
    }

    /**
     * Looks the item up by url and returns silently when it is missing. It then applies the
     * non-null title and tags and the state, writes the row through updateItemRecord and schedules
     * an items sync.
     */
    public synchronized void updateItem(Context context, String url, String title, String tags, int state) {
        if (context == null)
            return;

        if (url == null)
            return;

        final ReadingItemObject item = getItem(context, url);
        if (item == null) {
            return;
        }

        final SyncAction syncAction = item.getSyncState();
        // A row whose add has not been synced keeps the add, with the update folded into
        // SYNC_ADD_AND_UPDATE; any other state becomes SYNC_UPDATE.
        if (syncAction == SyncAction.SYNC_ADD
                || syncAction == SyncAction.SYNC_ADD_AND_UPDATE) {
            item.setSyncAction(SyncAction.SYNC_ADD_AND_UPDATE);
        } else {
            item.setSyncAction(SyncAction.SYNC_UPDATE);
        }

        if (title != null) {
            item.setTitle(title);
        }

        if (tags != null) {
            item.setTags(tags);
        }

        // A state of 3 leaves the stored status unchanged.
        if (state != 3) {
            item.setStatus(state);
        }

        this.updateItemRecord(context, item);

        scheduleItemsSync(context);
    }
    /**
     * The added time is final before addDayMarkerIfNeeded reads it, and the marker check runs
     * before the insert. If the insert came first, getLatestItemDay would return the new item's
     * own day and no marker would be added for a new day.
     */
    public synchronized void addItem(Context context, String url, String title, String tag, long timeAdded) {
        if (context == null)
            return;

        if (url == null)
            return;

        ReadingItemObject item = createItem(context, url, title, tag);
        if (timeAdded > 0) {
            item.setTimeAdded(timeAdded);
        }

        addDayMarkerIfNeeded(context, item);
        insertItem(context, item);
        scheduleFullSync(context);
    }

    /**
     * Soft-deletes the item of each url: it drops the day marker if the item is the last live one
     * of its day, deletes its stored article, then marks the row SYNC_DELETE. Unknown urls are
     * skipped, and a single items sync is scheduled after the loop.
     */
    public synchronized void deleteItems(Context context, String[] urls) {
        if (context == null)
            return;

        if (urls == null)
            return;

        for (String url: urls) {
            final ReadingItemObject item = getItem(context, url);
            if (item != null) {
                // cleanupIfLast must run while the row is still live, because countDayItems
                // ignores SYNC_DELETE rows. With two live items on the day the count is 2 and the
                // marker stays. If the item were marked first, the other item alone would count 1
                // and the marker would go.
                cleanupIfLast(context, item);
                deleteItemArticles(context, item);

                item.setSyncAction(SyncAction.SYNC_DELETE);
                // An article id of 0 meets deleteItemArticles' skip rule, so deleting the same
                // item again finds no article to remove.
                item.setArticleId(0);
                updateItemRecord(context, item);
            }
        }

        scheduleItemsSync(context);
    }

    /**
     * Applies one status to many items. Rows already marked SYNC_DELETE are skipped so they stay
     * deleted; the others get the same add-or-update folding as updateItem. A single items sync
     * follows the loop.
     */
    public synchronized void updateItems(Context context, String[] urls, int state) {
        if (context == null)
            return;

        if (urls == null)
            return;

        for (String url: urls) {
            final ReadingItemObject item = getItem(context, url);
            if (item != null) {
                final SyncAction syncAction = item.getSyncState();

                if (syncAction == SyncAction.SYNC_DELETE) {
                    com.dailystudio.log.Logger.debug("SKIP DELETED: item (%s)", item);

                    continue;
                }

                if (syncAction == SyncAction.SYNC_ADD
                        || syncAction == SyncAction.SYNC_ADD_AND_UPDATE) {
                    item.setSyncAction(SyncAction.SYNC_ADD_AND_UPDATE);
                } else {
                    item.setSyncAction(SyncAction.SYNC_UPDATE);
                }

                if (state != 3) {
                    item.setStatus(state);
                }

                updateItemRecord(context, item);
            }
        }

        scheduleItemsSync(context);
    }

    /**
     * Keeps at most 200 live type-1 items. When n exceeds 200, it fetches the n minus 200 oldest
     * items by added time as url-only rows and soft-deletes them through deleteItems. Example: n =
     * 205 gives a limit of 5, and those 5 urls are removed.
     */
    public void trimItems(Context context) {
        if (context == null)
            return;

        int n = this.countItems(context);

        com.dailystudio.log.Logger.debug(" N(%d)", n);

        if (n > 200) {
            int toRemove = n - 200;

            com.dailystudio.log.Logger.debug("TOREMOVE(%d) = N(%d) - MAX_ITEMS(%d)",
                    toRemove,
                    n,
                    200);

            final DatabaseConnectivity itemsDatabase =
                    new DatabaseConnectivity(context, "com.orange.cygnus.reading.database", ReadingItemObject.class);

            Query itemsQuery =
                    new Query(ReadingItemObject.class);

            Expression whereCondition = ReadingItemObject.itemTypeField.equalTo(1)
                    .and(ReadingItemObject.syncStateField.notEqualTo(String.valueOf(SyncAction.SYNC_DELETE)));
            if (whereCondition != null) {
                itemsQuery.setSelection(whereCondition);
            }

            com.dailystudio.dataobject.query.ColumnToken order = ReadingItemObject.timeAddedField.ascending();
            if (whereCondition != null) {
                itemsQuery.setOrderBy(order);
            }

            // The limit expression holds the row count toRemove, so the query returns only that
            // many of the oldest rows.
            Expression limitCondition = new Expression(toRemove);
            if (whereCondition != null) {
                itemsQuery.setLimit(limitCondition);
            }

            List<com.dailystudio.dataobject.DatabaseObject> urlObjects = itemsDatabase.query(itemsQuery,
                    UrlObject.class);

            if (urlObjects != null
                    && urlObjects.size() > 0) {
                List<String> toRemoveUrls = new ArrayList<String>();

                for (com.dailystudio.dataobject.DatabaseObject object: urlObjects) {
                    if (object instanceof UrlObject) {
                        String url = ((UrlObject)object).getUrl();
                        // Rows with an empty url, like the day markers from createDayMarker, are
                        // never passed to deleteItems.
                        if (url == null || url.length() <= 0) {
                            continue;
                        }

                        toRemoveUrls.add(url);
                    }
                }

                if (toRemoveUrls.size() > 0) {
                    this.deleteItems(context, toRemoveUrls.toArray(new String[0]));
                }
            }
        }
    }

    /**
     * Looks the item up by url, applies the non-null title and tags, and sets the sync action to
     * SYNC_UPDATE. It moves the added time to now and sets status 1, adds a marker for today if
     * one is needed, writes the row and schedules a full sync. A missing item returns without
     * changes.
     */
    public synchronized void modifyItem(Context context, String url, String title, String tags) {
        if (context == null)
            return;

        if (url == null)
            return;

        final ReadingItemObject item = getItem(context, url);
        if (item == null) {
            return;
        }

        item.setSyncAction(SyncAction.SYNC_UPDATE);

        if (title != null) {
            item.setTitle(title);
        }
        if (tags != null) {
            item.setTags(tags);
        }

        // The added time moves to now, so addDayMarkerIfNeeded must run after this line to mark
        // today's day rather than the item's old day.
        item.setTimeAdded(System.currentTimeMillis());
        item.setStatus(1);

        addDayMarkerIfNeeded(context, item);
        updateItemRecord(context, item);

        scheduleFullSync(context);
    }

    public boolean isItemPresent(Context context, String url) {
        return super.hasItemWithType(context, url, 1);
    }

    /**
     * Counts live type-1 rows with a count(*) query through CountObject. A null context, an empty
     * result or a row of another class gives 0, and the type filter leaves markers and articles
     * out.
     */
    public int countItems(Context context) {
        if (context == null)
            return 0;

        final DatabaseConnectivity itemsDatabase =
                new DatabaseConnectivity(context, "com.orange.cygnus.reading.database", ReadingItemObject.class);

        final Query itemsQuery =
                new Query(ReadingItemObject.class);

        List<com.dailystudio.dataobject.DatabaseObject> countObjects;
        Expression whereCondition = ReadingItemObject.itemTypeField.equalTo(1)
                .and(ReadingItemObject.syncStateField.notEqualTo(String.valueOf(SyncAction.SYNC_DELETE)));
        if (whereCondition != null) {
            itemsQuery.setSelection(whereCondition);
        }
        countObjects = itemsDatabase.query(itemsQuery, CountObject.class);

        if (countObjects != null && countObjects.size() > 0) {
            Object firstObject = countObjects.get(0);

            com.dailystudio.log.Logger.debug("firstObject(%s)", firstObject);

            if (!(firstObject instanceof CountObject)) {
                return 0;
            }

            return ((CountObject)firstObject).getCount();
        }

        return 0;
    }

    /**
     * Performs the same soft delete as one pass of deleteItems's loop, but schedules no sync
     * afterwards.
     */
    public synchronized void deleteItem(Context context, String url) {
        if (context == null)
            return;

        if (url == null)
            return;

        final ReadingItemObject item = this.getItem(context, url);

        if (item != null) {
            cleanupIfLast(context, item);
            deleteItemArticles(context, item);

            item.setSyncAction(SyncAction.SYNC_DELETE);
            item.setArticleId(0);
            updateItemRecord(context, item);
        }
    }

    /**
     * Finds the item by url among type-1 rows whatever their sync state, so an item marked
     * SYNC_DELETE is still returned.
     */
    public ReadingItemObject getItem(Context context, String url) {
        return super.findItem(context, url, 1);
    }

    // inserts a day marker item when the item starts a new day
    public void addDayMarkerIfNeeded(Context context, ReadingItemObject item) {
        if (context == null)
            return;

        if (item == null)
            return;

        // Example: the latest row was added on Monday and the new item on Tuesday. Their starts of
        // day differ, so a marker at the end of Tuesday is inserted. A second Tuesday item then
        // finds that marker as the latest row, with Tuesday's start of day, and adds none.
        final long latestDay = getLatestItemDay(context);
        final long itemDay = DateUtils.getStartOfDay(item.getTimeAdded());

        // A marker is inserted when none exists or when the item's day differs from the day of the
        // row returned first by getLatestItemDay.
        if (latestDay < 0
                || (latestDay >= 0 && itemDay != latestDay)) {
            ReadingItemObject dayMarker =
                    createDayMarker(context, itemDay);

            insertItem(context, dayMarker);
        }
    }

    /**
     * Unlike getItem, this matches only type-1 rows with the url that are marked SYNC_DELETE, and
     * returns the first of them or null.
     */
    public ReadingItemObject findItemByUrl(Context context, String url) {
        if (context == null)
            return null;

        if (url == null)
            return null;

        final DatabaseConnectivity itemsDatabase =
                new DatabaseConnectivity(context, "com.orange.cygnus.reading.database", ReadingItemObject.class);

        final Query itemsQuery =
                new Query(ReadingItemObject.class);
        Expression whereCondition =
                ReadingItemObject.urlField.equalTo(url)
                .and(ReadingItemObject.syncStateField.equalTo(String.valueOf(SyncAction.SYNC_DELETE)))
                .and(ReadingItemObject.itemTypeField.equalTo(1));
        if (whereCondition != null) {
            itemsQuery.setSelection(whereCondition);
        }

        List<com.dailystudio.dataobject.DatabaseObject> objects =
                itemsDatabase.query(itemsQuery);

        if (objects != null
                && objects.size() > 0) {
            return (ReadingItemObject)objects.get(0);
        }

        return null;
    }

    // removes the day marker when the item is the last one of its day
    public void cleanupIfLast(Context context, ReadingItemObject item) {
        if (item == null)
            return;

        // The item is still counted while it is live, so a count of 1 means it is the only item
        // left on its day; a count of 0 removes the marker as well.
        final long createdTime = item.getTimeAdded();
        // A null context makes the count -1, which passes this check; removeDayMarker then
        // returns at once on the null context.
        if (countDayItems(context, createdTime) <= 1) {
            removeDayMarker(context, createdTime);
        }
    }

}
