/*
 * Drives TianyuSDK through one whole session under Robolectric while playing the host framework.
 * It sets the BzSDK context, initializes, logs in, pays, replays some activity events, switches
 * account, logs in again, logs out and exits. Initialization must come first, and the main looper
 * must be idled before login, because the stub TYRSDK posts its init answer there. Nothing is
 * asserted.
 */
package com.u8.sdk;

import android.app.Activity;
import android.os.Looper;

import com.bzsuper.sdk.ActivityCallbackAdapter;
import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.PayParams;
import com.bzsuper.sdk.SDKParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/** The start, not a test: plays the host's part and prints the log. */
@RunWith(RobolectricTestRunner.class)
public class TianyuExample {

	@Test
	public void run() {
		// Routes ShadowLog output to the console, so every BzSDK and TYRSDK line of the run is
		// printed.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.setupActivity(Activity.class);
		BzSDK.getInstance().setContext(activity);
		TianyuSDK sdk = TianyuSDK.getInstance();
		sdk.initSDK(activity, new SDKParams());
		shadowOf(Looper.getMainLooper()).idle();
		sdk.login();

		PayParams params = new PayParams();
		// 23 characters, the same length as the test's ORDER, which the test shows is accepted.
		params.setOrderID("20261216000000000000001");
		params.setRoleName("Hero");
		params.setPrice(6);
		sdk.pay(params);

		ActivityCallbackAdapter events = BzSDK.getInstance().getActivityCallback();
		events.onPause();
		events.onResume();
		events.onNewIntent(activity.getIntent());
		// Grant result 0 is PackageManager.PERMISSION_GRANTED.
		events.onRequestPermissionsResult(1, new String[] {"android.permission.CAMERA"}, new int[] {0});

		sdk.switchLogin();
		sdk.login();
		sdk.logout();
		sdk.exit();
	}
}
