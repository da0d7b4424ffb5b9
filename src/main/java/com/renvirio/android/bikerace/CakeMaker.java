/*
 * Hosts the native game engine's view and connects it to platform services: ads, analytics, push
 * registration, in-app billing and an offerwall currency. Lifecycle callbacks forward to each SDK,
 * while billing callbacks hide the waiting indicator that startPurchase, startConsumptionPurchase
 * or restorePurchase showed, then report results to native code through DDJni. Offerwall points
 * move from a balance query in onResume, through a spend request, into the game's money total,
 * carried by the shared addPoint field. Native calls depend on the library loaded in the static
 * initializer.
 */
package com.renvirio.android.bikerace;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.cocos2d.diguo.template.DDJni;
import com.cocos2d.diguo.template.GameHandlerInterface;
import com.cocos2d.diguo.template.PubShareService;
import com.cocos2d.diguo.template.SHFacebook;
import com.cocos2d.diguo.template.SHUtil;
import com.flurry.android.FlurryAgent;
import com.g6677.android.iap.service.GGIAPService;
import com.g6677.android.iap.service.GGIAPServiceDelegate;
import com.g6677.android.iap.util.IabResult;
import com.g6677.android.iap.util.Inventory;
import com.g6677.android.iap.util.Purchase;
import com.g6677.spread.SpreadApi;
import com.g6677.spread.util.SpreadUtil;
import com.google.ads.AdView;
import com.google.android.gcm.GCMRegistrar;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class CakeMaker extends Cocos2dxActivity implements GameHandlerInterface,TapjoyNotifier, TapjoySpendPointsNotifier,ChartboostDelegate,GGIAPServiceDelegate{
	public static final int REQUEST_SELECT_PHOTO = 1;
	AdView adView;
	/**
	 * Created while the activity is constructed on the main thread, so runnables posted here, from
	 * SDK callbacks or startup, run on the UI thread.
	 */
	public Handler mHandler = new Handler();
	/**
	 * Time of the last pause, starting at construction; onResume measures the gap from it against
	 * 30000 ms.
	 */
	long prevTime = System.currentTimeMillis();
	/**
	 * Points waiting to be credited: set just before a spend request and consumed by
	 * getSpendPointsResponse, which resets it to 0.
	 */
	private int addPoint = 0;

	static {
        // Loads the native game library once per class load, before any DDJni native call can run.
        System.loadLibrary("game");
	 }

	/**
	 * Tells the first onResume after creation apart from later ones.
	 */
	private boolean hasLaunched = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Registers this activity as the game handler so the shared service can call back into it.
		PubShareService.getInstance().setGameHandler(this);
		SHFacebook.getInstance().onCreate(savedInstanceState);
		TapjoyConnect.requestTapjoyConnect(this, "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
		// Reads the connect instance created by the previous call, so it must stay after
		// requestTapjoyConnect.
		TapjoyConnect.getTapjoyConnectInstance().setUserID(SpreadUtil.getDeviceID(this));
		
		initChartBoost();
		
		// finish() does not return early, so initIap and initGCM below still run when GLES 2.0 is
		// missing.
		if (detectOpenGLES20()) {
			loadAD();	
			DDJni.removeAD();
			
		} else {
			Log.d("activity", "don't support gles2.0");
			finish();
		}
		
		initIap();
		initGCM();
	}
	
	//init iap imformations.
	private void initIap()
	{
		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		GGIAPService iapService =  GGIAPService.getSharedGGIAPService(this, base64EncodedPublicKey);
		iapService.setGGIAPServiceDelegate(this);
	}
	
	//init GCM for push notification
	private void initGCM()
	{
		try
		{
			GCMRegistrar.checkDevice(this);
			// Any exception from the device check or registration is caught and logged, so devices
			// without push support still finish startup.
			GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
		}
		catch(Exception e)
		{
			Log.i("cocos2d-x","UnsupportedGCM");
		}
		
	}
	@Override
	public void loadAd(FrameLayout ad) {
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// CakeMaker should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	private boolean detectOpenGLES20() {
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		ConfigurationInfo info = am.getDeviceConfigurationInfo();
		// reqGlEsVersion packs the major version in the upper 16 bits and the minor in the lower,
		// so 0x20000 is 2.0; for example 0x30000 passes and 0x10001 (1.1) fails.
		return (info.reqGlEsVersion >= 0x20000);
	}

	private void loadAD() {
	}
	
	@Override
	public void setADLayoutUp(boolean isUp) {
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 // The billing service gets the result first; super and Facebook see it only when billing
		 // reports it unhandled.
		 if (!GGIAPService.getSharedGGIAPService().handleActivityResult(requestCode, resultCode, data)) {
			  // not handled by in-app billing, so handle it ourselves
			  super.onActivityResult(requestCode, resultCode, data);
			  SHFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
		  }
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		SHFacebook.getInstance().onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		SHFacebook.getInstance().onDestroy();
		GGIAPService.getSharedGGIAPService().dispose();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		SHFacebook.getInstance().onPause();
		// Recorded so the next onResume can tell how long the activity was in the background.
		prevTime = System.currentTimeMillis();
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		SHFacebook.getInstance().onResume();
		long currentTime = System.currentTimeMillis();
		// The first resume posts the startup alerts; later resumes re-show an alert only after a
		// long pause, e.g. paused at 10000 and resumed at 45000 gives 35000 and shows it, resumed
		// at 30000 gives 20000 and does not.
		if(!hasLaunched)
		{
			hasLaunched = true;
			Runnable r = new Runnable() 
			{
		          public void run() {
		        	  SpreadApi.startSpread(CakeMaker.this);
		        	  SpreadApi.showUpdateAlert();
		        	  SpreadApi.showNormalAlert();
		          }
		     };
		    // Posted instead of run inline, so the alerts start after onResume has returned.
		    mHandler.post(r);
		}
		else if(currentTime - prevTime >=30000)
		{
			SpreadApi.showNormalAlertAgain(this);
		}
        // Every resume queries the balance; the answer arrives in getUpdatePoints or
        // getUpdatePointsFailed.
        TapjoyConnect.getTapjoyConnectInstance().getTapPoints(this);
	}
	
	@Override
	public void getUpdatePointsFailed(String error) {
		System.out.println("error");
		
	}
	@Override
	public void getSpendPointsResponse(String currencyName, int pointTotal) {
		if(addPoint > 0)
		{
			// With a balance of 50, getUpdatePoints set addPoint to 50 and spent 50; this credits
			// 50 to the money total and clears it, so a repeated response adds nothing.
			PubShareService.getInstance().changeTotalMoney(addPoint);
			addPoint = 0;
		}
		
	}
	@Override
	public void getSpendPointsResponseFailed(String error) {
		
		
	}
	@Override
	public void getUpdatePoints(String currencyName, final int points) {
        if (points > 0)
        {
           // addPoint is set before the spend request goes out, so the value is in place when
           // getSpendPointsResponse arrives; the work runs on the main-thread handler.
           Runnable r = new Runnable() 
           {
	          public void run() 
	          {
        	    addPoint = points;
        	    TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(points, CakeMaker.this);
	          }
           };
           loadHandlerPostMethod(r);
        }
        
	}
	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.setCatalogIntentName("com.renvirio.android.bikerace.Flurry");
		FlurryAgent.enableAppCircle();
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		
		Chartboost cb = Chartboost.sharedChartboost();
		// Paired with cb.onStop in onStop, as the analytics session start is paired with its end.
		cb.onStart(this);
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		FlurryAgent.onEndSession(this);
		
		Chartboost cb = Chartboost.sharedChartboost();
	    cb.onStop(this);
	}
	
	@Override
	public void onBackPressed() {
	    // If an interstitial is on screen, close it.
	    Chartboost cb = Chartboost.sharedChartboost();
	    if (!cb.onBackPressed())
	    {
	        // Handle the back button as we normally would
	    	super.onBackPressed();
	    }
	}

	@Override
	public void loadHandlerPostMethod(Runnable r)
	{
		mHandler.post(r);
	}
	
	private  void initChartBoost()
	{
		String appId = "YOUR_CHARTBOOST_APP_ID";
	    String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
	    // Required initialization logic
		Chartboost cb = Chartboost.sharedChartboost();
	    // The delegate is set before onCreate; the session then starts and a first interstitial is
	    // cached.
	    cb.setDelegate(this);
		cb.onCreate(this, appId, appSignature, null);
	        
        cb.startSession();
        cb.cacheInterstitial();
	}
	
	@Override
	public void showAD(boolean isVisible) {
	}

	@Override
	public void purchaseItemWithPuchaseID(String iapID)
	{

	}


	
	@Override
	public void paymentRequestDidFinished(Purchase transaction) {
		hideActivity();
		DDJni.nativePaymentRequestDidFinished(transaction.getOrderId());
		
	}
	@Override
	public void paymentRequestDidFailed(IabResult errResult) {
		
		hideActivity();
		String errorMsg = getString(R.string.error_iapUnknownError);
		// The response code picks the message, e.g. 4 gives the out-of-stock text; codes not
		// listed, such as 6, keep the unknown-error text.
		int  errId = errResult.getResponse();
		
		// billing response codes
        switch(errId) {
        case 0: // ok
        	errorMsg =   getString(R.string.error_purchaseSuccess);
        	break;
        case 1: // user canceled
        	errorMsg = getString(R.string.error_userCancelled);
            break;
        case 3: // billing unavailable
        	errorMsg =   getString(R.string.error_iapNotSupport);
        	break;
        case 4: // item unavailable
        	errorMsg = getString(R.string.error_iapOutofStock);
            break;
        case 7: // item already owned
        	errorMsg =   getString(R.string.error_iapPurchaseAlready);
        	break;
        default:
        	break;
        }
       
	  	DDJni.nativePaymentRequestDidFailed(errorMsg);
	}
	@Override
	public void purchaseDisabled() {
		hideActivity();
	  	DDJni.nativePurchaseDisabled();
	}

	@Override
	public void paymentCanceled(String productID) {
		hideActivity();
		DDJni.nativePaymentCanceled(getString(R.string.error_userCancelled));
	}

	@Override
	public void restoreDidFinished(Inventory inventory) {
		hideActivity();
		List<String> orderIds = new ArrayList<String>();	
		List<String> restores = inventory.getAllOwnedSkus();
		
		// Builds parallel arrays, so orderIds[i] belongs to restores[i]; an empty inventory sends
		// two empty arrays.
		for(int i = 0;i<restores.size();i++)
		{
			String  sku = restores.get(i);
			orderIds.add(inventory.getPurchase(sku).getOrderId());
		}
		
		DDJni.nativeRestoreDidFinished(restores.toArray(new String[restores.size()]),
										orderIds.toArray(new String[orderIds.size()]));
	}

	@Override
	public void restoreDidFailed(String errorDescription) {
		hideActivity();
		DDJni.nativeRestoreDidFailed(getString(R.string.error_restoreFailed));
		
	}
	public void startPurchase(String productKey,String orderIdentifier)
	{
		showActivity();
		// A null identifier is replaced with an empty string before it reaches the billing
		// service.
		orderIdentifier =  (orderIdentifier == null)?"":orderIdentifier;
		GGIAPService.getSharedGGIAPService().startPurchase(productKey, orderIdentifier);
	}
	 public void startConsumptionPurchase(String productKey,String orderIdentifier)
	 {
		 showActivity();
		 orderIdentifier =  (orderIdentifier == null)?"":orderIdentifier;
		 GGIAPService.getSharedGGIAPService().startConsumptionPurchase(productKey, orderIdentifier);
     }
	public void restorePurchase()
	{
		//show tips text to user
		showActivity();
		// The indicator stays until restoreDidFinished or restoreDidFailed hides it.
		GGIAPService.getSharedGGIAPService().restore();
	}
	
	public void showActivity() {
		SHUtil.showLoadingIndicatorInView(this, "", getString(R.string.tip_waiting));
	}

	public void hideActivity() {
		SHUtil.dismissLoadingIndicatorFromView(this);
	}

	@Override
	public boolean shouldDisplayInterstitial(String location) {
		// Each should* delegate check in this class returns false.
		return false;
	}

	@Override
	public boolean shouldRequestInterstitial(String location) {
		return false;
	}

	@Override
	public boolean shouldRequestInterstitialsInFirstSession() {
		return false;
	}

	@Override
	public void didCacheInterstitial(String location) {
		
	}

	@Override
	public void didFailToLoadInterstitial(String location) {
		
	}

	@Override
	public void didDismissInterstitial(String location) {
		
	}

	@Override
	public void didCloseInterstitial(String location) {
		
	}

	@Override
	public void didClickInterstitial(String location) {
		
	}

	@Override
	public void didShowInterstitial(String location) 
	{
		
		Chartboost cb = Chartboost.sharedChartboost();
		// Caches the next interstitial as soon as one is shown, so another is ready for the next
		// request.
		cb.cacheInterstitial();
	}

	@Override
	public boolean shouldDisplayMoreApps() {
		return false;
	}

	@Override
	public boolean shouldRequestMoreApps() {
		return false;
	}

	@Override
	public boolean shouldDisplayLoadingViewForMoreApps() {
		return false;
	}

	@Override
	public void didCacheMoreApps() {
		
	}

	@Override
	public void didShowMoreApps() {
		
	}

	@Override
	public void didFailToLoadMoreApps() {
		
	}

	@Override
	public void didCloseMoreApps() {
		
	}

	@Override
	public void didDismissMoreApps() {
		
	}

	@Override
	public void didClickMoreApps() {
		
	}

}
