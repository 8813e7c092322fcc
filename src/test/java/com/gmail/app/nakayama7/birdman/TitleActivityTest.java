/*
 * Follows the launcher path. The package's launch intent must resolve to TitleActivity, which
 * shows "Birdman", starts BirdmanActivity once its delay has passed, and then finishes. The game
 * is then built from that same intent with six products offered. The test checks that the store's
 * full product list was kept, the rewarded ad was loaded, and an AdView was added as the last
 * child of the content view, shown at the bottom at the banner_height dimension.
 */
package com.gmail.app.nakayama7.birdman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start from the launcher: the title hands over to the game, whose onCreate sets up billing and the ads. */
@RunWith(RobolectricTestRunner.class)
public class TitleActivityTest {

    @Test
    public void titleStartsTheGameAfterTwoSeconds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(TitleActivity.class.getName(), launcher.getComponent().getClassName());
        TitleActivity title = Robolectric.buildActivity(TitleActivity.class, launcher).setup().get();
        ViewGroup content = title.findViewById(android.R.id.content);
        assertEquals("Birdman", ((TextView) content.getChildAt(0)).getText().toString());

        // The 2500 ms sleep outlasts the two-second delay. idle() then runs the main-looper work,
        // so the start of the game can be observed.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(title).getNextStartedActivity();
        assertEquals(BirdmanActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(title.isFinishing());

        // Offered before the game is built, because its creation queries the store. All six
        // products must therefore appear in mySkuDetailsList.
        String[] products = {"hensai.wing1", "hensai.wing5", "hensai.wing10", "hensai.wing11", "hensai.wing30", "hensai.wing80"};
        for (String sku : products) {
            BillingClient.offerProductForTest(sku, "¥120");
        }
        BirdmanActivity game = Robolectric.buildActivity(BirdmanActivity.class, next).setup().get();
        assertEquals(products.length, game.mySkuDetailsList.size());
        assertTrue(BirdmanActivity.isLoadVideo_Java());
        ViewGroup gameContent = game.findViewById(android.R.id.content);
        // The banner is expected to be the last view added to the content, drawn above the game.
        View banner = gameContent.getChildAt(gameContent.getChildCount() - 1);
        assertTrue(banner instanceof AdView);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(game.getResources().getDimensionPixelSize(R.dimen.banner_height), params.height);
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertTrue(BirdmanActivity.isShowBannerAd_Java());
    }
}
