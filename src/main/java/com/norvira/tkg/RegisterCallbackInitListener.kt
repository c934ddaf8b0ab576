/*
 * Handles the ad SDK init result; on failure it bumps TKGProxy.reTryInitAD before calling
 * initAdSDK again, so that counter bounds the retries.
 */
package com.norvira.tkg

import com.game.x6.sdk.plugin.U8BX
import com.u8.sdk.log.Log

/** Ad SDK init result: load ads on success, retry init up to reTryInitADMax times on failure. */
class RegisterCallbackInitListener : U8BX.InitListener {
    override fun onInitSuccess() {
        Log.d(TKGProxy.TAG1, "ad SDK init success")
        TKGProxy.loadAds()
    }

    override fun onInitFailed(msg: String?) {
        Log.d(TKGProxy.TAG1, "ad SDK init failed: $msg, retry ${TKGProxy.reTryInitAD}/${TKGProxy.reTryInitADMax}")
        // Once the counter reaches the max, a failure is only logged and nothing more happens
        // here.
        if (TKGProxy.reTryInitAD < TKGProxy.reTryInitADMax) {
            TKGProxy.reTryInitAD++
            TKGProxy.initAdSDK()
        }
    }
}
