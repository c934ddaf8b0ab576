/*
 * Application entry point: stores itself as the static instance, then registers the TKG listeners
 * before starting U8SDK, so onAppCreate finds them.
 */
package com.u8.sdk;

import android.app.Application;

import com.norvira.tkg.TKGProxy;

public class U8Application extends Application {

    private static U8Application instance;

    public static U8Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Listeners must be registered before onAppCreate fires them.
        TKGProxy.INSTANCE.registerCallback();
        U8SDK.getInstance().onAppCreate(this);
    }
}
