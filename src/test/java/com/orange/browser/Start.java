/*
 * Launches the app's launcher activity under Robolectric as a program run rather than a check: it
 * starts StandInServer, resolves the launcher from the manifest, sets the url system property as
 * intent data when given, prints the visible views and writes the window as a PNG. When the window
 * was never laid out, layout is forced to 480 by 800 so the bitmap has a size. print walks the
 * view tree depth first, skipping hidden subtrees and not descending into WebViews.
 */
package com.orange.browser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * The program's start (not a test): mvn -q test -Dtest=Start [-Durl=...] launches the manifest's
 * launcher activity with url as the intent's data, prints what the screen shows and saves the
 * window as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		StandInServer.start();
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest's launcher entry, so no activity class is
		// named here.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		String url = System.getProperty("url");
		if (url != null) {
			intent.setData(Uri.parse(url));
		}
		// The class is loaded by name and checked to be an Activity before Robolectric builds it.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		View decor = activity.getWindow().getDecorView();
		// A zero width means no layout pass ran; measuring exactly 480 by 800 and laying out gives
		// the decor a size, since createBitmap rejects a zero width or height.
		if (decor.getWidth() == 0) {
			decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			decor.layout(0, 0, 480, 800);
		}
		System.out.println("activity: " + activity.getClass().getName());
		print(decor);
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// A relative path, so the file lands in target under the working directory, which must
		// already exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: target/screen.png");
	}

	private static void print(View view) {
		// isShown also checks every ancestor, so a hidden view ends the walk for its whole
		// subtree.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof WebView) {
			System.out.println("url: " + ((WebView) view).getUrl());
		} else if (view instanceof Button) {
			System.out.println((view.isEnabled() ? "enabled" : "disabled") + " button: " + ((Button) view).getText());
		} else if (view instanceof TextView && ((TextView) view).length() > 0) {
			System.out.println("text: " + ((TextView) view).getText());
		}
		// A WebView is a ViewGroup, but only its url is printed and its children are not walked.
		if (view instanceof ViewGroup && !(view instanceof WebView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
