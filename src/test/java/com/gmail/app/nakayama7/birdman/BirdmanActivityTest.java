package com.gmail.app.nakayama7.birdman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** The game's commands, called as the engine and the game's C++ call them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BirdmanActivityTest.ShadowNatives.class)
public class BirdmanActivityTest {

    /** Records the calls that go to the game's native side. */
    @Implements(BirdmanActivity.class)
    public static class ShadowNatives extends ShadowActivity {
        /**
         * Static because the shadowed methods are static. It outlives a single activity, which is
         * why launch() clears it once setup is done.
         */
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected static void onSuccess(String productId) {
            calls.add("onSuccess " + productId);
        }

        @Implementation
        protected static void onCancel() {
            calls.add("onCancel");
        }

        @Implementation
        protected static void exitApp() {
            calls.add("exitApp");
        }

        @Implementation
        protected static void shareOK() {
            calls.add("shareOK");
        }

        @Implementation
        protected static void dissmissInterstitial() {
            calls.add("dissmissInterstitial");
        }
    }

    private ActivityController<BirdmanActivity> controller;
    private BirdmanActivity activity;

    @Before
    public void launch() {
        // This must come before setup(). The store is queried while the activity is created, as
        // TitleActivityTest shows by counting mySkuDetailsList, and a product missing from that
        // result cancels at once.
        BillingClient.offerProductForTest("hensai.wing5", "¥480");
        controller = Robolectric.buildActivity(BirdmanActivity.class).setup();
        activity = controller.get();
        // Emptied after setup() so that assertions count only the calls made by the test's own
        // actions.
        ShadowNatives.calls.clear();
    }

