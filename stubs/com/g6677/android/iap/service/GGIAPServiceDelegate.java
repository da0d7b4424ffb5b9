// Stand-in for the in-app billing service: the answers it gives the app.
package com.g6677.android.iap.service;

import com.g6677.android.iap.util.IabResult;
import com.g6677.android.iap.util.Inventory;
import com.g6677.android.iap.util.Purchase;

public interface GGIAPServiceDelegate {
	void paymentRequestDidFinished(Purchase transaction);
	void paymentRequestDidFailed(IabResult errResult);
	void purchaseDisabled();
	void paymentCanceled(String productID);
	void restoreDidFinished(Inventory inventory);
	void restoreDidFailed(String errorDescription);
}
