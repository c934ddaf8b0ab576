/*
 * Counts ad requests across the process and tells the listener either to show an ad or to skip
 * straight to the reward.
 */
package com.norvira.tkg.fbcase

import com.u8.sdk.plugin.U8RemoteConfig

/** Every Nth ad request (Pop_Before_AD = N > 0) skips the ad and gives the reward. */
class PopBeforeADConfig private constructor() {
    interface ShowAdListener {
        fun showAd()
        fun showReward()
    }

    private var every = 0
    private var requests = 0

    fun loadConfig() {
        every = U8RemoteConfig.getInstance().getInt("Pop_Before_AD", 0)
    }

    fun showAD(listener: ShowAdListener) {
        // With every set to 3, requests 1 and 2 show ads and request 3 gives the reward; with 0 or
        // a negative value every request shows an ad.
        requests++
        if (every > 0 && requests % every == 0) listener.showReward() else listener.showAd()
    }

    companion object {
        private val instance = PopBeforeADConfig()
        @JvmStatic fun get() = instance
    }
}
