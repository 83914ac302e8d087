/*
 * Checks TianyuSDK's bridge between the host framework (BzSDK) and Tianyu's SDK (TYRSDK) by
 * reading what both stubs write to the log under their own tags. Each test starts from a freshly
 * initialized activity. It then calls TianyuSDK or fires the TYRSDK listener and activity
 * callbacks directly, and compares the ordered log messages with the expected calls and result
 * codes. Clearing ShadowLog just before the step under test keeps earlier init and login output
 * out of the comparison.
 */
package com.u8.sdk;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.bzsuper.sdk.ActivityCallbackAdapter;
import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.PayParams;
import com.bzsuper.sdk.SDKParams;
import com.tygrm.sdk.bean.TYRPayBean;
import com.tygrm.sdk.cb.TYRSDKListener;
import com.tygrm.sdk.core.TYRSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TianyuSDKTest {

	/**
	 * 23 characters; payRefusals drops the first one to show that a 22-character order ID is
	 * refused.
	 */
	private static final String ORDER = "12345678901234567890123";
	private Activity activity;
	private TianyuSDK sdk = TianyuSDK.getInstance();

	@Before
	public void initOnFreshActivity() {
		activity = Robolectric.setupActivity(Activity.class);
		BzSDK.getInstance().setContext(activity);
		sdk.initSDK(activity, new SDKParams());
		// Runs the init answer that the stub TYRSDK.TYRInit posts to the main looper; without it,
		// initReportsSuccess would find no result yet.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static PayParams order(String orderId, String roleName) {
		PayParams params = new PayParams();
		params.setOrderID(orderId);
		params.setRoleName(roleName);
		// Fixed price 6, which the stub echoes as the amount in its pay log line.
		params.setPrice(6);
		return params;
	}

	private void loginAndClearLog() {
		sdk.login();
		// Drops the login output so assertions see only the calls that follow.
		ShadowLog.clear();
	}

	@Test
	public void initReportsSuccess() {
		assertEquals(Arrays.asList("onResult 1 初始化成功"), logs("BzSDK"));
	}

	@Test
	public void loginHandsSessionToBzSDK() throws Exception {
		ShadowLog.clear();
		sdk.login();
		// Init already succeeded in @Before, so login must not run TYRInit again.
		assertFalse(logs("TYRSDK").contains("TYRInit [" + activity + "]"));
		// The first BzSDK line is the login result; removing the prefix leaves the JSON handed to
		// BzSDK.onLoginResult.
		JSONObject json = new JSONObject(logs("BzSDK").get(0).replace("onLoginResult ", ""));
		JSONObject raw = new JSONObject(json.getString("rawJson"));
		// The stub builds rawJson from the same sid and token it gives the listener, so these
		// checks show sid becomes user_id and token becomes user_token.
		assertEquals(raw.getString("sid"), json.getString("user_id"));
		assertEquals(raw.getString("token"), json.getString("user_token"));
		assertTrue(sdk.isLogined());
	}

	@Test
	public void logoutAndSwitchLoginEndTheSession() {
		loginAndClearLog();
		sdk.logout();
		// Both logout and switchLogin must begin with setGameLogOut, whose log line carries the
		// ending session id.
		assertTrue(logs("TYRSDK").get(0).startsWith("setGameLogOut ["));
		loginAndClearLog();
		sdk.switchLogin();
		assertTrue(logs("TYRSDK").get(0).startsWith("setGameLogOut ["));
	}

	@Test
	public void payReportsRoleAndSendsOrder() {
		loginAndClearLog();
		sdk.pay(order(ORDER, "Hero"));
		// The role report comes before the order; the stub answers every pay with listener code 5,
		// which must reach BzSDK as result 11.
		assertEquals(Arrays.asList("reportedRoleInfo [Hero, OTHER]", "pay [" + ORDER + ", 6, Hero]"), logs("TYRSDK"));
		assertEquals(Arrays.asList("onResult 11 支付失败"), logs("BzSDK"));
		ShadowLog.clear();
		sdk.pay(order(ORDER, ""));
		// An empty role name is reported as "1" but passed to pay unchanged.
		assertEquals(Arrays.asList("reportedRoleInfo [1, OTHER]", "pay [" + ORDER + ", 6, ]"), logs("TYRSDK"));
	}

	@Test
	public void exitShowsCommonExitDialog() {
		sdk.exit();
		// Among the classes here, only TYRSDK.CommonExitDialog builds an AlertDialog.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void activityEventsReachTYRSDK() {
		ActivityCallbackAdapter events = BzSDK.getInstance().getActivityCallback();
		ShadowLog.clear();
		events.onCreate();
		events.onStart();
		events.onRestart();
		events.onResume();
		events.onPause();
		events.onStop();
		events.onDestroy();
		events.onBackPressed();
		events.onActivityResult(1, 2, null);
		events.onNewIntent(null);
		events.onConfigurationChanged(null);
		events.onRequestPermissionsResult(3, null, null);
		// Every forwarded call ends with the activity given at init, and null arguments pass
		// through; for permission results, the stub logs only the request code and the activity.
		String args = " [" + activity + "]";
		assertEquals(Arrays.asList("onCreate" + args, "onStart" + args, "onRestart" + args, "onResume" + args, "onPause" + args, "onStop" + args,
				"onDestroy" + args, "onBackPressed" + args, "onActivityResult [1, 2, null, " + activity + "]", "onNewIntent [null, " + activity + "]",
				"onConfigurationChanged [null, " + activity + "]", "onRequestPermissionsResult [3, " + activity + "]"), logs("TYRSDK"));
	}

	@Test
	public void loginRules() {
		loginAndClearLog();
		// A second login while already logged in first logs the old session out.
		sdk.login();
		assertTrue(logs("TYRSDK").get(0).startsWith("setGameLogOut ["));

		sdk.initSDK(activity, new SDKParams());
		// Feeds an init failure straight to the listener TianyuSDK registered, so the next login
		// must call TYRInit again.
		TYRSDK.getInstance().getListener().onInitChange(0, "failed");
		ShadowLog.clear();
		sdk.login();
		assertTrue(logs("TYRSDK").contains("TYRInit [" + activity + "]"));
	}

	@Test
	public void noNetworkStopsLoginAndPay() {
		loginAndClearLog();
		// With no active network, the stub SDKTools.isNetworkAvailable returns false.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		// The session from loginAndClearLog is still open, so pay is refused by the network check
		// rather than the login check; neither call reaches TYRSDK.
		sdk.login();
		sdk.pay(order(ORDER, "Hero"));
		String noNetwork = "onResult 0 The network now is unavailable";
		assertEquals(Arrays.asList(noNetwork, noNetwork), logs("BzSDK"));
		assertTrue(logs("TYRSDK").isEmpty());
	}

	@Test
	public void payRefusals() {
		ShadowLog.clear();
		// No login happens in this test, so pay is refused with result 2.
		sdk.pay(order(ORDER, "Hero"));
		assertEquals(Arrays.asList("onResult 2 The sdk is not logined."), logs("BzSDK"));

		loginAndClearLog();
		// A 22-character order ID gets a toast and reaches neither TYRSDK nor BzSDK.
		sdk.pay(order(ORDER.substring(1), "Hero"));
		assertEquals("订单号异常,请稍候重试", ShadowToast.getTextOfLatestToast());
		assertTrue(logs("TYRSDK").isEmpty() && logs("BzSDK").isEmpty());
	}

	@Test
	public void listenerCodesMapToResults() {
		TYRSDKListener listener = TYRSDK.getInstance().getListener();
		ShadowLog.clear();
		// Traced from the assertion: login code 3 gives result 5 with the code in the message, and
		// pay codes 4, 6 and 7 give results 10, 33 and 34.
		listener.onLoginChange(3, null);
		listener.onPayResult(4, new TYRPayBean());
		listener.onPayResult(6, new TYRPayBean());
		listener.onPayResult(7, new TYRPayBean());
		assertEquals(Arrays.asList("onResult 5 login failed.resultCode:3", "onResult 10 支付成功", "onResult 33 支付取消", "onResult 34 未知错误"),
				logs("BzSDK"));
	}
}
