// Stand-in for the Facebook sign-in and sharing service: it logs the lifecycle calls it gets.
package com.cocos2d.diguo.template;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class SHFacebook {
	private static final SHFacebook instance = new SHFacebook();

	public static SHFacebook getInstance() { return instance; }

	private void log(String call) { Log.i("SHFacebook", call); }

	public void onCreate(Bundle savedInstanceState) { log("onCreate"); }

	public void onResume() { log("onResume"); }

	public void onPause() { log("onPause"); }

	public void onSaveInstanceState(Bundle outState) { log("onSaveInstanceState"); }

	public void onActivityResult(int requestCode, int resultCode, Intent data) { log("onActivityResult " + requestCode); }

	public void onDestroy() { log("onDestroy"); }
}
