// Stand-in for the native game's JNI entry points: each call is logged instead of reaching C++.
package com.cocos2d.diguo.template;

import android.util.Log;

import java.util.Arrays;

public class DDJni {
	private static void log(String call) {
		Log.i("DDJni", call);
	}

	public static void removeAD() { log("removeAD"); }

	public static void nativePaymentRequestDidFinished(String orderId) { log("nativePaymentRequestDidFinished " + orderId); }

	public static void nativePaymentRequestDidFailed(String message) { log("nativePaymentRequestDidFailed " + message); }

	public static void nativePurchaseDisabled() { log("nativePurchaseDisabled"); }

	public static void nativePaymentCanceled(String message) { log("nativePaymentCanceled " + message); }

	public static void nativeRestoreDidFinished(String[] skus, String[] orderIds) {
		log("nativeRestoreDidFinished " + Arrays.toString(skus) + " " + Arrays.toString(orderIds));
	}

	public static void nativeRestoreDidFailed(String message) { log("nativeRestoreDidFailed " + message); }

	public static void nativeChangeTotalMoney(int money) { log("nativeChangeTotalMoney " + money); }
}
