/*
 * Checks how TKGProxy wires consent, policy pages, timers, user source, vibration, dialogs,
 * revenue reporting and ad-init retries. Singletons outlive tests: the mediation object keeps
 * earlier loads and TKGProxy keeps its flags, so tests reset what they depend on before acting.
 * Timed behaviour is checked by moving the looper clock to just before and just at each deadline.
 */
package com.norvira.tkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.game.x6.sdk.plugin.U8BX;
import com.tencent.mmkv.MMKV;
import com.u8.sdk.U8SDK;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class TkgWiringTest extends AppTestBase {

    @Test
    public void adsLoadOnlyAfterConsent() throws Exception {
        // Consent is cleared before start, so ad loading has to wait for the dialog below.
        TKGProxy.INSTANCE.setMIsAgree(false);
        start("");
        U8BX.getInstance().showPopupAd(); // use up what earlier tests loaded
        U8BX.getInstance().showRewardVideoAd("", 0);
        TKGProxy.INSTANCE.initAdSDK(); // as the app's listener does at start
        TKGProxy.INSTANCE.openPrivacyDialog();
        idleFor(5_000);
        assertFalse(U8BX.getInstance().isPopupAdReady());
        // Accepting in the privacy dialog is what lets popup and reward ads load within the next
        // 5_000 ms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(5_000);
        assertTrue(U8BX.getInstance().isPopupAdReady() && U8BX.getInstance().isRewardVideoReady());
    }

    @Test
    public void policyPagesOpenSdkParamThenRemoteUrl() throws Exception {
        start("URL_PRIVACY=https://remote.test/privacy\nURL_AGREEMENT=https://remote.test/agreement");
        // The privacy page is expected at the SDK parameter's URL although remote config names
        // another, while the agreement page takes the remote URL.
        TKGProxy.INSTANCE.openPrivacy();
        assertEquals("https://example.com/privacy", lastWebViewUrl());
        TKGProxy.INSTANCE.openAgreement();
        assertEquals("https://remote.test/agreement", lastWebViewUrl());

        TKGProxy.INSTANCE.openUrlBrowser("https://example.com/more");
        Intent intent = shadowOf(game.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/more", intent.getDataString());
    }

    /**
     * Assumes the latest dialog's content holds the WebView as its first child; anything else
     * fails the cast.
     */
    private static String lastWebViewUrl() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup content = dialog.getWindow().findViewById(android.R.id.content);
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void tkgCallbackGetsSelfTestAfter10s() throws Exception {
        start("");
        TKGProxy.INSTANCE.setTkgCallback(new Rec("tkg"));
        // The self-test code arrives exactly 10_000 ms after the callback is set, so 9_999 ms is
        // one short.
        idleFor(9_999);
        assertFalse(calls.contains("tkg.900001"));
        idleFor(1);
        assertTrue(calls.contains("tkg.900001"));
    }

    @Test
    public void userSourceStoredOrDeliveredOnArrival() throws Exception {
        start("");
        // Before any source arrives, the request records nothing and stays pending.
        TKGProxy.INSTANCE.getUserSource(new Rec("src"));
        assertEquals(List.of("init.onInitSuccess"), calls);
        U8SDK.getInstance().onResult(TKGU8SDKListener.CODE_USER_SOURCE, "facebook");
        assertEquals("src.false.facebook", calls.get(1));

        // With a stored flag, a new request answers at once with that flag and the source kept
        // from the earlier arrival.
        MMKV.defaultMMKV().putBoolean("isUserOrganic", true);
        TKGProxy.INSTANCE.getUserSource(new Rec("stored"));
        assertEquals("stored.true.facebook", calls.get(2));
    }

    @Test
    public void shakeRunsPatternAndCancels() {
        Vibrator vibrator = RuntimeEnvironment.getApplication().getSystemService(Vibrator.class);
        // A single duration becomes the pattern {0, duration}: no delay, then vibrate.
        TKGProxy.INSTANCE.shake(200L);
        assertArrayEquals(new long[]{0, 200}, shadowOf(vibrator).getPattern());
        // The first argument is the repeat index, so the pattern loops from its second entry until
        // cancelShake.
        TKGProxy.INSTANCE.shake(1, 100L, 50L, 100L);
        assertArrayEquals(new long[]{100, 50, 100}, shadowOf(vibrator).getPattern());
        assertEquals(1, shadowOf(vibrator).getRepeat());
        assertTrue(shadowOf(vibrator).isVibrating());
        TKGProxy.INSTANCE.cancelShake();
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void toastAndTimedTipsDialog() throws Exception {
        start("");
        TKGProxy.INSTANCE.toast("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        // The tips dialog closes by itself after the given 3_000 ms.
        TKGProxy.INSTANCE.dialogTips("Tip", "more", 3_000L);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Tip", shadowOf(dialog).getTitle().toString());
        assertEquals("more", shadowOf(dialog).getMessage().toString());
        idleFor(3_000);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void revenueReportedPerImpressionAndPerCent() throws Exception {
        start("");
        // An ecpm of 6 gives 6 / 1000 = 0.006 USD per shown banner; the property is cleared in
        // finally so other tests see zero revenue.
        System.setProperty("u8bx.ecpm", "6");
        try {
            TKGProxy.INSTANCE.showBannerAd(0);
            assertEquals(List.of("Total_Ads_Revenue Bundle[{value=0.006, currency=USD}]"), events("Total_Ads_Revenue"));
            // The cent event waits until the running total reaches 0.01, so after two shows it
            // reports 0.012.
            assertTrue(events("Total_Ads_Revenue_0.01").isEmpty());
            TKGProxy.INSTANCE.showBannerAd(0);
            assertEquals(2, events("Total_Ads_Revenue").size());
            assertTrue(events("Total_Ads_Revenue_0.01").get(0).contains("value=0.012"));
        } finally {
            System.clearProperty("u8bx.ecpm");
        }
    }

    @Test
    public void adInitFailureRetriesUpToMax() {
        // Starts from zero retries; five failures are expected to leave the counter at the
        // maximum, so it stops there and the maximum is at most five.
        TKGProxy.INSTANCE.setReTryInitAD(0);
        RegisterCallbackInitListener listener = new RegisterCallbackInitListener();
        for (int i = 0; i < 5; i++) {
            listener.onInitFailed("no fill");
        }
        assertEquals(TKGProxy.INSTANCE.getReTryInitADMax(), TKGProxy.INSTANCE.getReTryInitAD());
    }
}
