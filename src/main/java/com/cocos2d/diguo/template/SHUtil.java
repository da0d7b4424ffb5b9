/*
 * Keeps at most one indeterminate progress dialog in a static field, shared by every activity that
 * shows or dismisses it.
 */
package com.cocos2d.diguo.template;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Shows and hides the waiting indicator over an activity.
 */
public class SHUtil {
	private static ProgressDialog loadingIndicator;

	public static void showLoadingIndicatorInView(Activity activity, String title, String message)
	{
		// Closing any earlier dialog first keeps it from being left on screen once the field is
		// overwritten.
		dismissLoadingIndicatorFromView(activity);
		loadingIndicator = ProgressDialog.show(activity, title, message, true);
	}

	public static void dismissLoadingIndicatorFromView(Activity activity)
	{
		if (loadingIndicator != null)
		{
			loadingIndicator.dismiss();
			loadingIndicator = null;
		}
	}
}
