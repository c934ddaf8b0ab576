/*
 * Drives each ad kind through TKGProxy against the mediation singleton and checks the recorded
 * callbacks and logged analytics events. A load fills at once and a show uses up the loaded ad, so
 * showing twice without reloading reaches the failure codes. Where a test calls start() twice,
 * calls and the analytics log keep growing, so later assertions index past the first start's
 * entries.
 */
package com.norvira.tkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.game.x6.sdk.plugin.U8BX;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class TkgAdsTest extends AppTestBase {

    @Test
    public void interstitialShowsThenFailsWithComments58And59() throws Exception {
        start("");
        TKGProxy.INSTANCE.loadInterstitialAD();
        assertTrue(TKGProxy.INSTANCE.isInterstitialAdReady());
        // Consumes the ad loaded above, so the next show has nothing ready and reports failure 58.
        TKGProxy.INSTANCE.showInterstitialAd("home", 1);
        assertEquals(List.of("init.onInitSuccess", "iv.onShow", "iv.onClosed"), calls);
        assertTrue(events("Iv_Position").get(0).contains("AD=home"));
        TKGProxy.INSTANCE.showInterstitialAd("home", 1);
        assertEquals("iv.onShowFail.58", calls.get(3));

        // Restarting appends "init.onInitSuccess" at index 4, so this show's failure is expected
        // at index 5.
        start("Iv_Start_Times=100000");
        TKGProxy.INSTANCE.showInterstitialAd();
        assertEquals("iv.onShowFail.59", calls.get(5));
    }

    @Test
    public void automaticInterstitialNeverCallsGameBack() throws Exception {
        // Auto_Iv_Interval=30 acts as seconds: the automatic show fires between 29_000 and 30_000
        // ms, consuming the popup without any game callback or Iv_Position event.
        start("FB_Open=true\nAuto_Iv_Interval=30");
        TKGProxy.INSTANCE.loadInterstitialAD();
        idleFor(29_000);
        assertTrue(U8BX.getInstance().isPopupAdReady());
        idleFor(1_000);
        assertFalse(U8BX.getInstance().isPopupAdReady());
        assertEquals(List.of("init.onInitSuccess"), calls);
        assertTrue(events("Iv_Position").isEmpty());
    }

    @Test
    public void rewardShowsOrFails58WithTipsAndReload() throws Exception {
        start("");
        TKGProxy.INSTANCE.loadRewardAD();
        TKGProxy.INSTANCE.showRewardAd("shop", 2);
        assertEquals(List.of("init.onInitSuccess", "rv.onShow", "rv.onReward.shop.2.true", "rv.onClosed"), calls);
        assertTrue(events("Rv_Button_Click").get(0).contains("AD=shop"));

        // The caller's map gets the placement under "AD" even when the show fails.
        Map<String, String> map = new HashMap<>();
        TKGProxy.INSTANCE.showRewardAd("bonus", 1, map);
        assertEquals("rv.onShowFail.58", calls.get(4));
        assertEquals("bonus", map.get("AD"));
        assertEquals("The video is not ready yet, please try again later.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // After the failed show a reward video is loaded again.
        assertTrue(U8BX.getInstance().isRewardVideoReady());
    }

    @Test
    public void popBeforeAdSkipsEveryNthWithReward() throws Exception {
        // With Pop_Before_AD=2, both rewarded shows pay out but only one logs Rv_Show, so one show
        // in two is skipped without playing.
        start("Pop_Before_AD=2");
        for (int i = 0; i < 2; i++) {
            TKGProxy.INSTANCE.loadRewardAD();
            TKGProxy.INSTANCE.showRewardAd("shop", 1);
        }
        assertEquals(2, calls.stream().filter("rv.onReward.shop.1.true"::equals).count());
        assertEquals(1, events("Rv_Show").size());
    }

    @Test
    public void videoShowsToVideoCallback() throws Exception {
        start("");
        // loadVideoAD is a Kotlin suspend function; from Java it takes a Continuation, here one
        // that ignores the result, and the next line relies on the load having filled before the
        // call returns.
        TKGProxy.INSTANCE.loadVideoAD(new Continuation<>() {
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object result) {
            }
        });
        assertTrue(TKGProxy.INSTANCE.isVideoAdReady());
        TKGProxy.INSTANCE.showVideoAd("k", 1);
        assertEquals(List.of("init.onInitSuccess", "video.onShow", "video.onClosed"), calls);
    }

    @Test
    public void bannerOpenRuleAndCallbacks() throws Exception {
        // With bannerstatus=0 the banner is closed and this show records nothing; adding
        // Banner_Open=1 after a restart lets show and hide reach the banner callback.
        start("bannerstatus=0");
        assertFalse(TKGProxy.INSTANCE.isBannerOpen());
        TKGProxy.INSTANCE.showBannerAd(1);
        start("bannerstatus=0\nBanner_Open=1");
        TKGProxy.INSTANCE.showBannerAd(1);
        TKGProxy.INSTANCE.hideBannerAd();
        assertEquals(List.of("init.onInitSuccess", "init.onInitSuccess", "banner.onShow", "banner.onClosed"), calls);
    }

    @Test
    public void nativeTypeFromCallThenRemoteAndFails56() throws Exception {
        start("");
        // Type 0 selects the template ad, which reports through both the template and the native
        // callbacks.
        TKGProxy.INSTANCE.setNativeAdType(0);
        TKGProxy.INSTANCE.loadNative();
        TKGProxy.INSTANCE.showNative("menu", 0, 0, 100, 50);
        idle();
        assertEquals(List.of("init.onInitSuccess", "template.onShow", "native.onShow"), calls.subList(0, 3));
        // Hiding removes the loaded template, so the next show without loading fails with 56.
        TKGProxy.INSTANCE.hideNative();
        idle();
        TKGProxy.INSTANCE.showNative("menu", 0, 0, 100, 50);
        assertEquals("native.onShowFail.56", calls.get(calls.size() - 1));

        // Remote Native_Type=1 switches to the render ad, and the second Native_Show event carries
        // both remote values.
        start("Native_Type=1\nManual_Type=2");
        TKGProxy.INSTANCE.loadNative();
        TKGProxy.INSTANCE.showNative("menu", 0, 0, 100, 50);
        idle();
        assertTrue(calls.contains("render.onShow"));
        String event = events("Native_Show").get(1);
        assertTrue(event.contains("Native_Type=1") && event.contains("Manual_Type=2"));
    }

    @Test
    public void levelEventsThenPassLevel() throws Exception {
        start("");
        // levelEnd takes a boolean or an int: true logs result=win, 0 logs result=fail, and each
        // of the two ends logs Pass_Level.
        TKGProxy.INSTANCE.levelStart("3");
        TKGProxy.INSTANCE.levelEnd("3", true);
        TKGProxy.INSTANCE.levelEnd("4", 0);
        assertTrue(events("Level_Start").get(0).contains("level=3"));
        assertTrue(events("Level_End").get(0).contains("result=win"));
        assertTrue(events("Level_End").get(1).contains("result=fail"));
        assertEquals(2, events("Pass_Level").size());
    }

    @Test
    public void removeAdsRefusesAllButReward() throws Exception {
        start("");
        TKGProxy.INSTANCE.loadInterstitialAD();
        // After the purchase, readiness is false even for the interstitial loaded above, the
        // interstitial fails with 57 and the banner records nothing, while the reward ad still
        // plays.
        TKGProxy.INSTANCE.purchasedRemoveAds();
        assertFalse(TKGProxy.INSTANCE.isInterstitialAdReady());
        assertFalse(TKGProxy.INSTANCE.isVideoAdReady());
        assertFalse(TKGProxy.INSTANCE.isNativeReady());
        TKGProxy.INSTANCE.showInterstitialAd();
        TKGProxy.INSTANCE.showBannerAd(1);
        TKGProxy.INSTANCE.loadRewardAD();
        TKGProxy.INSTANCE.showRewardAd("shop", 1);
        assertEquals(List.of("init.onInitSuccess", "iv.onShowFail.57", "rv.onShow", "rv.onReward.shop.1.true", "rv.onClosed"), calls);
    }
}
