/*
 * Sends a one-off report to a server on a background thread. The URL passed to execute is posted
 * with the app version, the manifest app key, the product id and an encrypted subscriber
 * identifier. reportInfo fetches the telephony service before anything else, so getSubscriberId
 * can only run after it. The key read from metadata is stored in the shared BrowserActivity.appKey
 * field. Failures are printed and swallowed, and the task always yields null.
 */
package com.orange.browser;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Map;

class AppInfoReporter extends AsyncTask<String, String, String> {
    final BrowserActivity activity;
    private TelephonyManager telephony;

    AppInfoReporter(BrowserActivity activity) {
        this.activity = activity;
    }

    /**
     * Falls back in order to the subscriber id, the SIM serial and then the device id, and returns
     * null when no telephony service exists. An id shorter than 15 characters gets the SIM serial
     * appended without its first six characters: a 10-character id with a 20-character serial
     * becomes 24 characters.
     */
    private String getSubscriberId() {
        String subscriberId = null;
        if (this.telephony != null) {
            subscriberId = this.telephony.getSubscriberId();
            // Only an id that is present and shorter than 15 characters is extended.
            if (!(subscriberId == null || subscriberId.length() >= 15)) {
                String serial = this.telephony.getSimSerialNumber();
                if (serial != null) {
                    subscriberId = new StringBuilder(subscriberId).append(serial.substring(6)).toString();
                }
            }
            if (subscriberId == null) {
                subscriberId = this.telephony.getSimSerialNumber();
            }
            if (subscriberId == null) {
                subscriberId = this.telephony.getDeviceId();
            }
            // The emulator's default IMSI is replaced by a fixed one.
            if (subscriberId != null && subscriberId.equals("310260000000000")) {
                return "460990000000001";
            }
        }
        return subscriberId;
    }

    protected String reportInfo(String... params) {
        this.telephony = (TelephonyManager) this.activity.getSystemService(Context.TELEPHONY_SERVICE);
        String url = params[0];
        Map<String, String> values = new HashMap<>();
        String imsi = AesUtil.encryptSafely(getSubscriberId());
        try {
            // Writes the shared static key that is read back just below; on NameNotFoundException
            // the previous value stays.
            BrowserActivity.appKey = this.activity.getPackageManager().getApplicationInfo(this.activity.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("OBROWSER_APPKEY");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        values.put("v", BrowserActivity.versionName);
        values.put("key", BrowserActivity.appKey);
        values.put("imsi", imsi);
        values.put("prod", BrowserActivity.productId);
        try {
            // The result is null whether the post succeeds or throws.
            HttpHelper.post(url, values);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected String doInBackground(String... params) {
        return reportInfo(params);
    }
}
