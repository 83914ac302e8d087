// Stand-in for the framework that loads this plug-in: it logs the results it gets.
package com.bzsuper.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

public class BzSDK {

	private static BzSDK instance = new BzSDK();

	private Activity context;
	private ActivityCallbackAdapter activityCallback;

	public static BzSDK getInstance() {
		return instance;
	}

	public void setContext(Activity context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public Application getApplication() {
		return context.getApplication();
	}

	public void runOnMainThread(Runnable runnable) {
		context.runOnUiThread(runnable);
	}

	public void onResult(int code, String msg) {
		Log.d("BzSDK", "onResult " + code + " " + msg);
	}

	public void onLoginResult(String result) {
		Log.d("BzSDK", "onLoginResult " + result);
	}

	public void setActivityCallback(ActivityCallbackAdapter activityCallback) {
		this.activityCallback = activityCallback;
	}

	public ActivityCallbackAdapter getActivityCallback() {
		return activityCallback;
	}
}
