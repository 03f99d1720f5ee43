/*
 * Runs a started, unbound Android service that takes sync requests from two entry points: intents
 * passed to onStartCommand, and broadcasts caught by a receiver registered in onCreate. Both feed
 * handleIntent, which reads a sync name extra. A full sync is queued on SyncQueue, and single
 * article and single image syncs go to two job executors created in onCreate. Scheduling a name
 * sets a one-shot alarm that later broadcasts ACTION_SYNC back to the registered receiver. The map
 * scheduledAlarms records pending alarms by name so a second request for the same name is dropped,
 * and onDestroy cancels whatever is still recorded.
 */
package com.orange.cygnus.reading;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;

import com.orange.cygnus.reading.sync.SyncQueue;
import com.orange.cygnus.reading.sync.full.FullSyncTask;
import com.orange.cygnus.reading.utils.DateUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class CygReadSyncService extends Service {

    /**
     * An entry exists from scheduleSync until removeScheduledSync or cancelAllScheduledSyncs drops
     * it. Only the names "full-sync", "full-sync-with-check" and "items-sync" are ever removed
     * through removeScheduledSync. Any other scheduled name keeps blocking rescheduling until the
     * service is destroyed.
     */
    private Map<String, PendingIntent> scheduledAlarms =
        new HashMap<String, PendingIntent>();

    /**
     * Created with the service itself, so a broadcast arriving after registration reaches
     * handleIntent of this instance.
     */
    private BroadcastReceiver syncReceiver =
        new SyncIntentReceiver(this);

    /**
     * Both executors are null until onCreate builds and starts them. The single-sync methods check
     * for null and silently drop work before that.
     */
    private com.dailystudio.job.JobExecutor articleSyncQueue;
    private com.dailystudio.job.JobExecutor imageSyncQueue;

    private void registerSyncReceiver() {
        final Context context = getApplicationContext();

        // Uses the same action string that scheduleSync puts on its alarm intent, so fired alarms
        // return through this receiver.
        IntentFilter filter = new IntentFilter("com.orange.cygnus.reading.ACTION_SYNC");

        try {
            // On newer releases the receiver is registered with a not-exported flag, and older
            // releases use the two-argument form. Any registration failure is swallowed, which
            // leaves only the onStartCommand path working.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.registerReceiver(syncReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(syncReceiver, filter);
            }
        } catch (Exception e) {
        }
    }

    private void startSingleImageSync(long articleId, long imageId,
                                      String imageSrc) {
        final Context context = getApplicationContext();

        if (imageSyncQueue != null) {
            final com.dailystudio.job.Job singleImageSyncTask =
                    new SingleImageSyncTask(this, context,
                                            articleId, imageId, imageSrc);

            imageSyncQueue.schedule(singleImageSyncTask);
        }
    }

    /**
     * Dispatches on action, then on the sync name extra. Unknown actions, a missing name, or
     * unknown names fall through with no effect.
     */
    void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        final String action = intent.getAction();
        String name = null;
        if ("com.orange.cygnus.reading.ACTION_SYNC".equals(action)) {
            name = intent.getStringExtra("com.orange.cygnus.reading.EXTRA_SYNC_NAME");
            if ("full-sync".equals(name)) {
                com.dailystudio.log.Logger.debug("[%s]", name);
                startFullSync();
            } else if ("full-sync-with-check".equals(name)) {
                com.dailystudio.log.Logger.debug("[%s]", name);
                // The entry is cleared before the Wi-Fi check, so a later schedule of this name is
                // accepted even when Wi-Fi is off and no sync ran.
                removeScheduledSync(name);
                if (isWifiConnected()) {
                    startFullSync();
                }
            } else if ("items-sync".equals(name)) {
                com.dailystudio.log.Logger.debug("[%s]", name);
                markItemsSyncDone();
            } else if ("single-article-sync".equals(name)) {
                final String url = intent.getStringExtra("com.orange.cygnus.reading.EXTRA_URL");
                com.dailystudio.log.Logger.debug("[%s] url = %s", name, url);
                startSingleArticleSync(url);
            } else if ("single-image-sync".equals(name)) {
                // A missing extra yields -1L, which is passed on to the task without checking.
                final long articleId =
                        intent.getLongExtra("com.orange.cygnus.reading.EXTRA_ARTICLE_ID",
                                -1L);
                final long imageId =
                        intent.getLongExtra("com.orange.cygnus.reading.EXTRA_IMAGE_ID",
                                -1L);
                final String imageSrc =
                        intent.getStringExtra("com.orange.cygnus.reading.EXTRA_IMAGE_SOURCE");

                com.dailystudio.log.Logger.debug("[%s] aid = %d, iid = %d, src = %s",
                        name, articleId, imageId, imageSrc);

                startSingleImageSync(articleId, imageId, imageSrc);
            }
        } else if ("com.orange.cygnus.reading.ACTION_SCHEDULE_SYNC".equals(action)) {
            name = intent.getStringExtra("com.orange.cygnus.reading.EXTRA_SYNC_NAME");

            scheduleSync(name);
        }
    }

    private void startSingleArticleSync(String url) {
        final Context context = getApplicationContext();

        if (articleSyncQueue != null) {
            final com.dailystudio.job.Job singleArticleSyncTask =
                    new SingleArticleSyncTask(this, context, url);

            articleSyncQueue.schedule(singleArticleSyncTask);
        }
    }

    private void unregisterSyncReceiver() {
        final Context context = getApplicationContext();

        try {
            context.unregisterReceiver(syncReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Sets a one-shot alarm for the name unless one is already recorded. For example, a call at
     * 1,000,000 ms wall-clock time fires at 1,002,000 ms. A null name, missing context or
     * AlarmManager, or a failed PendingIntent all return without recording anything.
     */
    private void scheduleSync(String name) {
        if (name == null) {
            return;
        }

        final Context context = getApplicationContext();
        if (context == null) {
            return;
        }

        PendingIntent pi = scheduledAlarms.get(name);
        if (pi != null) {
            com.dailystudio.log.Logger.debug("SYNC(%s) is aleardy scheduled", name);

            return;
        }

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }

        Intent intent = new Intent("com.orange.cygnus.reading.ACTION_SYNC");
        intent.putExtra("com.orange.cygnus.reading.EXTRA_SYNC_NAME", name);

        // Extras do not count when Android matches PendingIntents, so the name's hash serves as
        // the request code to keep alarms for different names apart.
        pi = PendingIntent.getBroadcast(
                context,
                name.hashCode(), intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        if (pi == null) {
            return;
        }

        /* the sync broadcast fires two seconds from now */
        long alarmDelay = 2000L;
        long nextSyncTimestamp = System.currentTimeMillis() + alarmDelay;

        com.dailystudio.log.Logger.debug("NEXT Sync(%s) is scheduled on %s",
                name, DateUtils.formatDateTime(nextSyncTimestamp));
        // RTC alarms do not wake a sleeping device; the broadcast is delivered once the device is
        // next awake.
        am.set(AlarmManager.RTC, nextSyncTimestamp, pi);

        scheduledAlarms.put(name, pi);
    }

    private void startFullSync() {
        // Clears any recorded "full-sync" alarm so the name can be scheduled again while this sync
        // runs.
        removeScheduledSync("full-sync");

        final Context context = getApplicationContext();

        SyncQueue.execute(new FullSyncTask(context));
    }

    private void removeScheduledSync(String name) {
        if (name == null) {
            return;
        }

        PendingIntent pi = scheduledAlarms.get(name);
        if (pi == null) {
            com.dailystudio.log.Logger.debug("NO SYNC(%s) is scheduled", name);

            return;
        }

        scheduledAlarms.remove(name);
    }

    /**
     * Does no sync work itself; it only frees the "items-sync" entry so that name can be scheduled
     * again.
     */
    private void markItemsSyncDone() {
        removeScheduledSync("items-sync");
    }

    /**
     * Returns true only when the Wi-Fi network info reports CONNECTED. A missing manager, missing
     * info, or states such as CONNECTING all give false.
     */
    private boolean isWifiConnected() {
        ConnectivityManager connectivityManager =
            (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }

        NetworkInfo info =
            connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info == null) {
            return false;
        }

        NetworkInfo.State state = info.getState();
        com.dailystudio.log.Logger.debug("Wi-Fi state = %s", state);

        return state.equals(NetworkInfo.State.CONNECTED);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is used only through
        // startService intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        registerSyncReceiver();

        imageSyncQueue = new com.dailystudio.job.JobExecutor(getApplicationContext());
        imageSyncQueue.start();

        articleSyncQueue = new com.dailystudio.job.JobExecutor(getApplicationContext());
        articleSyncQueue.start();
    }

    @Override
    public void onDestroy() {
        // Cancels pending alarms before stopping the executors, so no recorded alarm outlives the
        // service.
        super.onDestroy();

        unregisterSyncReceiver();

        cancelAllScheduledSyncs();

        articleSyncQueue.stop();
        imageSyncQueue.stop();
    }

    /**
     * Cancels each recorded PendingIntent with AlarmManager and then clears the map. If
     * AlarmManager is unavailable the method returns early and the entries stay.
     */
    private void cancelAllScheduledSyncs() {
        if (scheduledAlarms.size() <= 0) {
            return;
        }

        final Context context = getApplicationContext();

        if (scheduledAlarms.size() <= 0) {
            return;
        }

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }

        Collection<PendingIntent> pis = scheduledAlarms.values();
        for (PendingIntent pi : pis) {
            am.cancel(pi);
        }

        scheduledAlarms.clear();
    }

    @Override
    public int onStartCommand(Intent intent, int arg1, int arg2) {
        handleIntent(intent);

        // START_STICKY lets the system restart the service after killing it. Such a restart may
        // pass a null intent, which handleIntent ignores.
        return START_STICKY;
    }

}
