/*
 * Checks a server for a newer app version on a background thread, then offers the upgrade in a
 * dialog on the UI thread. checkUpgrade fetches JSON from the URL given to execute. It returns the
 * apk link only when the status is ok and the version is above the installed versionCode. It also
 * fills apkMd5 and description, which showUpgradeDialog and UpgradeConfirmListener read
 * afterwards. Any error yields null, so no dialog appears.
 */
package com.orange.browser;

import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

class UpgradeChecker extends AsyncTask<String, String, String> {
    final BrowserActivity activity;
    /**
     * Set only when an upgrade is found; the confirm listener uppercases it and compares it with
     * the checksum of a local file.
     */
    String apkMd5;
    private String description;

    UpgradeChecker(BrowserActivity activity) {
        this.activity = activity;
    }

    private void showUpgradeDialog(String url) {
        CustomDialog dialog = new CustomDialog(this.activity);
        dialog.setTitle(R.string.upgrade_title);
        // The message is the upgrade_content text, a blank line, and then the server's
        // description.
        dialog.setMessage(new StringBuilder(this.activity.getText(R.string.upgrade_content)).append("\n\n").append(this.description).toString());
        dialog.setPositiveButton(R.string.upgrade_button_confirm, new UpgradeConfirmListener(this, dialog, url));
        dialog.setNegativeButton(R.string.upgrade_button_cancel, null);
        dialog.show();
    }

    protected String checkUpgrade(String... params) {
        String line;
        String url = null;
        DefaultHttpClient client = new DefaultHttpClient();
        HttpGet request = new HttpGet(params[0]);
        try {
            HttpResponse response = client.execute(request);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                InputStream inputStream = response.getEntity().getContent();

                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                // Lines are joined without separators, which the JSON parser does not need.
                while (true) {
                    line = reader.readLine();
                    if (line == null) {
                        break;
                    } else {
                        sb.append(line);
                    }
                }
                reader.close();
                JSONObject json = new JSONObject(sb.toString());
                String status = json.getString("status");
                int newerVersion = json.getInt("version");
                // If the installed package cannot be found, oldVersion stays 0, so any positive
                // server version counts as newer.
                int oldVersion = 0;
                try {
                    oldVersion = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                }
                // With status ok, server version 12 against installed 11 yields the apk URL;
                // version 11 or lower, or any other status, leaves url null.
                if ("ok".equals(status) && newerVersion > oldVersion) {
                    this.apkMd5 = json.getString("md5");
                    this.description = json.getString("description");
                    url = json.getString("apk");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on both success and failure, because exceptions are caught above.
        client.getConnectionManager().shutdown();
        return url;
    }

    protected void onUpgradeResult(String url) {
        if (url != null) {
            showUpgradeDialog(url);
        }
    }

    @Override
    protected String doInBackground(String... params) {
        return checkUpgrade(params);
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the UI thread, so the dialog is built and shown there.
        onUpgradeResult(result);
    }
}
