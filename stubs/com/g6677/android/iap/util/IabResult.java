// Stand-in for the in-app billing service: a billing response code.
package com.g6677.android.iap.util;

public class IabResult {
	private final int response;

	public IabResult(int response) { this.response = response; }

	public int getResponse() { return response; }
}
