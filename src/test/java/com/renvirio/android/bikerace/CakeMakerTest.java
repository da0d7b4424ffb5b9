/*
 * Robolectric tests that launch CakeMaker against the stub SDKs and check which calls reach the
 * game, ads, analytics and billing by reading the messages each stub logs. Every launch goes
 * through LaunchCakeMaker.launch, which fakes the GL ES version and idles the main looper. Billing
 * answers come either from the stub service or from calling the delegate methods on the activity
 * directly.
 */
package com.renvirio.android.bikerace;

import static com.renvirio.android.bikerace.LaunchCakeMaker.launch;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import com.g6677.android.iap.util.IabResult;
import com.g6677.android.iap.util.Inventory;
import com.g6677.android.iap.util.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CakeMakerTest {
	private static CakeMaker start() {
		return launch(0x20000).get();
	}

	/**
	 * Returns one tag's messages in the order they were logged, so tests can compare whole call
	 * sequences.
	 */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void launchShowsGameAndStartsServices() {
		// Seeds ANDROID_ID with dev1, the user id the test then expects in Tapjoy's setUserID log.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
		CakeMaker maker = start();
		Object view = ((ViewGroup) maker.findViewById(android.R.id.content)).getChildAt(0);
		// Reads the view's EGL config chooser by reflection; 8 means an 8-bit stencil buffer was
		// requested.
		assertEquals(8, (int) ReflectionHelpers.getField(ReflectionHelpers.getField(view, "mEGLConfigChooser"), "mStencilSize"));
		assertFalse(maker.isFinishing());
		assertEquals(asList("removeAD"), logs("DDJni"));
		assertEquals("onCreate", logs("SHFacebook").get(0));
		assertEquals(asList("setUserID dev1"), logs("TapjoyConnect"));
		assertEquals(asList("startSession", "cacheInterstitial", "onStart"), logs("Chartboost"));
		// No com.google.android.gsf package is installed here, so GCMRegistrar.checkDevice throws
		// and the activity is expected to log UnsupportedGCM instead of registering.
		assertEquals(asList("UnsupportedGCM"), logs("cocos2d-x"));
	}

	@Test
	public void launchBelowGles2Finishes() {
		// 0x10001 is GLES 1.1, which is expected to finish the activity before it calls into the
		// game.
		assertTrue(launch(0x10001).get().isFinishing());
		assertEquals(asList(), logs("DDJni"));
	}

	@Test
	public void gcmRegistersWhereDeviceHasIt() {
		PackageInfo gsf = new PackageInfo();
		gsf.packageName = "com.google.android.gsf";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gsf);
		start();
		assertEquals(asList("register YOUR_GCM_SENDER_ID"), logs("GCMRegistrar"));
		assertEquals(asList(), logs("cocos2d-x"));
	}

	@Test
	public void resumeShowsAlertsByPauseLength() {
		ActivityController<CakeMaker> controller = launch(0x20000);
		controller.pause().resume().pause();
		// Moves prevTime back by 30000 while paused, so the next resume sees a longer pause than
		// the first one did.
		controller.get().prevTime -= 30000;
		controller.resume().pause().stop();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(asList("startSpread", "showUpdateAlert: nothing to show", "showNormalAlert: nothing to show",
				"showNormalAlertAgain: nothing to show"), logs("SpreadApi"));
		// Six calls: the launch resume, then pause, resume, pause, resume, pause here.
		assertEquals(6, logs("SHFacebook").stream().filter(m -> m.matches("on(Pause|Resume)")).count());
		// One session only, opened at start and closed at stop, although the activity resumed
		// three times.
		assertEquals(asList("onStartSession", "onEndSession"), logs("FlurryAgent"));
		assertTrue(logs("Chartboost").contains("onStop"));
	}

	@Test
	public void rewardPointsAreCreditedOnce() {
		// Must be set before launch because the Tapjoy stub reads it when it builds its instance;
		// clearing it keeps later launches at 0.
		System.setProperty("tapjoy.points", "50");
		ActivityController<CakeMaker> controller = launch(0x20000);
		System.clearProperty("tapjoy.points");
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		// The 50 points reach the game only after this pause and resume, not at launch.
		assertEquals(asList("removeAD", "nativeChangeTotalMoney 50"), logs("DDJni"));
		// A second launch builds a fresh Tapjoy instance with balance 0, and no second credit may
		// follow.
		launch(0x20000);
		assertEquals(1, logs("DDJni").stream().filter(m -> m.startsWith("nativeChangeTotalMoney")).count());
	}

	@Test
	public void purchaseShowsIndicatorUntilBillingAnswers() {
		CakeMaker maker = start();
		maker.startPurchase("coins", null);
		ProgressDialog indicator = (ProgressDialog) ShadowProgressDialog.getLatestDialog();
		assertEquals(maker.getString(R.string.tip_waiting), shadowOf(indicator).getMessage());
		// The billing stub answers code 3 at once, so the indicator is expected to be dismissed
		// already.
		assertFalse(indicator.isShowing());
		maker.startConsumptionPurchase("cake", null);
		String failed = "nativePaymentRequestDidFailed " + maker.getString(R.string.error_iapNotSupport);
		assertEquals(asList("removeAD", failed, failed), logs("DDJni"));
	}

	@Test
	public void billingAnswersReachTheGame() {
		CakeMaker maker = start();
		// Pairs each response code with the text the game should get; even 0 goes through the
		// failure callback and carries the success text.
		int[] codes = { 0, 1, 3, 4, 7, 5 };
		int[] texts = { R.string.error_purchaseSuccess, R.string.error_userCancelled, R.string.error_iapNotSupport,
				R.string.error_iapOutofStock, R.string.error_iapPurchaseAlready, R.string.error_iapUnknownError };
		List<String> expected = new ArrayList<String>(asList("removeAD"));
		for (int i = 0; i < codes.length; i++) {
			maker.paymentRequestDidFailed(new IabResult(codes[i]));
			expected.add("nativePaymentRequestDidFailed " + maker.getString(texts[i]));
		}
		maker.paymentRequestDidFinished(new Purchase("GPA.1"));
		maker.paymentCanceled("cake");
		maker.purchaseDisabled();
		expected.addAll(asList("nativePaymentRequestDidFinished GPA.1",
				"nativePaymentCanceled " + maker.getString(R.string.error_userCancelled), "nativePurchaseDisabled"));
		assertEquals(expected, logs("DDJni"));
	}

	@Test
	public void restoreSendsOwnedSkusWithTheirOrders() {
		CakeMaker maker = start();
		maker.restoreDidFinished(new Inventory() {
			@Override
			public List<String> getAllOwnedSkus() {
				return asList("cake", "coins");
			}

			@Override
			public Purchase getPurchase(String sku) {
				return new Purchase("order-" + sku);
			}
		});
		maker.restoreDidFailed("no network");
		// SKUs and order ids go as parallel arrays in one order; a restore failure sends the fixed
		// restoreFailed text, not the description.
		assertEquals(asList("removeAD", "nativeRestoreDidFinished [cake, coins] [order-cake, order-coins]",
				"nativeRestoreDidFailed " + maker.getString(R.string.error_restoreFailed)), logs("DDJni"));
	}

	@Test
	public void unclaimedActivityResultReachesFacebook() {
		// The billing stub claims no activity result, so request code 7 is expected to reach
		// Facebook.
		start().onActivityResult(7, 0, null);
		assertTrue(logs("SHFacebook").contains("onActivityResult 7"));
	}

	@Test
	public void backFinishes() {
		CakeMaker maker = start();
		// The Chartboost stub never reports a closed interstitial, so back is expected to finish
		// the activity.
		maker.onBackPressed();
		assertTrue(maker.isFinishing());
	}

	@Test
	public void chartboostDeclinesAdsAndCachesAfterShow() {
		CakeMaker maker = start();
		assertFalse(maker.shouldDisplayInterstitial("x") || maker.shouldRequestInterstitial("x")
				|| maker.shouldDisplayMoreApps() || maker.shouldRequestMoreApps());
		maker.didShowInterstitial("x");
		// One cacheInterstitial at launch plus one after the show makes 2.
		assertEquals(2, logs("Chartboost").stream().filter("cacheInterstitial"::equals).count());
	}

	@Test
	public void saveStateAndDestroyReachFacebook() {
		launch(0x20000).saveInstanceState(new Bundle()).pause().stop().destroy();
		List<String> facebook = logs("SHFacebook");
		assertTrue(facebook.contains("onSaveInstanceState"));
		assertEquals("onDestroy", facebook.get(facebook.size() - 1));
	}

	@Test
	public void gameCallsRunOnTheUiThread() {
		boolean[] ran = { false };
		start().loadHandlerPostMethod(() -> ran[0] = true);
		// Idling the main looper runs anything loadHandlerPostMethod posted there before the flag
		// is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ran[0]);
	}
}
