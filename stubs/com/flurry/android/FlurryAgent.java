// Stand-in for the Flurry analytics service: it logs the sessions it is told of.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
	public static void setCatalogIntentName(String name) {}

	public static void enableAppCircle() {}

	public static void onStartSession(Context context, String apiKey) { Log.i("FlurryAgent", "onStartSession"); }

	public static void onEndSession(Context context) { Log.i("FlurryAgent", "onEndSession"); }
}
