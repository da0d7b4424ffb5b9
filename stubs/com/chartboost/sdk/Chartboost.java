// Stand-in for the Chartboost ad service: it shows no ads and logs the calls that open and close
// sessions and cache interstitials.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
	private static final Chartboost instance = new Chartboost();

	public static Chartboost sharedChartboost() { return instance; }

	private void log(String call) { Log.i("Chartboost", call); }

	/**
	 * The delegate is ignored here; the real SDK calls its callbacks as ads load and show.
	 */
	public void setDelegate(ChartboostDelegate delegate) {}

	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {}

	public void startSession() { log("startSession"); }

	public void cacheInterstitial() { log("cacheInterstitial"); }

	public void onStart(Activity activity) { log("onStart"); }

	public void onStop(Activity activity) { log("onStop"); }

	/** Answers whether an interstitial was closed; none shows here. */
	public boolean onBackPressed() { return false; }
}
