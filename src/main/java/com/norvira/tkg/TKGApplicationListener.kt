/*
 * U8SDK.onAppCreate calls onProxyCreate on registered listeners after MMKV and activity tracking
 * are set up.
 */
package com.norvira.tkg

import com.u8.sdk.IApplicationListener

/** Starts the ad SDK with the app. */
class TKGApplicationListener : IApplicationListener {
    override fun onProxyCreate() {
        TKGProxy.initAdSDK()
    }
}
