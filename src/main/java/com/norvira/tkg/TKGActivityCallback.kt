/*
 * Mirrors resume and pause into TKGProxy.mMainActivityResume, which NormalInterstitialTask checks
 * before automatic interstitials.
 */
package com.norvira.tkg

import com.u8.sdk.IActivityCallback

class TKGActivityCallback : IActivityCallback {
    override fun onResume() {
        TKGProxy.mMainActivityResume = true
    }

    override fun onPause() {
        TKGProxy.mMainActivityResume = false
    }
}
