// Stand-in for the Tapjoy reward offer wall: it keeps the user's point balance on this device,
// starting from the system property tapjoy.points (0 when unset).
package com.tapjoy;

import android.content.Context;
import android.util.Log;

public class TapjoyConnect {
	private static final String CURRENCY = "points";
	private static TapjoyConnect instance;
	private int balance = Integer.getInteger("tapjoy.points", 0);

	public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
		instance = new TapjoyConnect();
	}

	public static TapjoyConnect getTapjoyConnectInstance() { return instance; }

	public void setUserID(String userId) { Log.i("TapjoyConnect", "setUserID " + userId); }

	public void getTapPoints(TapjoyNotifier notifier) {
		// Answers at once on the caller's thread; the real SDK answers later, after a server
		// request.
		notifier.getUpdatePoints(CURRENCY, balance);
	}

	public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier) {
		if (amount > balance) {
			notifier.getSpendPointsResponseFailed("Balance too low");
			return;
		}
		balance -= amount;
		notifier.getSpendPointsResponse(CURRENCY, balance);
	}
}
