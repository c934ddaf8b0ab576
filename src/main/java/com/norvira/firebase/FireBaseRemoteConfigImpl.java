/*
 * Sets up Firebase Analytics and Remote Config, and answers key lookups by falling back from the
 * remote value to fields inside JSON configs, then to DefConfig, then to the caller's default.
 * Only the "GooglePlay" channel registers this object with U8RemoteConfig, but Firebase is
 * initialized for every channel. initFirebaseConfig must run before get or any FirebaseAction
 * event, because both use the two Firebase fields it assigns. One lazily built instance is shared,
 * and FirebaseAction reaches the analytics object through it.
 */
package com.norvira.firebase;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.u8.sdk.DefConfig;
import com.u8.sdk.IRemoteConfig;
import com.u8.sdk.U8SDK;
import com.u8.sdk.log.Log;
import com.u8.sdk.plugin.U8RemoteConfig;
import com.u8.sdk.utils.Arrays;
import com.u8.sdk.utils.CheckParam;

import java.util.HashMap;

public class FireBaseRemoteConfigImpl implements IRemoteConfig {

    public static String TAG = "在线参数功能";
    private static FireBaseRemoteConfigImpl instance;

    FirebaseRemoteConfig mFirebaseRemoteConfig;
    public FirebaseAnalytics mFirebaseAnalytics;

    private FireBaseRemoteConfigImpl() {

    }

    /**
     * Builds the single instance on the first call and returns that same object to every caller.
     */
    public static FireBaseRemoteConfigImpl getInstance() {

        if (instance == null) {
            instance = new FireBaseRemoteConfigImpl();
        }

        return instance;
    }

    public void initFirebaseConfig() {

        // A missing channel parameter reads as an empty string. The match is case-insensitive, so
        // "googleplay" also registers this object.
        String type = U8SDK.getInstance().getSDKParams().getString("channel","");
        CheckParam.check("FireBase","channel",type);
        Log.d("在线参数使用SDK设置:"+type);
        if ("GooglePlay".equalsIgnoreCase(type)) {
            U8RemoteConfig.getInstance().registerPlugin(this);
            Log.d("在线参数使用SDK设置:"+type+",注入FireBase在线参数功能");
        }

        FirebaseApp firebaseApp = FirebaseApp.initializeApp(U8SDK.getInstance().getApplication());
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(U8SDK.getInstance().getApplication());

        //开启统计功能
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        mFirebaseAnalytics.setUserProperty("allow_personalized_ads","true");

        android.util.Log.d(TAG, "firebaseApp:" + firebaseApp);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        android.util.Log.d(TAG, "mFirebaseRemoteConfig:" + mFirebaseRemoteConfig);
        // The Firebase library serves cached values for up to 3600 seconds (one hour) before it
        // fetches again. The empty defaults map means no in-app default is set for any key.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(new HashMap<String, Object>());
        // The fetch is asynchronous, so get calls made before it completes see only values
        // activated earlier, or empty ones. The outcome goes to U8SDK.onResult as 990001 on
        // success and 990002 otherwise.
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {

                        if (task.isSuccessful()) {
                            android.util.Log.d(TAG, "Firebase在线参数获取状态回调:990001" + "  " + task.isSuccessful());
                            U8SDK.getInstance().onResult(990001, "firebase获取在线参数状态:" + task.isSuccessful());
                        } else {
                            android.util.Log.d(TAG, "Firebase在线参数获取状态回调:990002" + "  " + task.isSuccessful());
                            U8SDK.getInstance().onResult(990002, "firebase获取在线参数状态:" + task.isSuccessful());
                        }
                        android.util.Log.d(TAG, "Firebase在线参数获取状态1:" + (task.isSuccessful()));
                    }
                });

    }
    /*
      key - 参数名
      defaultVal - 默认值
     */
    @Override
    public Object get(String key, Object defaultVal) {
        // A null or empty key returns defaultVal without touching Firebase.
        if (TextUtils.isEmpty(key))
            return defaultVal;

        // Lookup order is the remote value, then a field inside the listed JSON configs, then
        // DefConfig, then defaultVal. When a key list exists but nothing matches, defaultVal comes
        // back here as a String, so a non-empty default skips DefConfig; a null one does not.
        String val = mFirebaseRemoteConfig.getValue(key).asString();
        // The key-list name itself is never searched for inside the JSON configs.
        if (TextUtils.isEmpty(val) && !"JSON_PARAM_KEY".equals(key)) {
            val = getJSONParamConfig(key, defaultVal == null ? null : String.valueOf(defaultVal));
        }
        if (TextUtils.isEmpty(val)) {
            val = DefConfig.getInstance().getString(key);
        }
        if (TextUtils.isEmpty(val)) {
            android.util.Log.d("TKG","get val from UMRemoteConfig failed for key:" + key + "; return defaultVal:" + defaultVal);
            android.util.Log.d("获取Firebase在线参数"," key:" + key + "--> value(未获取到,返回默认值):" + defaultVal);
            return defaultVal;
        }else {
            android.util.Log.d("获取到Firebase在线参数"," key" + ":" + key + "--> value:" + val);
            return val;
        }

    }
    /**
     * Joins the SDK-param key list with the remote one: "a,b" plus remote "c" gives "a,b,c", and
     * "a," plus "c" gives "a,c". Asking for one of the config names themselves returns
     * defaultValue without parsing anything. Otherwise the configs are tried in list order, and
     * the first one whose JSON holds the key wins.
     */
    private String getJSONParamConfig(String key, String defaultValue) {

        String jsonkeystr = U8SDK.getInstance().getSDKParams().getString("JSON_PARAM_KEY");
        String onlineKeyStr = mFirebaseRemoteConfig.getString("JSON_PARAM_KEY");
        if (!TextUtils.isEmpty(onlineKeyStr)) {
            if (jsonkeystr.endsWith(",")) {
                jsonkeystr += onlineKeyStr;
            } else {
                jsonkeystr += ("," + onlineKeyStr);
            }
        }

        if (TextUtils.isEmpty(jsonkeystr))
            return null;

        String[] jsonkeys = jsonkeystr.split(",");
        if (Arrays.contain(jsonkeys, key)) {
            return defaultValue;
        }

        for (int i = 0; i < jsonkeys.length; i++) {
            String value = getJSONParam(jsonkeys[i], key);
            // "-1" is the not-found marker from getJSONParam, so the loop moves on to the next
            // config.
            if (!"-1".equals(value)) {
                return value;
            }
        }

        return defaultValue;
    }
    /**
     * Returns the field as a string, e.g. config {"x":5} and key "x" give "5". An empty config,
     * unparseable text, a non-object root or a missing key (get returns null, and the call on it
     * throws) all end in "-1".
     */
    private String getJSONParam(String configKey, String key) {
        try {
            String json = U8RemoteConfig.getInstance().getString(configKey, "");
            if (TextUtils.isEmpty(json)) {
                return "-1";
            }

            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = jsonParser.parse(json).getAsJsonObject();
            String val = jsonObject.get(key).getAsString();
            android.util.Log.d(TAG,"getJSONParam configKey:" + configKey + "  inner json key:" + key + "--> value:" + val);
            return val;
        } catch (Exception e) {
        }

        return "-1";
    }
}
