/*
 * Decides whether an interstitial may show and drives automatic ones. canShow combines the
 * InterAdRules counters with a minimum gap since the last show. start loops on the main looper and
 * asks TKGProxy.showInterstitialAd for the auto position whenever the remote interval allows.
 */
package com.norvira.tkg.autoad

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.norvira.tkg.InterAdRules
import com.norvira.tkg.TKGProxy
import com.norvira.tkg.fbcase.PopAutoConfig

object NormalInterstitialTask {

    /** While Auto_Iv_Interval is 0, the interval is read again after this wait. */
    private const val RECHECK_MS = 10_000L

    /** Type -101 is automatic and also needs the main activity resumed. */
    fun canShow(type: Int): Boolean {
        if (type == -101 && !TKGProxy.mMainActivityResume) return false
        // Needs more requests than startTimes, then passes if no interval is set, nothing was
        // shown yet, or enough time has passed: with intervalSec 30, a show 20 s ago fails and one
        // 31 s ago passes.
        return InterAdRules.totalTimes > InterAdRules.startTimes &&
            (InterAdRules.intervalSec == 0 || InterAdRules.lastShowTime < 0 ||
                SystemClock.elapsedRealtime() - InterAdRules.lastShowTime >= InterAdRules.intervalSec * 1000L)
    }

    /** Shows an "auto" interstitial after each Auto_Iv_Interval, read as each wait begins. */
    fun start() {
        val handler = Handler(Looper.getMainLooper())
        handler.post(object : Runnable {
            var interval = 0 // seconds of the wait that just ended
            override fun run() {
                // The first run has interval 0, so nothing shows at once; the first auto show
                // comes one full interval after a positive value is read.
                if (interval > 0) TKGProxy.showInterstitialAd("auto", -101)
                interval = PopAutoConfig.get().interval
                handler.postDelayed(this, if (interval > 0) interval * 1000L else RECHECK_MS)
            }
        })
    }
}
