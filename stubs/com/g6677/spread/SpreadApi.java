// Stand-in for the cross-promotion library: there is no promotion server here, so every alert
// logs that it has nothing to show.
package com.g6677.spread;

import android.app.Activity;
import android.util.Log;

public class SpreadApi {
	private static void nothingToShow(String call) { Log.i("SpreadApi", call + ": nothing to show"); }

	public static void startSpread(Activity a) { Log.i("SpreadApi", "startSpread"); }

	public static void showUpdateAlert() { nothingToShow("showUpdateAlert"); }

	public static void showNormalAlert() { nothingToShow("showNormalAlert"); }

	public static void showNormalAlertAgain(Activity a) { nothingToShow("showNormalAlertAgain"); }
}
