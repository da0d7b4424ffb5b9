// Stand-in for the in-app billing service: one purchase.
package com.g6677.android.iap.util;

public class Purchase {
	private final String orderId;

	public Purchase(String orderId) { this.orderId = orderId; }

	public String getOrderId() { return orderId; }
}
