// Stand-in for the in-app billing service: what the user owns; with no store here, nothing.
package com.g6677.android.iap.util;

import java.util.ArrayList;
import java.util.List;

public class Inventory {
	public List<String> getAllOwnedSkus() { return new ArrayList<String>(); }

	public Purchase getPurchase(String sku) { return null; }
}
