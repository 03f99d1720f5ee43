/*
 * Handles the upgrade dialog's confirm button. It closes the dialog and works out where the apk
 * would be saved locally. It installs that file if its MD5 matches the checksum the checker got
 * from the server, and otherwise starts a fresh download of the URL.
 */
package com.orange.browser;

import android.os.Environment;
import android.view.View;

class UpgradeConfirmListener implements View.OnClickListener {
    final UpgradeChecker checker;
    final CustomDialog dialog;
    final String apkUrl;

    UpgradeConfirmListener(UpgradeChecker checker, CustomDialog dialog, String apkUrl) {
        this.checker = checker;
        this.dialog = dialog;
        this.apkUrl = apkUrl;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        String localFolder = new StringBuilder(Environment.getExternalStorageDirectory().getPath()).append("/Cygnus_Browser/Download").toString();
        // The file name is the URL's last segment with its leading slash, so a link ending in
        // /app.apk maps to the Cygnus_Browser/Download folder plus /app.apk.
        String apkPath = new StringBuilder(localFolder).append(this.apkUrl.substring(this.apkUrl.lastIndexOf('/'))).toString();
        // Install the already downloaded package if its checksum matches, otherwise download it.
        if (this.checker.apkMd5 != null && this.checker.apkMd5.toUpperCase().equals(BrowserActivity.getFileMd5(apkPath))) {
            NewPackageDownloadedReceiver.install(this.checker.activity, apkPath, null);
        } else {
            DownloadHelper.startDownload(this.checker.activity, this.apkUrl, "");
        }
    }
}
