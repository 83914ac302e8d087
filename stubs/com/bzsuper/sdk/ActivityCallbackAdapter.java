// Stand-in for the framework's adapter of the activity's events.
package com.bzsuper.sdk;

import android.content.Intent;
import android.content.res.Configuration;

public class ActivityCallbackAdapter {

	public void onActivityResult(int requestCode, int resultCode, Intent data) {}
	public void onBackPressed() {}
	public void onConfigurationChanged(Configuration newConfig) {}
	public void onCreate() {}
	public void onDestroy() {}
	public void onNewIntent(Intent intent) {}
	public void onPause() {}
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
	public void onRestart() {}
	public void onResume() {}
	public void onStart() {}
	public void onStop() {}
}
