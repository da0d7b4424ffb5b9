/*
 * Declares the callbacks the native game makes into its host activity: ad placement and
 * visibility, UI-thread posting, and purchases.
 */
package com.cocos2d.diguo.template;

import android.widget.FrameLayout;

/**
 * What the native game asks of the activity that hosts it.
 */
public interface GameHandlerInterface {
	void loadAd(FrameLayout ad);

	void setADLayoutUp(boolean isUp);

	void showAD(boolean isVisible);

	/** Runs r on the activity's UI thread. */
	void loadHandlerPostMethod(Runnable r);

	void purchaseItemWithPuchaseID(String iapID);
}
