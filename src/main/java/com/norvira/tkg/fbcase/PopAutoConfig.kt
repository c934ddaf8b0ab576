/*
 * Singleton holding the automatic interstitial interval; loadConfig refreshes it, and a missing or
 * non-integer value leaves 0.
 */
package com.norvira.tkg.fbcase

import com.u8.sdk.plugin.U8RemoteConfig

class PopAutoConfig private constructor() {
    /** Seconds between automatic interstitials; 0 shows none. */
    var interval = 0
        private set

    fun loadConfig() {
        interval = U8RemoteConfig.getInstance().getInt("Auto_Iv_Interval", 0)
    }

    companion object {
        private val instance = PopAutoConfig()
        @JvmStatic fun get() = instance
    }
}
