/*
 * Shared gate state for interstitials: upTotalTimes counts requests, onShown stamps the monotonic
 * show time, and getRemoteData refreshes both thresholds from remote config, where a missing or
 * non-integer value leaves 0.
 */
package com.norvira.tkg

import android.os.SystemClock
import com.u8.sdk.plugin.U8RemoteConfig

/** State of the interstitial rules; NormalInterstitialTask.canShow applies them. */
object InterAdRules {
    var totalTimes = 0
    var startTimes = 0
    var intervalSec = 0
    /** elapsedRealtime of the last shown interstitial, -1 before the first. */
    var lastShowTime = -1L

    fun upTotalTimes() {
        totalTimes++
    }

    fun onShown() {
        lastShowTime = SystemClock.elapsedRealtime()
    }

    fun getRemoteData() {
        startTimes = U8RemoteConfig.getInstance().getInt("Iv_Start_Times", 0)
        intervalSec = U8RemoteConfig.getInstance().getInt("Iv_Interval", 0)
    }
}
