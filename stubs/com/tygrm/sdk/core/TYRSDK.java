// Stand-in for Tianyu's SDK: it logs each call, answers init and login, and every payment unpaid.
package com.tygrm.sdk.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;
import com.tygrm.sdk.bean.TYRPayGameParams;
import com.tygrm.sdk.bean.TYRUploadInfo;
import com.tygrm.sdk.cb.ITYRBackCallBack;
import com.tygrm.sdk.cb.TYRSDKListener;

import java.util.Arrays;
import java.util.UUID;

public class TYRSDK {

	private static TYRSDK instance = new TYRSDK();

	private TYRSDKListener listener;
	private String sessionId;

	public static TYRSDK getInstance() {
		return instance;
	}

	public TYRSDKListener getListener() {
		return listener;
	}

	private static void log(String call, Object... args) {
		Log.d("TYRSDK", call + " " + Arrays.toString(args));
	}

	public void TYRInit(Activity activity, final TYRSDKListener listener) {
		log("TYRInit", activity);
		this.listener = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onInitChange(1, "init done");
			}
		});
	}

	public void login() {
		sessionId = UUID.randomUUID().toString();
		log("login", sessionId);
		listener.onLoginChange(2, new TYRLoginBean(sessionId, UUID.randomUUID().toString()));
	}

	public void setGameLogOut(Activity activity) {
		log("setGameLogOut", sessionId);
		sessionId = null;
	}

	public void reportedRoleInfo(TYRUploadInfo info) {
		log("reportedRoleInfo", info.getRolename(), info.getType());
	}

	public void pay(TYRPayGameParams params) {
		log("pay", params.getCporder_sn(), params.getAmount(), params.getRolename());
		listener.onPayResult(5, new TYRPayBean());
	}

	public void onKeyDown(Activity activity, ITYRBackCallBack callBack) {
		log("onKeyDown", activity);
		callBack.onGameExcit();
	}

	public static void CommonExitDialog(final Activity activity) {
		log("CommonExitDialog", activity);
		new AlertDialog.Builder(activity).setMessage("Exit?").setPositiveButton("Exit", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				activity.finish();
			}
		}).show();
	}

	public void onAppCreate(Application application) { log("onAppCreate", application); }
	public void onAppAttachBaseContext(Application application, Context context) { log("onAppAttachBaseContext", application, context); }
	public void onTerminate(Application application) { log("onTerminate", application); }
	public void onCreate(Activity activity) { log("onCreate", activity); }
	public void onStart(Activity activity) { log("onStart", activity); }
	public void onRestart(Activity activity) { log("onRestart", activity); }
	public void onResume(Activity activity) { log("onResume", activity); }
	public void onPause(Activity activity) { log("onPause", activity); }
	public void onStop(Activity activity) { log("onStop", activity); }
	public void onDestroy(Activity activity) { log("onDestroy", activity); }
	public void onBackPressed(Activity activity) { log("onBackPressed", activity); }
	public void onNewIntent(Intent intent, Activity activity) { log("onNewIntent", intent, activity); }
	public void onConfigurationChanged(Configuration config, Activity activity) { log("onConfigurationChanged", config, activity); }
	public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) { log("onActivityResult", requestCode, resultCode, data, activity); }
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) { log("onRequestPermissionsResult", requestCode, activity); }
}
