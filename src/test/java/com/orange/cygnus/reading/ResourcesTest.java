/*
 * Starts LoginActivity and checks that ids from ViewIds and ResourceIds resolve: the login
 * fragment's view exists, and app_name reads the same as the application's manifest label.
 */
package com.orange.cygnus.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.orange.cygnus.reading.activity.LoginActivity;

/** The manifest, the resource apk and the ids pinned by the id tables load together. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void pinnedLayoutInflatesAndStringReads() {
		// setup() creates, starts and resumes the activity, so its layout is inflated before the
		// lookups.
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

		assertNotNull(activity.findViewById(ViewIds.login_fragment));
		assertEquals(activity.getString(ResourceIds.app_name),
				activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
	}
}
