// Stand-in for the in-app billing service: there is no store here, so every purchase answers
// unpaid (billing unavailable) and a restore finds nothing owned.
package com.g6677.android.iap.service;

import android.content.Context;
import android.content.Intent;

import com.g6677.android.iap.util.IabResult;
import com.g6677.android.iap.util.Inventory;

public class GGIAPService {
	private static final int BILLING_UNAVAILABLE = 3;
	private static GGIAPService sharedService;
	private GGIAPServiceDelegate delegate;

	public static GGIAPService getSharedGGIAPService(Context context, String base64EncodedPublicKey) {
		sharedService = new GGIAPService();
		return sharedService;
	}

	public static GGIAPService getSharedGGIAPService() { return sharedService; }

	public void setGGIAPServiceDelegate(GGIAPServiceDelegate delegate) { this.delegate = delegate; }

	public void startPurchase(String sku, String payload) {
		delegate.paymentRequestDidFailed(new IabResult(BILLING_UNAVAILABLE));
	}

	public void startConsumptionPurchase(String sku, String payload) { startPurchase(sku, payload); }

	public void restore() { delegate.restoreDidFinished(new Inventory()); }

	/** No purchase flow is ever pending, so no result is claimed. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) { return false; }

	public void dispose() { delegate = null; }
}
