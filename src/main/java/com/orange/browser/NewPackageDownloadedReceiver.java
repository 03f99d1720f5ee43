package com.orange.browser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

/**
 * Installs a new package of the browser once its download has finished: the downloads provider's
 * broadcast names the finished row, whose file is installed when it is a package.
 */
public class NewPackageDownloadedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try (Cursor row = context.getContentResolver().query(intent.getData(), new String[] {"_data", "mimetype"}, null, null, null)) {
            if (row != null && row.moveToFirst() && row.getString(0) != null && row.getString(0).endsWith(".apk")) {
                install(context, row.getString(0), row.getString(1));
            }
        }
    }

    /**
     * Opens the package installer on the file at path; mimeType is the package archive's when null.
     */
    static void install(Context context, String path, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), mimeType != null ? mimeType : "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
