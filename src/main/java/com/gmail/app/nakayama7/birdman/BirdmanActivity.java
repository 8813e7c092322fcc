/*
 * Bridges the game engine's native side to Android services: ads, in-app purchases, sharing, mail,
 * review prompts and install tracking. Native code calls showDialog with an action string, or the
 * static *_Java methods, and these forward to instance methods through the static activity
 * reference set in onCreate. Results go back to native code in two ways: through the native
 * callbacks (purchase success or cancel, share result, interstitial dismissal, exit), and through
 * static flags the native side polls for rewarded video state. Billing connects and loads product
 * details in onCreate. Ad objects are built only after the AppLovin SDK reports that it has
 * initialized, so they can be null early on.
 */
package com.gmail.app.nakayama7.birdman;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.partials.Cocos2DFilesBridge;
import com.safedk.android.utils.Logger;
import com.tenjin.android.TenjinSDK;

import java.io.File;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Implements PurchasesUpdatedListener so that the billing client built in onCreate reports every
 * purchase flow outcome to onPurchasesUpdated.
 */
public class BirdmanActivity extends Cocos2dxActivity implements PurchasesUpdatedListener {
	/**
	 * self_cont and self_act are assigned in onCreate and read by every static *_Java entry point,
	 * which casts self_act back to this class, so those entry points must not run before onCreate.
	 */
	private static Context self_cont;
	private static Activity self_act;
	private static String tenjin_api_key = "YOUR_TENJIN_API_KEY";
	private BillingClient billingClient;
	List<SkuDetails> mySkuDetailsList;
	private static String package_name;
	/**
	 * Cleared together just before a rewarded ad is shown and set by the rewarded listener; the
	 * native side reads them through isAdMovieReward_Java and isAdMovieEnd_Java.
	 */
	private static boolean m_isVideoRewardCompleted;
	private static boolean m_isVideoEnd;
	private static final String REVIEW_URL_BASE = "http://play.google.com/store/apps/details?id=";
	/**
	 * Built in onCreate from REVIEW_URL_BASE plus the package name, and opened by the rate button
	 * of the review dialog.
	 */
	private static String forReview_url;
	
	private String MAX_REWARD_UNIT_ID = "YOUR_MAX_REWARD_UNIT_ID";
	private String MAX_INTERSTITIAL_UNIT_ID = "YOUR_MAX_INTERSTITIAL_UNIT_ID";
	private String MAX_BANNER_UNIT_ID = "YOUR_MAX_BANNER_UNIT_ID";
	
	private String FIVE_APP_ID = "YOUR_FIVE_APP_ID";
	
	private AdView adView;
	private MaxRewardedAd rewardedAd;
	private MaxInterstitialAd interstitialAd;
	/**
	 * Created in InitializeAd and used only by the show_openad action.
	 */
	private AppOpenAdManager appOpenAdManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		self_act = this;
		self_cont = this;

		package_name = getPackageName();

		forReview_url = REVIEW_URL_BASE + getPackageName();
		