    /**
     * Runs the tasks queued on the main looper. These include the posted purchase result from
     * BillingClient.launchBillingFlow and AppLovinSdk's initialisation callback. Without this
     * call, assertions would see the state from before those tasks ran.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Each call consumes one started intent and returns null when none is left, which
     * declineReviewStoresTheAnswer relies on.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Registers the package with the shadow package manager, so that checkIntalledApp_Java and
     * shareSNS_Java find it by name.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void alertAndPurchaseResultShowTheirMessageWithOk() {
        // show_alert puts its single OK on the negative button, while the purchase-result dialog
        // below puts OK on the positive button.
        activity.showDialog("show_alert", "hello");
        idle();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("hello", shadowOf(alert).getMessage().toString());
        assertEquals("OK", alert.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        activity.showPurchaseResultDialog("bought");
        idle();
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("アイテム購入", shadowOf(result).getTitle().toString());
        assertEquals("bought", shadowOf(result).getMessage().toString());
        assertEquals("OK", result.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void showSiteOpensTheUrl() {
        // There is no idle() here, because the VIEW intent is expected to be started within
        // showDialog itself.
        activity.showDialog("show_site", "https://example.com/page");
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/page"), intent.getData());
    }

    @Test
    public void exitDialogSendsExitOnlyOnOk() {
        activity.showDialog("show_exit_dialog", "");
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("アプリを終了しますか?", shadowOf(dialog).getMessage().toString());
        // The negative button must send nothing to the native side, while the positive button
        // sends exactly one exitApp.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(ShadowNatives.calls.isEmpty());

        activity.showDialog("show_exit_dialog", "");
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of("exitApp"), ShadowNatives.calls);
    }

    @Test
    public void interstitialShowsAndReloadsAfterHiding() {
        // Trace with MaxInterstitialAd: loadAd makes the ad ready. Each showAd clears ready and
        // calls onAdHidden synchronously, which produces one dissmissInterstitial. The second show
        // can only succeed if the activity loaded a new ad after the first one was hidden.
        activity.showDialog("load_interstitial", "");
        activity.showDialog("show_interstitial", "");
        idle();
        activity.showDialog("show_interstitial", "");
        idle();
        assertEquals(List.of("dissmissInterstitial", "dissmissInterstitial"), ShadowNatives.calls);
    }

    @Test
    public void adMovieRewardsAndEnds() {
        assertTrue(BirdmanActivity.isLoadVideo_Java());
        activity.showDialog("show_ad_movie", "");
        idle();
        assertTrue(BirdmanActivity.isAdMovieReward_Java());
        assertTrue(BirdmanActivity.isAdMovieEnd_Java());
        assertTrue(BirdmanActivity.isLoadVideo_Java());
    }

    @Test
    public void bannerShowsHidesPausesAndResumes() {
        activity.showDialog("hide_adview", "");
        idle();
        assertFalse(BirdmanActivity.isShowBannerAd_Java());
        controller.pause();
        activity.showDialog("show_adview", "");
        idle();
        assertTrue(BirdmanActivity.isShowBannerAd_Java());
        controller.resume();
        // This list is the banner's whole log history: the single load from start-up, then two
        // pauses and two resumes across the hide, the lifecycle pause, the show and the lifecycle
        // resume. The flag follows show_adview even while the activity is paused.
        assertEquals(List.of("loadAd", "pause", "pause", "resume", "resume"), logs("AdView"));
    }

    @Test
    public void reviewRequestStoresTheAnswerAndOpensTheStoreOnce() {
        Robolectric.buildActivity(BirdmanActivity.class).setup(); // a second launch in this process
        activity.showDialog("request_review", "");
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("レビューのお願い", ((TextView) dialog.findViewById(R.id.title_textView)).getText().toString());
        assertEquals("よろしければ、このアプリの評価をおねがいします。", ((TextView) dialog.findViewById(R.id.msg_textView)).getText().toString());
        LinearLayout buttons = dialog.findViewById(R.id.btn_layout);
        // The three buttons in order are rate, later and decline. The tests click them by their
        // child index.
        assertEquals(3, buttons.getChildCount());

        // Later only closes the dialog and leaves "review" false, so the next request shows a new
        // dialog.
        buttons.getChildAt(1).performClick(); // また後で
        assertFalse(dialog.isShowing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("review", false));

        activity.showDialog("request_review", "");
        idle();
        ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.btn_layout)).getChildAt(0).performClick(); // 評価する
        // Rating stores true and opens the store page, whose URL is the http details link followed
        // by this app's package name.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("review", false));
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());

        // Once the answer is stored, a further request shows no new dialog, so the latest dialog
        // is still the one that was answered.
        Dialog last = ShadowDialog.getLatestDialog();
        activity.showDialog("request_review", "");
        idle();
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void declineReviewStoresTheAnswer() {
        activity.showDialog("request_review", "");
        idle();
        ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.btn_layout)).getChildAt(2).performClick(); // 評価しない
        // Declining stores the same true as rating but starts nothing.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("review", false));
        assertNull(nextStarted());
    }

    @Test
    public void trackingEventAndConnectReachTenjin() {
        activity.showDialog("send_tracking_id", "stage_clear");
        idle();
        // The dialog argument becomes the event name. connect and the store setting are logged
        // before it.
        assertEquals(List.of("connect", "setAppStore googleplay", "eventWithName stage_clear"), logs("TenjinSDK"));
    }

    @Test
    public void openAdIsLoadedShownAndTheNextOneOnlyLoaded() {
        activity.showDialog("show_openad", "");
        idle();
        assertEquals(List.of("The app open ad is not ready yet.", "try loadAd", "is_show => true", "Ad was loaded.", "is_show => true",
                "Ad showed fullscreen content.", "Ad dismissed fullscreen content.",
                "try loadAd", "is_show => false", "Ad was loaded.", "is_show => false"),
                logs("AppOpenAdManager"));
    }

    @Test
    public void purchaseCancelsUnlessOfferedAndPaid() {
        // A product the store did not offer at start-up cancels synchronously, so no idle() is
        // needed.
        BirdmanActivity.requestPurchasing_Java("hensai.not_offered");
        assertEquals(List.of("onCancel"), ShadowNatives.calls);

        BirdmanActivity.requestPurchasing_Java("hensai.wing5");
        idle();
        assertEquals(List.of("onCancel", "onCancel"), ShadowNatives.calls);
        assertTrue(logs("billing").contains("USER_CANCELED"));

        // The paid flag covers only the next flow, because launchBillingFlow resets it.
        BillingClient.payNextFlowForTest();
        BirdmanActivity.requestPurchasing_Java("hensai.wing5");
        idle();
        assertEquals(List.of("onCancel", "onCancel", "onSuccess hensai.wing5"), ShadowNatives.calls);
        // Worked example: the offered price "¥480" is logged as currency JPY, quantity 1 and
        // amount 480.0, followed by a JSON object. This is entry 2 because connect and setAppStore
        // come first.
        assertTrue(logs("TenjinSDK").get(2).startsWith("transaction hensai.wing5 JPY 1 480.0 {"));
    }

    @Test
    public void installedAppIsFound() {
        install("com.example.installed");
        assertTrue(BirdmanActivity.checkIntalledApp_Java("com.example.installed"));
        assertFalse(BirdmanActivity.checkIntalledApp_Java("com.example.absent"));
    }

    @Test
    public void mailGoesThroughAChooser() {
        BirdmanActivity.sendMail_Java("a@example.com", "subject", "body");
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:a@example.com", mail.getDataString());
        assertEquals("subject", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("body", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareOpensTheStoreWithoutTheAppAndSharesWithIt() throws Exception {
        // The first argument picks the service: 2 for the facebook package and 1 for the twitter
        // package. With neither installed, each call opens that package's store page.
        BirdmanActivity.shareSNS_Java(2, "msg", "https://example.com/", "");
        assertEquals("https://play.google.com/store/apps/details?id=com.facebook.katana", nextStarted().getDataString());
        BirdmanActivity.shareSNS_Java(1, "msg", "https://example.com/", "");
        assertEquals("https://play.google.com/store/apps/details?id=com.twitter.android", nextStarted().getDataString());

        install("com.facebook.katana");
        BirdmanActivity.shareSNS_Java(2, "msg", "https://example.com/", "");
        // Once installed, facebook is started for a result with code 11002 and plain text that
        // holds only the URL. The message is dropped, and so is the empty picture path.
        ShadowActivity.IntentForResult facebook = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(11002, facebook.requestCode);
        assertEquals("text/plain", facebook.intent.getType());
        assertEquals("https://example.com/", facebook.intent.getStringExtra(Intent.EXTRA_TEXT));

        install("com.twitter.android");
        // A 4×4 PNG in the cache stands in for the screenshot that the twitter share attaches.
        File picture = new File(activity.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BirdmanActivity.shareSNS_Java(1, "msg", "https://example.com/", picture.getPath());
        ShadowActivity.IntentForResult twitter = shadowOf(activity).getNextStartedActivityForResult();
        // With a picture, twitter gets code 11001 and image/png, text made of the message and the
        // URL each ending in a newline, a stream extra, and a copy of the picture written under
        // snscache in the external cache.
        assertEquals(11001, twitter.requestCode);
        assertEquals("image/png", twitter.intent.getType());
        assertEquals("msg\nhttps://example.com/\n", twitter.intent.getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull(twitter.intent.getParcelableExtra(Intent.EXTRA_STREAM));
        File written = new File(activity.getExternalCacheDir(), "snscache/share_screen_shot.png");
        assertTrue(written.length() > 0);

        // Both result codes are expected to produce shareOK.
        shadowOf(activity).receiveResult(facebook.intent, Activity.RESULT_OK, null);
        shadowOf(activity).receiveResult(twitter.intent, Activity.RESULT_CANCELED, null);
        assertEquals(List.of("shareOK", "shareOK"), ShadowNatives.calls);
    }

    @Test
    public void uuidVersionAndSha256() {
        String uuid = BirdmanActivity.getUUID();
        // Round-tripping the value through UUID.fromString checks that it is in canonical form.
        // The second call must produce a different value.
        assertEquals(uuid, UUID.fromString(uuid).toString());
        assertNotEquals(uuid, BirdmanActivity.getUUID());
        assertEquals("1.9.6", BirdmanActivity.getAppVer());
        // This is the standard SHA-256 test vector for "abc", written as lowercase hex.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", BirdmanActivity.createSha256("abc"));
    }
}
