// Stand-in for Google Cloud Messaging's registrar (push notifications).
package com.google.android.gcm;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class GCMRegistrar {
	/** Throws when the device lacks Google's services framework. */
	public static void checkDevice(Context context) {
		try {
			// Unlike the real registrar, no API level 8 check is made.
			context.getPackageManager().getPackageInfo("com.google.android.gsf", 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new UnsupportedOperationException("Device does not have package com.google.android.gsf");
		}
	}

	public static void register(Context context, String... senderIds) {
		Log.i("GCMRegistrar", "register " + String.join(",", senderIds));
	}
}