		// The builder registers this activity as the purchases listener, and
		// enablePendingPurchases lets purchases arrive in the PENDING state that handlePurchase
		// labels.
		billingClient = BillingClient.newBuilder(this)
				.setListener(this)
				.enablePendingPurchases().build();
		// Connection is asynchronous; product details are queried only once setup reports OK, so
		// purchases requested before that find no details and end in onCancel.
		billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingServiceDisconnected() {
			}
			
			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {
				int responseCode = billingResult.getResponseCode();
				if(responseCode == BillingClient.BillingResponseCode.OK){
					Log.d("billing", "Billing Setup OK\"");
					querySkuList();
				}
				else{
					Log.d("billing", "showResponseCode1");
					showResponseCode(responseCode);
				}
			}
		});
		
		// Ad objects are created inside the SDK initialization callback, so adView, rewardedAd and
		// interstitialAd stay null until that callback has run.
		InitializeAd();
	}
	
	/**
	 * Dispatches on the action string, and message carries that action's argument: alert text, a
	 * URL or a tracking event name. Most branches post their work to the UI thread and swallow any
	 * exception, so a failure there is silent. An unknown action does nothing.
	 */
	@Override
	public void showDialog(final String action, final String message)
	{

		if (action.equals("show_alert"))
		{
			
			
			runOnUiThread(new Runnable() {
				public void run() {
					try
					{
						AlertDialog.Builder builder = new AlertDialog.Builder(self_cont);
						builder.setMessage(message);
						builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
				        });
				        builder.show();
					}
					catch(Exception e)
					{
					}
				}
			});
		
		}
		else if (action.equals("show_site"))
		{
			// Runs on the calling thread without posting, and message is parsed as the URI to
			// open.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(message));
			safedk_Activity_startActivity(self_act, intent);
		}
		else if (action.equals("load_interstitial"))
		{
			
			runOnUiThread(new Runnable() {
				public void run() {
					try
					{
						loadInterstitial();
					}
					catch(Exception e)
					{
					}
				}
			});

		}
		else if (action.equals("show_interstitial"))
		{
			
			
			runOnUiThread(new Runnable() {
				public void run() {
					try
					{
						// isInterstitialLoaded has no null check, so before SDK initialization it
						// throws and the catch below drops the request.
						if(isInterstitialLoaded())
						{
							showInterstitial();
						}
					}
					catch(Exception e)
					{
					}
				}
			});
		}
		else if (action.equals("show_ad_movie"))
		{
			Log.d(package_name, "ad movie start");
			
			runOnUiThread(new Runnable() {
				public void run() {
					try
					{
						// Both flags are reset before showing so pollers don't see the previous
						// ad's result; if showRewardVideo throws, for example while rewardedAd is
						// still null, the flags stay false.
						m_isVideoEnd = false;
						m_isVideoRewardCompleted = false;
						showRewardVideo();
					}
					catch(Exception e)
					{
					}
				}
			});

		}
		else if (action.equals("show_exit_dialog"))
		{
			runOnUiThread(new Runnable() {
				public void run() {
					try
					{
						AlertDialog.Builder builder = new AlertDialog.Builder(self_cont);
				        builder.setMessage("アプリを終了しますか?");
				        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				            public void onClick(DialogInterface dialog, int which) {
				                // Native exitApp runs only on the OK button; NO and a cancel just
				                // close the dialog.
				                exitApp();
				            }
				        });
				        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
				            public void onClick(DialogInterface dialog, int which) {
				            }
				        });
				        builder.setCancelable(true);
				        builder.show();
					}
					catch(Exception e)
					{
					}
				}
			});

		}
		else if (action.equals("show_adview"))
		{
			Log.i(package_name, "call show adview");
			
			runOnUiThread(new Runnable() {
				public void run() {
					try
					{
						Log.i(package_name, "start show adview");
						
						// adView is null until createBannerAd has run, so the show and hide
						// requests are ignored before SDK initialization.
						if(adView != null)
						{
							adView.setVisibility(View.VISIBLE);
							adView.resume();
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			});

		}
		else if (action.equals("hide_adview"))
		{
			
			runOnUiThread(new Runnable() {
				public void run() {
					try
					{
						if(adView != null)
						{
							adView.setVisibility(View.INVISIBLE);
							adView.pause();
						}
					}
					catch(Exception e)
					{
					}
				}
			});

		}
		else if (action.equals("request_review"))
		{
			// The "review" preference is checked on the calling thread; once it is true the dialog
			// is never built again.
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(self_cont);
			
			if(prefs.getBoolean("review", false))
			{
				return;
			}
			
			
			runOnUiThread(new Runnable() {
				public void run() {
					try
					{
						final Dialog self_dialog = new Dialog(self_cont, R.style.Theme_CustomDialog);
						self_dialog.setContentView(R.layout.custom_dialog);
						
						TextView custom_dialog_title = self_dialog.findViewById(R.id.title_textView);
						custom_dialog_title.setText("レビューのお願い");
						TextView custom_dialog_msg = self_dialog.findViewById(R.id.msg_textView);
						custom_dialog_msg.setText("よろしければ、このアプリの評価をおねがいします。");
						
						// One LayoutParams instance is shared by all three buttons, each filling
						// the parent with a 5 px margin.
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT , LinearLayout.LayoutParams.MATCH_PARENT);
						lp.setMargins(5, 5, 5, 5);
								
						Button button1 = new Button(self_cont);
						button1.setLayoutParams(lp);
						button1.setText("評価する");
						button1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {		
								SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(self_cont);
								SharedPreferences.Editor editor = prefs.edit();
					    		// The rate and decline buttons both set the "review" flag; the
					    		// later button only dismisses, so the prompt can come back on the
					    		// next request.
					    		editor.putBoolean("review", true);
					    		editor.commit();
					    		self_dialog.dismiss();
					    		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(forReview_url));
					    		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
					    		self_act.startActivity(intent);
							}
						});
						Button button2 = new Button(self_cont);
						button2.setLayoutParams(lp);
						button2.setText("また後で");
						button2.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick(View v) {
								self_dialog.dismiss();
							}
						});
						Button button3 = new Button(self_cont);
						button3.setLayoutParams(lp);
						button3.setText("評価しない");
						button3.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick(View v) {		
								SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(self_cont);
								SharedPreferences.Editor editor = prefs.edit();
					    		editor.putBoolean("review", true);
					    		editor.commit();
								self_dialog.dismiss();
							}
						});
					              
						LinearLayout btn_layout = self_dialog.findViewById(R.id.btn_layout);
						btn_layout.addView(button1);
						btn_layout.addView(button2);
						btn_layout.addView(button3);
								            
						self_dialog.show();
					}
					catch(Exception e)
					{
						Log.e("pigorderlog", "pigorderlog:error =>" + e.getMessage());
					}
				}
			});

		}
		else if (action.equals("send_tracking_id"))
		{
			
			runOnUiThread(new Runnable() {
				public void run() {
					try
					{
						// message is sent as the tracking event name.
						TenjinSDK instance_ = TenjinSDK.getInstance(self_cont, tenjin_api_key);
						instance_.eventWithName(message);
					}
					catch(Exception e)
					{
					}
				}
			});

		}
		else if (action.equals("show_message_popup"))
		{
			// nothing to do
		}
		else if (action.equals("show_openad"))
		{
			try
			{
				// Blocks the calling thread for 500 ms before posting; if the sleep is interrupted
				// the catch skips showing entirely.
				Thread.sleep(500);
				runOnUiThread(new Runnable() {
					public void run() {
						try
						{
							// When no fresh ad is held, this starts a load that shows the ad as
							// soon as it arrives.
							appOpenAdManager.showAdIfAvailable(self_act);
						}
						catch(Exception e)
						{
						}
					}
				});
			}
			catch(Exception e)
			{
			}
		}
	}
  
	public static native void onSuccess(String product_id);
	public static native void onCancel();
	public static native void exitApp();
	public static native void shareOK();
	public static native void shareCancel();
	public static native void completeAdMovie();
	public static native void cancelAdMovie();
	public static native void dissmissInterstitial();
	
	
	public void requestPurchasing(String product_id) {		
		startPurchase(product_id);
	}
  
	/**
	 * Static bridge for native callers; it relies on self_act having been set in onCreate.
	 */
	public static void requestPurchasing_Java(String product_id) {		
		((BirdmanActivity)self_act).requestPurchasing(product_id);
	}
  
	public static boolean checkIntalledApp_Java(String pkg_name){
		return ((BirdmanActivity)self_act).isAppInstall(pkg_name);
	}

	public static void sendMail_Java(String sTo, String sTitle, String sText) {		
		((BirdmanActivity)self_act).sendMail(sTo, sTitle, sText);
	}

	/**
	 * Builds a mailto intent and wraps it in a chooser with no title, started through the SafeDK
	 * wrapper that ignores a null intent.
	 */
	public void sendMail(String sTo, String sTitle, String sText) {		
		Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SENDTO);
	    
        intent.setType("text/plain");
        intent.setData (Uri.parse("mailto:" + sTo));
		intent.putExtra(Intent.EXTRA_SUBJECT, sTitle);
		intent.putExtra(Intent.EXTRA_TEXT, sText);
	        
		//Set up Chooser 
		Intent chooser = Intent.createChooser(intent, null);
	        
		safedk_BirdmanActivity_startActivity(this, chooser);
	}

	/**
	 * Request codes that let onActivityResult tell the two share targets apart.
	 */
	private static final int REQUEST_TWITTER = 11001;
	private static final int REQUEST_FACEBOOK = 11002;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode=-1は 通常選択されたとき。キャンセルしたときは 0になる。
		Log.d("Main", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
		String log = "";
		// Both outcomes call shareOK, so the native side hears the same callback whether the share
		// was sent or cancelled; only the logged text differs.
		if(requestCode == REQUEST_TWITTER){
			if (resultCode == Activity.RESULT_OK) {
				log = "RESULT_OK:requestCode:" + requestCode;
				shareOK();
			} else {
				log = "RESULT_Code:" + resultCode + "  requestCode:" + requestCode;
				shareOK();
			}
			Log.v(package_name, log);
		}
		else if(requestCode == REQUEST_FACEBOOK){
			if (resultCode == Activity.RESULT_OK) {
				log = "RESULT_OK:requestCode:" + requestCode;
				shareOK();
			} else {
				log = "RESULT_NG:requestCode:" + requestCode;
				shareOK();
			}
			Log.v(package_name, log);
		}
		
	super.onActivityResult(requestCode, resultCode, data);
	}
  
  
	public static boolean isLoadVideo_Java() {
		return ((BirdmanActivity)self_act).isRewardVideoLoaded();
	}
	
	/**
	 * Returns the flag set by onUserRewarded; it is only meaningful once isAdMovieEnd_Java reports
	 * the ad has ended.
	 */
	public static boolean isAdMovieReward_Java() {
		if(m_isVideoRewardCompleted)
		{
			Log.d(package_name, "call isAdMovieReward_Java return true");
		}
		else
		{
			Log.d(package_name, "call isAdMovieReward_Java return false");
		}
		return m_isVideoRewardCompleted;
	}
	
	public static boolean isAdMovieEnd_Java() {
		return m_isVideoEnd;
	}
	
	public boolean isShowBannerAd() {
		// The banner only exists once the ad SDK has finished initializing
		return (adView != null && adView.getVisibility() == View.VISIBLE);
	}
	
	public static boolean isShowBannerAd_Java() {
		return ((BirdmanActivity)self_act).isShowBannerAd();
	}
	
	@Override
	public void onStart(){
		super.onStart();
	}

	@Override
	public void onStop(){
		super.onStop();
	}

	@Override
	public void onResume(){
		super.onResume();
		// trackingの開始
		TenjinSDK instance = TenjinSDK.getInstance(this, tenjin_api_key);
    	instance.connect();
		instance.setAppStore(TenjinSDK.AppStoreType.googleplay);
		
		// The banner is paused and resumed with the activity lifecycle once it exists.
		if(adView != null)
		{
			adView.resume();
		}
	}

	@Override
	public void onPause(){
		super.onPause();
		
		if(adView != null)
		{
			adView.pause();
		}

	}

	@Override
	public void onDestroy(){
		super.onDestroy();
	}
	
	/**
	 * Each call returns a new random UUID, so callers wanting a stable id must store it
	 * themselves.
	 */
	public static String getUUID(){
		String u1string = UUID.randomUUID().toString();
		System.out.println("UUID=>" + u1string);
		return u1string;
	}
	
	/**
	 * Returns an empty string if the package lookup fails.
	 */
	public static String getAppVer()
	{
		String version_name = "";
		try {
			PackageInfo packageInfo = self_act.getPackageManager().getPackageInfo(self_act.getPackageName(), PackageManager.GET_META_DATA);
			version_name = packageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version_name;
	}
	
	public static void shareSNS_Java(int type, String message, String link, String image_file)
	{
		((BirdmanActivity)self_act).shareSNS(type, message, link, image_file);
	}
	
	/**
	 * type 2 shares only the link as plain text. Any other type shares the message and link along
	 * with the image at image_path, copied into the cache and exposed through MediaStore.
	 */
	public void shareSNS(final int type, final String message, final String share_link, final String image_path)
	{
		Log.d(package_name, "call shareSNS");
		
		Log.d(package_name, "get image path " + image_path);
		runOnUiThread(new Runnable() {
			public void run() {
				try
				{
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_SEND);
					
					
					if(type == 2)
					{
						String pckg_name = "com.facebook.katana";
						// If the target app is missing, its store page opens instead and no
						// activity result follows, so shareOK is not called for this request.
						if (!isAppInstall(pckg_name)){
							doAppDL(pckg_name);
							return;
						}
						intent.setPackage(pckg_name);
						
						intent.setType("text/plain");  
						intent.putExtra(Intent.EXTRA_TEXT, share_link);
						
						safedk_BirdmanActivity_startActivityForResult(BirdmanActivity.this, intent, REQUEST_FACEBOOK);
					}
					else
					{
						String pckg_name = "com.twitter.android";
						if (!isAppInstall(pckg_name)){
							doAppDL(pckg_name);
							return;
						}
						intent.setType("image/png");
						
						intent.putExtra(Intent.EXTRA_TEXT, message + "\n" + share_link + "\n");
						intent.setPackage(pckg_name);
						try{
							// If decodeFile returns null, compressing in saveImageToCache throws,
							// it returns null, and the intent is still sent with a null stream.
							Bitmap temp = BitmapFactory.decodeFile(image_path);
							ContentResolver contentResolver = getContentResolver();
							Uri uri = saveImageToCache(contentResolver, temp);
							if (temp != null) {
								// The bitmap can be recycled here because saveImageToCache has
								// already written its PNG copy to disk.
								temp.recycle();
							}
							// Grants the receiving app read access to the content URI placed in
							// EXTRA_STREAM.
							intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
							intent.putExtra(Intent.EXTRA_STREAM, uri);
							Log.d(package_name, "share image path: " + uri);
							safedk_BirdmanActivity_startActivityForResult(BirdmanActivity.this, intent, REQUEST_TWITTER);
						}
						catch(Exception ex ){
							ex.printStackTrace();
						}
					}
				}
				catch(Exception e){
				}
			}
		});
	}
	
	/**
	 * Writes the bitmap to a fixed file in the external cache's snscache folder, then registers
	 * that path in MediaStore and returns the new content URI. It returns null if writing fails.
	 */
	private Uri saveImageToCache(ContentResolver contentResolver, Bitmap bitmap) {
		OutputStream fos = null;
		long tempId = System.currentTimeMillis();
		
		final String dirPath = getExternalCacheDir() + File.separator + "snscache";
		String name = "share_screen_shot.png";
        
		try {
			File dir = new File(dirPath);
			
			// Every existing file in the folder is deleted first, so only the latest shared image
			// is kept.
			if(dir.exists())
			{
				File[] files = dir.listFiles();
				for(File f: files)
				{
					f.delete();
				}
			}
			else
			{
				dir.mkdirs();
				Log.d(package_name, dir.toString() + " create");
			}
			
			// The file name is fixed, so each share replaces the previous image rather than adding
			// one.
			File f = new File(dirPath, name);

			// Since the folder was just emptied, createNewFile normally succeeds; if it returns
			// false nothing is written, but the MediaStore row below is still inserted.
			if(f.createNewFile())
			{
				fos =  Cocos2DFilesBridge.fileOutputStreamCtor(f);
				// The quality argument 75 has no effect for PNG, which is lossless.
				bitmap.compress(Bitmap.CompressFormat.PNG, 75, fos);
			}
		} catch (Exception e) {
			Log.w(package_name, e.toString());
			return null;
		}
		finally{
			// The stream is closed whether or not compression succeeded, and a failing close is
			// ignored.
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (Throwable t) {
			}
		}

		final String path = dirPath + File.separator + name;
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.TITLE, name);
		values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
		values.put(MediaStore.Images.Media.DATE_TAKEN, tempId);
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		values.put(MediaStore.Images.Media.DATA, path);
		// Inserts a row whose DATA column points at the cache file; the returned URI, or null if
		// the insert fails, is what the share intent carries.
		return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI , values);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // The back key is only logged here; handling is left to the superclass.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	Log.d(package_name, "push back key");
	    }

	    return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Presence is decided by whether getApplicationInfo throws NameNotFoundException for the
	 * package.
	 */
	private Boolean isAppInstall(String packageName){ 
		try {
			getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			return true;
		} catch (PackageManager.NameNotFoundException e) { 
			return false;
	    }
	}
	    
	/**
	 * Opens the store details page for packageName through the SafeDK wrapper.
	 */
	private void doAppDL(String packageName)
	{
		String market_url = "https://play.google.com/store/apps/details?id=";
		Intent iDL = new Intent(Intent.ACTION_VIEW,Uri.parse(market_url + packageName));
		safedk_BirdmanActivity_startActivity(this, iDL);
	}
    
	/**
	 * Returns the SHA-256 of source_str as 64 lowercase hex characters. If the algorithm lookup
	 * fails, md1 stays null, update throws, the exception is printed, and null is returned.
	 */
	public static String createSha256(String source_str) {
		MessageDigest md1 = null;
		String result = null;

		// SHA-256暗号化アルゴリズムが使える状態にする
		try {
			md1 = MessageDigest.getInstance("SHA-256");
		} catch (NoSuchAlgorithmException e) {
			System.out.println("指定された暗号化アルゴリズムがありません");
		}
		try {
			// 暗号化するデータをセット
			md1.update(source_str.getBytes());

			// 暗号化の実行
			result = "";
			int i;
			byte[] digest = md1.digest();
			for (i = 0; i < digest.length; i++) {
				// Masking with 0xFF turns the signed byte into 0..255: byte -1 becomes 255, giving
				// "ff", and byte 10 becomes "a", padded to "0a", so each of the 32 bytes yields
				// exactly two characters.
				String hex = Integer.toHexString(digest[i] & 0xFF);
				if (hex.length() == 1) {
					result += "0" + hex;
				} else {
					result += hex;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.d(package_name, "createSha256 message => " + source_str);
		Log.d(package_name, "createSha256 result => " + result);
		return result;
	}
	
    private void InitializeAd()
    {
        // The mediation provider is set on the SDK instance before initializeSdk is called.
        AppLovinSdk.getInstance( this ).setMediationProvider("max");
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            	// All three ad objects are created only after the SDK reports it has initialized.
            	createRewardAd();
				createInterstitialAd();
				createBannerAd();
            }
        } );

        // The app open manager is created right away, independent of SDK initialization; its
        // constructor ignores the activity passed in.
        appOpenAdManager = new AppOpenAdManager(self_act);
    }
    
    private void createRewardAd()
    {
    	rewardedAd = MaxRewardedAd.getInstance( MAX_REWARD_UNIT_ID, this );
    	rewardedAd.setListener( new MaxRewardedAdListener() 
    	{
    		// Each listener instance keeps its own retry counter, so rewarded and interstitial
    		// backoff run independently.
    		int retryAttempt;
    		
    	    @Override
    	    public void onAdLoaded(final MaxAd maxAd)
    	    {
    	        // Rewarded ad is ready to be shown. rewardedAd.isReady() will now return 'true'
    	        // Reset retry attempt
    	    	retryAttempt = 0;
    	    }

    	    @Override
    	    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    	    {
    	        // Rewarded ad failed to load 
    	        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)
    	        
    	        retryAttempt++;
    	        // The delay is 2 to the power min(6, retryAttempt) seconds: attempt 1 waits 2 s,
    	        // attempt 3 waits 8 s, and attempt 6 or later waits 64 s.
    	        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );
    	        
    	        // Handler() binds to the looper of the thread running this callback, and the retry
    	        // load runs there after the delay.
    	        new Handler().postDelayed(new Runnable() 
    	        {
    	            @Override
    	            public void run() 
    	            {
    	                rewardedAd.loadAd();
    	            }
    	        }, delayMillis );
    	    }

    	    @Override
    	    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error)
    	    {
    	        // Rewarded ad failed to display. Load the next ad.
    	    	rewardedAd.loadAd();
    	    	// A failed display marks the ad ended without reward, so a poller waiting on
    	    	// isAdMovieEnd_Java stops waiting.
    	    	m_isVideoRewardCompleted = false;
	    		m_isVideoEnd = true;
    	    }

    	    @Override
    	    public void onAdDisplayed(final MaxAd maxAd) {}

    	    @Override
    	    public void onAdClicked(final MaxAd maxAd) {}

    	    @Override
    	    public void onAdHidden(final MaxAd maxAd)
    	    {
    	        // rewarded ad is hidden. Pre-load the next ad
    	    	rewardedAd.loadAd();
    	    	// Hiding marks the ad ended; whether it paid out is read from
    	    	// m_isVideoRewardCompleted, which only onUserRewarded sets.
    	    	m_isVideoEnd = true;
    	    }

    	    @Override
    	    public void onRewardedVideoStarted(final MaxAd maxAd) {}

    	    @Override
    	    public void onRewardedVideoCompleted(final MaxAd maxAd) {}

    	    @Override
    	    public void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward) 
    	    {
    	    	m_isVideoRewardCompleted = true;
    	    	//Rewarded ad was displayed and user should receive the reward
    	    }
    	} );
    	
    	// Load the first rewarded ad
    	rewardedAd.loadAd();
    }
    
    private boolean isRewardVideoLoaded() {
    	// The rewarded ad only exists once the ad SDK has finished initializing
    	return rewardedAd != null && rewardedAd.isReady();
    }
    
    private void showRewardVideo() {
    	// There is no null or readiness check here; callers rely on the surrounding try.
    	rewardedAd.showAd();
    }
    
    private void createInterstitialAd()
    {
    	interstitialAd = new MaxInterstitialAd( MAX_INTERSTITIAL_UNIT_ID, this );
    	interstitialAd.setListener( new MaxAdListener()
    	{
    		int retryAttempt;
    		
    	    @Override
    	    public void onAdLoaded(final MaxAd maxAd)
    	    {
    	        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
    	        // Reset retry attempt
    	    	retryAttempt = 0;
    	    }

    	    @Override
    	    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    	    {
    	        // Interstitial ad failed to load
    	        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)
    	    	retryAttempt++;
    	        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );
    	        
    	        new Handler().postDelayed(new Runnable() 
    	        {
    	            @Override
    	            public void run() 
    	            {
    	                interstitialAd.loadAd();
    	            }
    	        }, delayMillis );
    	    }

    	    @Override
    	    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error)
    	    {
    	        // Interstitial ad failed to display. Load the next ad.
    	    	interstitialAd.loadAd();
    	    }

    	    @Override
    	    public void onAdDisplayed(final MaxAd maxAd) {}

    	    @Override
    	    public void onAdHidden(final MaxAd maxAd)
    	    {
    	        // Interstitial dismissed. Load the next ad.
    	    	interstitialAd.loadAd();
    	    	// The native side is told the interstitial closed after the next load has been
    	    	// started.
    	    	dissmissInterstitial();
    	    }

    	    @Override
    	    public void onAdClicked(final MaxAd maxAd) {}
    	} );
    	
    	interstitialAd.loadAd();
    }
    
    private void loadInterstitial()
    {
    	// Interstitials are loaded by the listener set in createInterstitialAd().
    }
	
    private boolean isInterstitialLoaded() {
    	// interstitialAd is not null-checked, so calling this before SDK initialization throws.
    	return interstitialAd.isReady();
    }
    
    private void showInterstitial() {
    	if( interstitialAd.isReady() )
        {
    		interstitialAd.showAd();
        }
    }
    
    /**
     * Builds a standard-size banner with the AdMob view and docks it to the bottom of the activity
     * content at the height given by the banner_height dimension.
     */
    void createBannerAd()
    {
    	final AppLovinSdk sdk = AppLovinSdk.getInstance( self_cont );
    	// Mutes audio for ads served through the AppLovin SDK; the banner below is a separate
    	// AdMob view.
    	sdk.getSettings().setMuted(true);
    	
    	adView = new AdView(self_cont);
    	adView.setAdSize(AdSize.BANNER);
    	adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
    	
    	int bannerHeight = getResources().getDimensionPixelSize(R.dimen.banner_height);
    	
    	FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
    			FrameLayout.LayoutParams.MATCH_PARENT,
    			bannerHeight,
    			Gravity.BOTTOM);
    	adView.setLayoutParams(params);
    	
    	ViewGroup content = findViewById(android.R.id.content);
    	// Added as the last child of the content frame, so it draws over the game view instead of
    	// resizing it.
    	content.addView(adView);
    	
    	AdRequest adRequest = new AdRequest.Builder().build();
    	adView.loadAd(adRequest);
    }
    
    /**
     * Logs the name of a billing response code; codes not listed here produce no log line.
     */
    void showResponseCode(int responseCode){
    	
		if ( responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE ){
			Log.d("billing", "BILLING_UNAVAILABLE");
		}
		else if ( responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR ){
			Log.d("billing", "DEVELOPER_ERROR");
		}
		else if ( responseCode == BillingClient.BillingResponseCode.ERROR ){
			Log.d("billing", "ERROR");
		}
		else if ( responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED ){
			Log.d("billing", "FEATURE_NOT_SUPPORTED");
		}
		else if ( responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ){
			Log.d("billing", "ITEM_ALREADY_OWNED");
		}
		else if ( responseCode == BillingClient.BillingResponseCode.ITEM_NOT_OWNED ){
			Log.d("billing", "ITEM_NOT_OWNED");
		}
		else if ( responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE ){
			Log.d("billing", "ITEM_UNAVAILABLE");
		}
		else if ( responseCode == BillingClient.BillingResponseCode.OK ){
			Log.d("billing", "OK");
		}
		else if ( responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED ){
			Log.d("billing", "SERVICE_DISCONNECTED");
		}
		else if ( responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE ){
			Log.d("billing", "SERVICE_UNAVAILABLE");
		}
		else if ( responseCode == BillingClient.BillingResponseCode.USER_CANCELED ){
			Log.d("billing", "USER_CANCELED");
		}
	}

	/**
	 * Requests details for the six in-app product ids below; the answer arrives asynchronously in
	 * the listener.
	 */
	void querySkuList(){
		  	List<String> skuList = new ArrayList<>();
		    
			//SKUリストに表示したい商品名を登録していく
			skuList.add("hensai.wing1");
			skuList.add("hensai.wing5");
			skuList.add("hensai.wing10");
			skuList.add("hensai.wing11");
			skuList.add("hensai.wing30");
			skuList.add("hensai.wing80");
			
		
		SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
		params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
		billingClient.querySkuDetailsAsync(params.build(),
		    new SkuDetailsResponseListener() {
		  @Override
		  public void onSkuDetailsResponse(BillingResult billingResult,
		      List<SkuDetails> skuDetailsList) {
			  StringBuffer names = new StringBuffer("");
				int responseCode = billingResult.getResponseCode();
				if(responseCode ==  BillingClient.BillingResponseCode.OK){
					// Stored on OK even when null; other responses leave any earlier list in
					// place.
					mySkuDetailsList = skuDetailsList;
					if(mySkuDetailsList != null){
						for ( SkuDetails skuDetails : mySkuDetailsList ){
							names.append("Sku=" + skuDetails.getSku()+ " Price=" + skuDetails.getPrice() + "\n");
						}
					}else{
						names.append("No Sku");
					}
				}else{
					showResponseCode(responseCode);
				}
		  }
		});
	}
	
	
	/**
	 * Starts the purchase flow for skuName; the result of the flow reaches onPurchasesUpdated
	 * rather than this method.
	 */
	void startPurchase(String skuName){
		Log.d("billing", "startPurchase :"+skuName);
		SkuDetails mySkuDetails = getSkuDetails(skuName);
		
		if(mySkuDetails != null){
			BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
			BillingFlowParams flowParams = builder.setSkuDetails(mySkuDetails).build();
			  BillingResult billingResult = billingClient.launchBillingFlow(this, flowParams);
			  // Only logs the launch result, so a failed launch does not call onCancel here.
			  showResponseCode(billingResult.getResponseCode());
		}
		else{
			// An unknown product id, or details not loaded yet, ends the request at once with
			// onCancel.
			onCancel();
		}
	}
	
	/**
	 * Scans the whole cached list, so if a product id appeared twice the last match would be
	 * returned; returns null when nothing matches or the list hasn't loaded.
	 */
	SkuDetails getSkuDetails(String productName){
		if(mySkuDetailsList == null){
			Log.d("billing", "Exec [Get Skus] first");
			return null;
		}
		SkuDetails mySkuDetails = null;
		for(SkuDetails details :  mySkuDetailsList){
			String sku = details.getSku();
			if(sku.equals(productName))
			{
				mySkuDetails = details;
			}
		}
		if(mySkuDetails == null){
			Log.d("billing", productName+"is not found");
		}
		return mySkuDetails;
	}
	
	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		int responseCode = billingResult.getResponseCode();
		// OK with a null purchase list is handled like a failure, so onCancel also fires when the
		// user cancels.
		if(responseCode ==  BillingClient.BillingResponseCode.OK && purchases != null){
			for(Purchase purchase : purchases){
		        handlePurchase(purchase);
			}
		}else{
			showResponseCode(responseCode);
	        this.onCancel();
		}
	}
	
	/**
	 * Returns a state label that onPurchasesUpdated ignores. Only PURCHASED leads to tracking,
	 * consumption and, after consumption, onSuccess; the pending and unspecified states only set
	 * the label.
	 */
	String handlePurchase(Purchase purchase){
		int state = purchase.getPurchaseState();
		String PurchaseState = "error";
		if(state == Purchase.PurchaseState.PENDING){
			//決済途中
			PurchaseState = "pending";
		}else if(state == Purchase.PurchaseState.UNSPECIFIED_STATE){
			//購入されていない
			PurchaseState = "unspecified state";
		}else if(state == Purchase.PurchaseState.PURCHASED){
			//購入された
			SkuDetails tmpSkuDetail = getSkuDetails(purchase.getSkus().get(0));
			
			// The price text is stripped of every non-digit: "¥120" becomes "120", giving 120, and
			// "¥1,200" gives 1200. Only the first product id of the purchase is looked up, and if
			// its details are unknown the amount stays 0.
			int amount = 0;
			if(tmpSkuDetail != null)
			{
				String price = tmpSkuDetail.getPrice();
				String result = price.replaceAll("[^0-9]", "");
				amount = Integer.parseInt(result);
			}

			if(amount > 0)
			{
				// Reported with currency fixed to JPY and quantity 1, whatever the store price's
				// currency.
				TenjinSDK.getInstance(this, tenjin_api_key).transaction(purchase.getSkus().get(0), "JPY", 1, amount, purchase.getOriginalJson(), purchase.getSignature());
			}
			
			PurchaseState = "purchased";
			// Consuming the token is what lets the same product be bought again.
			ConsumeParams consumeParams = ConsumeParams.newBuilder()
		            .setPurchaseToken(purchase.getPurchaseToken())
		            .build();
			
			billingClient.consumeAsync(consumeParams,
					new ConsumeResponseListener() 
					{
						// The listener keeps its own purchase reference, filled by setPurchase,
						// which returns the listener so it can be passed inline.
						Purchase purchase = null;
						ConsumeResponseListener setPurchase(Purchase p){ this.purchase = p; return this;}
						
						@Override
						public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
							int responseCode = billingResult.getResponseCode();
	
							if(responseCode ==  BillingClient.BillingResponseCode.OK){
								String product_id = purchase.getSkus().get(0);
								Log.d("OnSuccess", "product_id=>" + product_id);
								
								// The native side is told of success only after consumption
								// succeeds; a failed consume calls onCancel instead.
								onSuccess(product_id);
								
								    switch (product_id) {
								        case "hensai.wing1":
								            break;
								        case "hensai.wing5":
								            break;
								        case "hensai.wing10":
								            break;
								        case "hensai.wing11":
								            break;
								        case "hensai.wing30":
								            break;
								        case "hensai.wing80":
								            break;
								    }
									
										 
							}
							else{
									onCancel();
							}
							showResponseCode(responseCode);
						}
					}.setPurchase(purchase)
				);
				
		}
		return PurchaseState;
	}

	/**
	 * Posts a purchase result alert to the UI thread through the static activity reference.
	 */
	public void showPurchaseResultDialog(final String msg) {
		 self_act.runOnUiThread(new Runnable() {
		  @Override
		  public void run() {
		   new AlertDialog.Builder(self_cont)
		   .setTitle("アイテム購入")
		   .setMessage(msg)
		   .setPositiveButton("OK", null)
		   .show();
		  }
		 });
	}
	
	/**
	 * Loads and shows AdMob app open ads. showAdIfAvailable either shows a fresh ad or starts a
	 * load that shows it on arrival, and dismissal or a failed show clears the ad and preloads the
	 * next one without showing it.
	 */
	private class AppOpenAdManager {

		private static final String AD_UNIT_ID = "YOUR_ADMOB_APP_OPEN_UNIT_ID";
		private static final String LOG_TAG = "AppOpenAdManager";
	    /**
	     * The held ad; it is cleared after each display so it is never shown twice.
	     */
	    private AppOpenAd appOpenAd = null;
	    /**
	     * Guards against starting a second load while one is in flight.
	     */
	    private boolean isLoadingAd = false;
	    /**
	     * Set just before showing and cleared by the full-screen callbacks, so overlapping show
	     * requests are ignored.
	     */
	    private boolean isShowingAd = false;
	    /**
	     * Time of the last successful load in milliseconds, used for the freshness check.
	     */
	    private long loadTime = 0;
	    
	    /** Constructor. */
	    public AppOpenAdManager(Activity act) {
	    }

	    /**
	     * Request an ad.
	     */
	    public void loadAd(Activity context, boolean is_show) {
	      // Returns early when a load is already running or a fresh ad is held, so repeated calls
	      // start at most one request.
	      if (isLoadingAd || isAdAvailable()) {
	        return;
	      }

	      isLoadingAd = true;
	      AdRequest request = new AdRequest.Builder().build();
	      Log.d(LOG_TAG, "try loadAd");
	      Log.d(LOG_TAG, "is_show => " + is_show);
	      AppOpenAd.load(
	          context, AD_UNIT_ID, request,
	          AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
	          new AppOpenAd.AppOpenAdLoadCallback() {
	            @Override
	            public void onAdLoaded(AppOpenAd ad) {
	              Log.d(LOG_TAG, "Ad was loaded.");
	              Log.d(LOG_TAG, "is_show => " + is_show);
	              appOpenAd = ad;
	              isLoadingAd = false;
	              loadTime = (new Date()).getTime();
	              
	              // is_show is true only when the load was started by a show request, which makes
	              // the ad appear as soon as it loads.
	              if(is_show)
	              {
	            	  showAdIfAvailable(context);
	              }
	            }

	            @Override
	            public void onAdFailedToLoad(LoadAdError loadAdError) {
	              Log.d(LOG_TAG, loadAdError.getMessage());
	              // A failed load clears the loading flag, so the next show request tries again.
	              isLoadingAd = false;
	            }
	      });
	    }

	    /** Check if ad exists and can be shown. */
	    private boolean isAdAvailable() {
	      // An ad counts as available only if one is held and it loaded less than 4 hours ago.
	      return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
	    }

	    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
	      long dateDifference = (new Date()).getTime() - this.loadTime;
	      long numMilliSecondsPerHour = 3600000;
	      // For 4 hours the limit is 4 × 3,600,000 = 14,400,000 ms since loadTime.
	      return (dateDifference < (numMilliSecondsPerHour * numHours));
	    }

	    /**
	     * Show the ad if one isn't already showing.
	     */
	    public void showAdIfAvailable(final Activity activity) {
	      // Only show ad if there is not already an app open ad currently showing
	      // and an ad is available.
	      if (isShowingAd) {
	        Log.d(LOG_TAG, "The app open ad is already showing.");
	        return;
	      }

	      if (!isAdAvailable()) {
	        Log.d(LOG_TAG, "The app open ad is not ready yet.");
	        // Starts a load with is_show true, so this request is fulfilled once the ad arrives.
	        loadAd(activity, true);
	        return;
	      }
	      
	      
	    appOpenAd.setFullScreenContentCallback(
	        new FullScreenContentCallback() {
	          @Override
	          public void onAdDismissedFullScreenContent() {
	            // Called when fullscreen content is dismissed.
	            // Set the reference to null so isAdAvailable() returns false.
	            Log.d(LOG_TAG, "Ad dismissed fullscreen content.");
	            // Clearing the ad makes isAdAvailable false, and the next ad is preloaded without
	            // being shown.
	            appOpenAd = null;
	            isShowingAd = false;
	            
	            loadAd(activity, false);
	          }

	          @Override
	          public void onAdFailedToShowFullScreenContent(AdError adError) {
	            // Called when fullscreen content failed to show.
	            // Set the reference to null so isAdAvailable() returns false.
	            Log.d(LOG_TAG, adError.getMessage());
	            appOpenAd = null;
	            isShowingAd = false;
	            
	            loadAd(activity, false);
	          }

	          @Override
	          public void onAdShowedFullScreenContent() {
	            // Called when fullscreen content is shown.
	            Log.d(LOG_TAG, "Ad showed fullscreen content.");
	          }
	        });
	      // Set before show so a second call made while the ad is on screen returns early.
	      isShowingAd = true;
	      appOpenAd.show(activity);
	    }
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		// Every touch is passed to the SafeDK touch detector with a fixed tag before normal
		// dispatch.
		DetectTouchUtils.activityOnTouch("org.coco2dx", ev);
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * The three wrappers log the call and return silently on a null intent before starting it; the
	 * first two also pass the intent to detectAdClick.
	 */
	public static void safedk_Activity_startActivity(Activity activity, Intent intent)
	{
			Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
			if (intent == null)
			       return;

			BrandSafetyUtils.detectAdClick(intent, "org.coco2dx");
			activity.startActivity(intent);
	}

	public static void safedk_BirdmanActivity_startActivity(BirdmanActivity activity, Intent intent)
	{
			Logger.d("SafeDK-Special|SafeDK: Call> Lcom/gmail/app/nakayama7/birdman/BirdmanActivity;->startActivity(Landroid/content/Intent;)V");
			if (intent == null)
			       return;

			BrandSafetyUtils.detectAdClick(intent, "org.coco2dx");
			activity.startActivity(intent);
	}

	public static void safedk_BirdmanActivity_startActivityForResult(BirdmanActivity activity, Intent intent, int requestCode)
	{
			Logger.d("SafeDK-Special|SafeDK: Call> Lcom/gmail/app/nakayama7/birdman/BirdmanActivity;->startActivityForResult(Landroid/content/Intent;I)V");
			if (intent == null)
			       return;

			// Unlike the other two wrappers, this one does not call detectAdClick before starting
			// the activity.
			activity.startActivityForResult(intent, requestCode);
	}

}
