/*
 * Tracks live activities in creation order through the Application lifecycle callbacks, so the
 * last one created and not yet destroyed is the current activity. Resume and pause of any activity
 * are relayed to U8SDK, which passes them to its activity callback.
 */
package com.u8.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class U8ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    private static U8ActivityStackManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static U8ActivityStackManager getAppManager() {
        if (instance == null) {
            instance = new U8ActivityStackManager();
        }
        return instance;
    }

    private U8ActivityStackManager() {

    }

    public Activity currentActivity() {
        // Null when nothing is tracked, for example before the first onCreate or after every
        // activity is destroyed.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        U8SDK.getInstance().onResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        U8SDK.getInstance().onPause();
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removing the activity keeps the list from holding destroyed activities.
        activities.remove(activity);
    }
}
