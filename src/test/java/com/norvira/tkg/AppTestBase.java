/*
 * Gives each test a freshly served remote config and a started SDK, and records what comes back.
 * Every callback appends to the shared calls list, which is never cleared, so a second start() in
 * one test keeps earlier entries and later indexes continue from them. The main looper is paused,
 * so tests call idle() or idleFor() to let posted and delayed work run before asserting.
 */
package com.norvira.tkg;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvira.tkg.idal.ITKGProxyCallback;
import com.norvira.tkg.idal.ITKGRewardADCallback;
import com.norvira.tkg.idal.TKGCalllback;
import com.norvira.tkg.idal.UserSourceCallback;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Robolectric starts the manifest's U8Application; start() opens the game activity and inits the SDK as the game does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected final List<String> calls = new ArrayList<>();
    protected ActivityController<UnityPlayerActivity> game;

    /** Serves remoteConfig (properties) from the Firebase stand-in, then starts the game and TKGProxy.init. */
    protected void start(String remoteConfig) throws IOException {
        // The config travels as a temp file whose path goes into a system property, which the
        // remote config fetch reads; the property stays set after start returns.
        File file = File.createTempFile("remote", ".properties");
        Files.writeString(file.toPath(), remoteConfig);
        System.setProperty("firebase.remoteconfig", file.getPath());
        // setup() takes the activity through create, start and resume before the SDK sees it.
        game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // Recorders are registered before init, so any callback that init triggers is already
        // recorded.
        TKGProxy.INSTANCE.setInterstitalAdCallback(new Rec("iv"));
        TKGProxy.INSTANCE.setRewardAdCallback(new Rec("rv"));
        TKGProxy.INSTANCE.setVideoAdCallback(new Rec("video"));
        TKGProxy.INSTANCE.setBannerAdCallback(new Rec("banner"));
        TKGProxy.INSTANCE.setNativeAdCallback(new Rec("native"));
        TKGProxy.INSTANCE.setTemplateNativeCallback(new Rec("template"));
        TKGProxy.INSTANCE.setRenderNativeCallback(new Rec("render"));
        TKGProxy.INSTANCE.setMInitState(false); // statics outlive each test's app: init as on a fresh start
        TKGProxy.INSTANCE.init(new Rec("init"));
        // Runs main-looper work posted during init, such as completion listeners of the config
        // tasks, before the test looks at calls.
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        // Moves the paused clock forward and runs delayed tasks that fall due; idleFor(1_000)
        // after idleFor(29_000) reaches a 30-second timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What reached the Firebase Analytics stand-in, one "name Bundle[...]" line an event. */
    protected static List<String> events(String name) {
        // The trailing space keeps "Total_Ads_Revenue" from also matching "Total_Ads_Revenue_0.01"
        // lines.
        return ShadowLog.getLogsForTag(FirebaseAnalytics.TAG).stream().map(l -> l.msg)
                .filter(m -> m.startsWith(name + " ")).collect(Collectors.toList());
    }

    /** Records every callback as "name.method[.args]". */
    protected class Rec implements ITKGProxyCallback, ITKGRewardADCallback, TKGCalllback, UserSourceCallback {
        final String name;

        Rec(String name) {
            this.name = name;
        }

        public void onInitSuccess() {
            calls.add(name + ".onInitSuccess");
        }

        public void onShow() {
            calls.add(name + ".onShow");
        }

        public void onClosed() {
            calls.add(name + ".onClosed");
        }

        public void onShowFail(int code, String msg) {
            // The message is dropped, so tests compare only the code, as in "iv.onShowFail.58".
            calls.add(name + ".onShowFail." + code);
        }

        public void onReward(String msg, int item, boolean isReward) {
            calls.add(name + ".onReward." + msg + "." + item + "." + isReward);
        }

        public void onResult(int code, String msg) {
            // Only the code is kept, giving entries such as "tkg.900001".
            calls.add(name + "." + code);
        }

        public void onResult(boolean isUserOrganic, String userSource) {
            calls.add(name + "." + isUserOrganic + "." + userSource);
        }
    }
}
