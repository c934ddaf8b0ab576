/*
 * Process-wide core set up by onAppCreate, which initialises MMKV, loads
 * developer_config.properties, installs the activity tracker and then runs each application
 * listener. It relays lifecycle events to the single activity callback, and results first to the
 * SDK listener and then to U8RemoteConfig. The setters for these receivers must run before the
 * matching events arrive.
 */
package com.u8.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mmkv.MMKV;
import com.u8.sdk.plugin.U8RemoteConfig;
import com.u8.sdk.plugin.U8User;

import java.util.ArrayList;
import java.util.List;

public class U8SDK {

    private static U8SDK instance;

    private Application application;
    private SDKParams sdkParams;
    private IU8SDKListener sdkListener;
    private IActivityCallback activityCallback;
    private final List<IApplicationListener> applicationListeners = new ArrayList<>();

    public static U8SDK getInstance() {
        if (instance == null) {
            instance = new U8SDK();
        }
        return instance;
    }

    private U8SDK() {

    }

    public void onAppCreate(Application app) {
        application = app;
        // MMKV is ready before any application listener runs.
        MMKV.initialize(app);
        sdkParams = new SDKParams(app, "developer_config.properties");
        app.registerActivityLifecycleCallbacks(U8ActivityStackManager.getAppManager());
        // Listeners run in the order they were added.
        for (IApplicationListener listener : applicationListeners) {
            listener.onProxyCreate();
        }
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public String getChannel() {
        return sdkParams.getString("channel");
    }

    public void setSDKListener(IU8SDKListener listener) {
        sdkListener = listener;
    }

    public void setActivityCallback(IActivityCallback callback) {
        activityCallback = callback;
    }

    public void addApplicationListener(IApplicationListener listener) {
        applicationListeners.add(listener);
    }

    public void runOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public void onResume() {
        activityCallback.onResume();
    }

    public void onPause() {
        activityCallback.onPause();
    }

    public void onResult(int code, String msg) {
        sdkListener.onResult(code, msg);
        // The same result also goes to remote config, so its listener sees every code, including
        // 990001.
        U8RemoteConfig.getInstance().onResult(code, msg);
    }

    public boolean isMorrowLogin() {
        // True only when the stored first login day is exactly yesterday's yyyy-MM-dd; with no day
        // stored, the empty string never matches.
        return U8User.day(-1).equals(MMKV.defaultMMKV().getString(U8User.FIRST_LOGIN_DAY, ""));
    }
}
