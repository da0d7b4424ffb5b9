// Stand-in for the Chartboost ad service's delegate: the callbacks that the app implements.
package com.chartboost.sdk;

public interface ChartboostDelegate {
	boolean shouldDisplayInterstitial(String location);
	boolean shouldRequestInterstitial(String location);
	boolean shouldRequestInterstitialsInFirstSession();
	void didCacheInterstitial(String location);
	void didFailToLoadInterstitial(String location);
	void didDismissInterstitial(String location);
	void didCloseInterstitial(String location);
	void didClickInterstitial(String location);
	void didShowInterstitial(String location);
	boolean shouldDisplayMoreApps();
	boolean shouldRequestMoreApps();
	boolean shouldDisplayLoadingViewForMoreApps();
	void didCacheMoreApps();
	void didShowMoreApps();
	void didFailToLoadMoreApps();
	void didCloseMoreApps();
	void didDismissMoreApps();
	void didClickMoreApps();
}
