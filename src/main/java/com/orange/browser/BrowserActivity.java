package com.orange.browser;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * The launcher. It creates the controller and its UI, then opens the first tab on the intent's
 * url, or on the home page when the intent carries none. In the background it checks for a newer
 * version and reports the app's use, at the urls its settings name.
 */
public class BrowserActivity extends Activity {
    static String appKey;
    static String versionName;
    static String productId = "OBROWSER";
    BrowserController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        controller = new BrowserController(this);
        controller.ui = TipManager.createBrowserView(this, controller);
        Uri data = getIntent().getData();
        controller.openTab(data != null ? data.toString() : getString(R.string.homepage_base), null, true, true);
        new UpgradeChecker(this).execute(getString(R.string.upgrade_check_url));
        new AppInfoReporter(this).execute(getString(R.string.app_info_report_url));
    }

    /**
     * The window catches up with settings changed on another page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        controller.ui.window.handler.sendEmptyMessage(1);
    }

    /**
     * The Menu key opens and closes the bottom menu.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            controller.ui.window.toggleMenu();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The MD5 of the file in upper-case hex, or null when it cannot be read.
     */
    static String getFileMd5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                md5.update(buffer, 0, count);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest()) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
