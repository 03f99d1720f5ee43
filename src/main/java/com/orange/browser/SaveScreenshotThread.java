/*
 * Background thread that captures the browser's screenshot view to a bitmap and writes it as a PNG
 * into a download folder on external storage. When saving succeeds, it registers the file with the
 * downloads provider as a completed entry and sends message 0 to screenshotHandler; otherwise it
 * sends message 1. ScreenshotResultHandler turns those two codes into toasts on its own thread, so
 * this thread never touches the UI.
 */
package com.orange.browser;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.os.Environment;

import dep.com.android.providers.downloads.DownloadReceiver;

import java.io.File;
import java.util.Date;

class SaveScreenshotThread extends Thread {
    final BrowserController browser;

    SaveScreenshotThread(BrowserController browserController, String name) {
        super(name);
        this.browser = browserController;
    }

    @Override
    public void run() {
        Bitmap bitmap = BitmapUtils.capture(this.browser.getScreenshotView());
        String folder = Environment.getExternalStorageDirectory().getPath() + "/Cygnus_Browser/Download/";
        File file = new File(folder);
        // mkdirs runs only when the folder is absent, so an existing folder is reused.
        if (!file.exists()) {
            file.mkdirs();
        }
        // The current time in milliseconds makes the file name unique, and the same value is
        // repeated in the title below.
        long time = new Date().getTime();
        String path = folder + "orange_" + time + ".png";
        if (this.browser.saveBitmap(path, bitmap, true)) {
            // The downloads row points at the saved file by file URI and by _data path, with
            // notifications directed to DownloadReceiver in this package.
            ContentValues contentValues = new ContentValues();
            contentValues.put("uri", new StringBuilder("file://").append(path).toString());
            contentValues.put("notificationpackage", this.browser.activity.getPackageName());
            contentValues.put("notificationclass", DownloadReceiver.class.getCanonicalName());
            contentValues.put("visibility", 1);
            contentValues.put("mimetype", "image/png");
            contentValues.put("title", new StringBuilder("orange_").append(time).append(".png").toString());
            contentValues.put("status", 200);
            contentValues.put("_data", path);
            // The size is read back from disk after saveBitmap has written the file.
            contentValues.put("total_bytes", new File(path).length());
            this.browser.activity.getContentResolver().insert(dep.com.android.providers.downloads.Downloads.CONTENT_URI, contentValues);
            this.browser.screenshotHandler.sendEmptyMessage(0);
        } else {
            this.browser.screenshotHandler.sendEmptyMessage(1);
        }
        // The bitmap is recycled on both paths, only after saveBitmap has finished with it.
        BitmapUtils.recycle(bitmap);
    }
}
