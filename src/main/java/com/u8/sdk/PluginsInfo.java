/*
 * Gathers plugin name and version pairs in one process-wide instance and reports them, together
 * with the app name, version and channel, as a single JSON event. addPlugin collects the entries,
 * and upInfo sends the report 30 seconds later on the main thread. Plugins added before that delay
 * ends are therefore included. A Unity SDK entry read from MMKV is always appended last.
 */
package com.u8.sdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.mmkv.MMKV;
import com.u8.sdk.log.Log;
import com.u8.sdk.plugin.U8Action;
import com.u8.sdk.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PluginsInfo {

    public static class PluginInfo {
        public String name;
        public String version;

        public PluginInfo(String name, String version) {
            this.name = name;
            this.version = version;
        }
    }

    public String AppName;
    public String AppVersion;
    public String Channel;
    public List<PluginInfo> SdkVersions = new ArrayList<>();

    private static PluginsInfo mPluginsInfo;
    public static PluginsInfo getInstance() {
        if (mPluginsInfo == null) {
            mPluginsInfo = new PluginsInfo();
        }
        return mPluginsInfo;
    }

    /**
     * Adds to the shared instance whatever the receiver is, and keeps duplicates. It returns the
     * instance so that calls can be chained.
     */
    public PluginsInfo addPlugin(PluginInfo pluginInfo) {
        PluginsInfo.getInstance().SdkVersions.add(pluginInfo);
        return PluginsInfo.getInstance();
    }

    private PluginsInfo() {

    }

    public void upInfo() {
        // Each call schedules another report. SdkVersions is read when the task runs, not when it
        // is posted.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("AppName", AppUtils.getAppName(U8Application.getInstance()));
                    jsonObject.put("AppVersion", AppUtils.getAppVersionName(U8Application.getInstance()));
                    jsonObject.put("Channel", U8SDK.getInstance().getChannel());
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < SdkVersions.size(); i++) {
                        JSONObject pluginJson = new JSONObject();
                        pluginJson.put("name", SdkVersions.get(i).name);
                        pluginJson.put("version", SdkVersions.get(i).version);
                        jsonArray.put(pluginJson);
                    }
                    JSONObject unitySdkJson = new JSONObject();
                    // Missing MMKV keys still yield an entry with empty name and version.
                    unitySdkJson.put("name", MMKV.defaultMMKV().getString("UNITY_SDK_NAME", ""));
                    unitySdkJson.put("version", MMKV.defaultMMKV().getString("UNITY_SDK_VERSION", ""));
                    jsonArray.put(unitySdkJson);
                    jsonObject.put("SdkVersions", jsonArray);
                    // Logged as event "TKGSDKVersion", with the JSON text such as
                    // {"AppName":..,"Channel":..,"SdkVersions":[{"name":..,"version":..}]} as its
                    // value.
                    U8Action.getInstance().onEvent("TKGSDKVersion", jsonObject.toString());
                    Log.d(Log.TAG,"上报插件版本信息:" + jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },30000);
    }
}
