/*
 * start launches the automatic interstitial loop only when the FB_Open remote switch was true at
 * the last init; before init, open is false.
 */
package com.norvira.tkg.fbcase

import com.norvira.tkg.autoad.NormalInterstitialTask
import com.u8.sdk.plugin.U8RemoteConfig

class NormalFBConfig private constructor() {
    private var open = false

    fun init() {
        open = U8RemoteConfig.getInstance().getBool("FB_Open", false)
    }

    fun start() {
        if (open) NormalInterstitialTask.start()
    }

    companion object {
        private val instance = NormalFBConfig()
        @JvmStatic fun get() = instance
    }
}
