/*
 * Checks the U8 layer under TKGProxy: parameters read when the application starts, one-time init
 * with the next-day login event, event forwarding to Firebase Analytics, remote config lookups and
 * their fallbacks, fetch results reaching the game, the delayed SDK version report and the log
 * switch.
 */
package com.norvira.tkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norvira.firebase.FireBaseRemoteConfigImpl;
import com.tencent.mmkv.MMKV;
import com.u8.sdk.PluginsInfo;
import com.u8.sdk.U8Application;
import com.u8.sdk.U8SDK;
import com.u8.sdk.plugin.U8RemoteConfig;
import com.u8.sdk.plugin.U8User;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class U8FrameworkTest extends AppTestBase {

    @Test
    public void appStartReadsParamsFromAssets() {
        // No start() here, so the application start by Robolectric alone must have read the
        // channel.
        assertEquals(RuntimeEnvironment.getApplication(), U8Application.getInstance());
        assertEquals("GooglePlay", U8SDK.getInstance().getChannel());
        assertEquals("GooglePlay", TKGProxy.INSTANCE.getChannel());
    }

    @Test
    public void initSucceedsOnceAndReportsNextDayLogin() throws Exception {
        start("");
        assertEquals(List.of("init.onInitSuccess"), calls);
        assertTrue(events("next_day_login").isEmpty());
        // A second init after success gets no callback at all.
        TKGProxy.INSTANCE.init(new Rec("again"));
        assertEquals(List.of("init.onInitSuccess"), calls);

        // Storing yesterday as the first login day makes the next start log next_day_login once;
        // start's own reset of the init flag lets init run again.
        MMKV.defaultMMKV().putString(U8User.FIRST_LOGIN_DAY, U8User.day(-1));
        start("");
        assertEquals(1, events("next_day_login").size());
    }

    @Test
    public void eventsReachFirebaseAnalytics() throws Exception {
        start("");
        TKGProxy.INSTANCE.onEvent("e1");
        TKGProxy.INSTANCE.onEvent("e2", "v");
        TKGProxy.INSTANCE.onEvent("e3", "k", "v");
        TKGProxy.INSTANCE.onEvent("e4", "k1", "v1", "k2", "v2");
        TKGProxy.INSTANCE.onEvent("e5", Map.of("k", "v"));
        assertEquals(List.of("e1 Bundle[{item_name=e1}]"), events("e1"));
        // Bundle key order is not fixed, so both orders are accepted.
        assertTrue(events("e2").get(0).matches(".*(item_id=e2, item_name=v|item_name=v, item_id=e2).*"));
        assertTrue(events("e3").get(0).contains("k=v"));
        assertTrue(events("e4").get(0).contains("k1=v1") && events("e4").get(0).contains("k2=v2"));
        assertTrue(events("e5").get(0).contains("k=v"));
    }

    @Test
    public void remoteConfigFallsBackThroughJsonConfigsToDefault() throws Exception {
        start("greeting=hi\nflag=true\nbad=x\nlevel_cfg={\"coins\":5}\nJSON_PARAM_KEY=level_cfg");
        assertEquals("hi", TKGProxy.INSTANCE.getConfigString("greeting", "d"));
        assertTrue(TKGProxy.INSTANCE.getConfigBool("flag", false));
        // "coins" is not a top-level key; it is found inside the JSON of level_cfg, which
        // JSON_PARAM_KEY names.
        assertEquals(5, TKGProxy.INSTANCE.getConfigInt("coins", 0));
        // "x" does not parse as an int, so the default 7 comes back.
        assertEquals(7, TKGProxy.INSTANCE.getConfigInt("bad", 7));
        assertEquals("d", TKGProxy.INSTANCE.getConfigString("missing", "d"));
        // level_cfg2 is neither a served key nor named by JSON_PARAM_KEY, so the default applies.
        assertEquals("d", TKGProxy.INSTANCE.getConfigString("level_cfg2", "d"));
        assertNull(U8RemoteConfig.getInstance().getString("missing", null));
    }

    @Test
    public void fetchResultReachesGameAndReloadsRules() throws Exception {
        // The callback is set before start so it receives the first fetch's result, 990001, right
        // after init's success.
        TKGProxy.INSTANCE.setTkgCallback(new Rec("tkg"));
        start("");
        assertEquals("tkg.990001", calls.get(1));

        // Overwriting the served file and fetching again changes the rules at runtime: with
        // Pop_Before_AD=1 the next rewarded show is skipped.
        Files.writeString(Path.of(System.getProperty("firebase.remoteconfig")), "Pop_Before_AD=1");
        FireBaseRemoteConfigImpl.getInstance().initFirebaseConfig();
        idle();
        TKGProxy.INSTANCE.showRewardAd("shop", 1);
        assertTrue(calls.contains("rv.onReward.shop.1.true"));
        assertTrue(events("Rv_Show").isEmpty()); // skipped: no ad played

        // Without the property the fetch fails, and the game receives 990002.
        System.clearProperty("firebase.remoteconfig");
        FireBaseRemoteConfigImpl.getInstance().initFirebaseConfig();
        idle();
        assertEquals("tkg.990002", calls.get(calls.size() - 1));
    }

    @Test
    public void sdkVersionReportedOnce30sLater() throws Exception {
        start("");
        PluginsInfo.getInstance().addPlugin(new PluginsInfo.PluginInfo("ads", "3.0"));
        // Versions added after start still appear, since the report goes out 30_000 ms after
        // start.
        TKGProxy.INSTANCE.setUnitySDKVersion("unity", "1.2");
        idleFor(29_000);
        assertTrue(events("TKGSDKVersion").isEmpty());
        idleFor(1_000);
        List<String> reports = events("TKGSDKVersion");
        assertEquals(1, reports.size());
        assertTrue(reports.get(0).contains("\"AppName\":\"Disguise Master\",\"AppVersion\":\"1.0\",\"Channel\":\"GooglePlay\""));
        assertTrue(reports.get(0).contains("{\"name\":\"ads\",\"version\":\"3.0\"},{\"name\":\"unity\",\"version\":\"1.2\"}]"));
    }

    @Test
    public void logSwitchAndPlaceholders() {
        // With logging off the moreGames message is absent; after switching back on, review and
        // pushMsg log under TKGProxy.
        TKGProxy.INSTANCE.setEnableLog(false);
        TKGProxy.INSTANCE.moreGames();
        TKGProxy.INSTANCE.setEnableLog(true);
        TKGProxy.INSTANCE.review();
        TKGProxy.INSTANCE.pushMsg();
        idle();
        List<String> logs = ShadowLog.getLogsForTag("TKGProxy").stream().map(l -> l.msg).collect(Collectors.toList());
        assertTrue(logs.contains("review() 未实现") && logs.contains("pushMsg()"));
        assertFalse(logs.contains("moreGames() 未实现"));
    }
}
