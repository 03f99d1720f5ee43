/*
 * Runs the upgrade check and usage report that BrowserActivity performs on start, against
 * StandInServer's update.example.test endpoints. Setup starts the server, makes AsyncTasks run
 * inline, gives the telephony manager a subscriber id before the activity is set up and idles the
 * looper. One test reads back the reports the server received and decrypts the id; the other runs
 * UpgradeChecker on a newer version, confirms its dialog and follows the download to the install
 * intent, then repeats to show that a package already on disk is installed without a second
 * download.
 */
package com.orange.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import dep.com.android.providers.downloads.Downloads;
import standin.StandInServer;

/** The start's upgrade check and usage report against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeAndReportTest {

	private BrowserActivity activity;

	@Before
	public void start() throws Exception {
		StandInServer.start();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN, Uri.parse("about:blank")));
		// Set before setup, so the id is in place when the start builds its report.
		shadowOf((TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("460001234567890");
		activity = controller.setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startFindsNoNewerVersionAndReportsTheAppWithItsIdEncrypted() throws Exception {
		// No dialog means the start's check found no newer version.
		assertNull(ShadowDialog.getLatestDialog());
		JsonArray reports;
		// The server answers with every report it received as a JSON array; the last entry is this
		// start's.
		try (InputStream in = new URL("http://update.example.test/report").openStream()) {
			reports = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
		}
		JsonObject report = reports.get(reports.size() - 1).getAsJsonObject();
		assertEquals("1.0", report.get("v").getAsString());
		assertEquals("placeholder-app-key", report.get("key").getAsString());
		assertEquals("OBROWSER", report.get("prod").getAsString());
		// The id arrives as hex of AES/CBC output without padding, so decrypting needs the same
		// key and IV and yields whole 16-byte blocks.
		Cipher aes = Cipher.getInstance("AES/CBC/NoPadding");
		aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec("REPLACE_WITH_32_BYTE_SECRET_KEY!".getBytes(), "AES"), new IvParameterSpec("exampleiv0000000".getBytes()));
		// The 15-digit id plus one trailing space fills exactly one 16-byte block.
		assertEquals("460001234567890 ", new String(aes.doFinal(HexFormat.of().parseHex(report.get("imsi").getAsString()))));
	}

	@Test
	public void newerVersionOffersTheUpgradeWhichDownloadsThePackageOrInstallsAMatchingOne() throws Exception {
		confirmNewerVersion();
		ShadowContentResolver.InsertStatement insert = shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
		assertEquals(Downloads.CONTENT_URI, insert.getUri());
		assertEquals("http://update.example.test/browser.apk", insert.getContentValues().getAsString("uri"));
		// The package is saved in this folder on external storage, and the install intent must
		// point at that file.
		File apk = new File(Environment.getExternalStorageDirectory(), "Cygnus_Browser/Download/browser.apk");
		Intent install = null;
		// The download finishes on another thread, so this polls up to 500 times, 10 ms apart, for
		// the install intent among the application's started activities.
		for (int i = 0; i < 500 && install == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
			install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		assertInstalls(apk, install);

		// A second confirmation finds the package already on disk: no new insert, and the activity
		// starts the install at once.
		confirmNewerVersion();
		assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().size());
		assertInstalls(apk, shadowOf(activity).getNextStartedActivity());
	}

	private static void assertInstalls(File apk, Intent install) {
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	private void confirmNewerVersion() {
		// With the executor override the check runs inline, so one idle is enough for its dialog
		// to show.
		new UpgradeChecker(activity).execute("http://update.example.test/newer.json");
		shadowOf(Looper.getMainLooper()).idle();
		CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
		assertTrue(((TextView) dialog.findViewById(R.id.message)).getText().toString().endsWith("\n\nPages open faster."));
		// Confirming starts the download of the package the check reported.
		dialog.findViewById(R.id.confirm).performClick();
	}
}
