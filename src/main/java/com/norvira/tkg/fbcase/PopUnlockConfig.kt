/*
 * Holds the Pop_Unlock remote switch, which stays false until loadConfig runs, or when the value
 * is neither true nor false.
 */
package com.norvira.tkg.fbcase

import com.u8.sdk.plugin.U8RemoteConfig

/** Only reads the switch: nothing in this build shows unlock popups. */
class PopUnlockConfig private constructor() {
    var open = false
        private set

    fun loadConfig() {
        open = U8RemoteConfig.getInstance().getBool("Pop_Unlock", false)
    }

    companion object {
        private val instance = PopUnlockConfig()
        @JvmStatic fun get() = instance
    }
}
