/*
 * Loads each ad format through U8BX and routes its events to the game callbacks kept in
 * TKGCallbackManager. Listeners look a callback up only when an event arrives, so a callback set
 * after loading still receives it. Interstitial shows also stamp InterAdRules, and reward-video
 * shows bump a show counter kept in MMKV. loadVideoAdShowTimes should run before the first reward
 * show, so counting resumes from the stored value instead of from 0.
 */
package com.norvira.tkg

import com.game.x6.sdk.plugin.U8BX
import com.norvira.tkg.analytics.TKGAnalytics
import com.norvira.tkg.idal.ITKGAdCallback
import com.tencent.mmkv.MMKV

object LoadAd {

    private const val KEY_RV_SHOW_TIMES = "TKG_Rv_Show_Times"
    private var rvShowTimes = 0

    private fun cbs() = TKGCallbackManager.getInstance()

    /** A listener passing onShow/onClosed to the callbacks, read when each event comes. */
    internal fun forward(vararg callbacks: () -> ITKGAdCallback?) = object : U8BX.AdListener {
        // Each supplier may return null; an unset callback is skipped while the others still fire,
        // in argument order.
        override fun onShow() = callbacks.forEach { it()?.onShow() }
        override fun onClosed() = callbacks.forEach { it()?.onClosed() }
    }

    fun loadInterstitialAD() {
        U8BX.getInstance().loadPopupAd(object : U8BX.AdListener {
            // Automatic interstitials never call the game back.
            private fun game() = if ("auto" == LoadAdEx.mShowInterstitalAdPosition) null else cbs().getMInterstitalAdCallback()

            override fun onShow() {
                InterAdRules.onShown()
                game()?.onShow()
            }

            override fun onClosed() {
                game()?.onClosed()
            }
        })
    }

    fun loadRewardAD() {
        U8BX.getInstance().loadRewardVideoAd(object : U8BX.AdListener {
            override fun onShow() {
                cbs().getMRewardAdCallback()?.onShow()
                // Pre-increment, so the stored and reported count is the new total: a stored 4
                // becomes 5 for this show.
                MMKV.defaultMMKV().putInt(KEY_RV_SHOW_TIMES, ++rvShowTimes)
                TKGAnalytics.onEvent("Rv_Show", mapOf("AD" to LoadAdEx.mShowRewardAdPosition, "Times" to "$rvShowTimes"))
            }

            override fun onReward(msg: String, item: Int) {
                // The SDK reward is always passed on with isReward true.
                cbs().getMRewardAdCallback()?.onReward(msg, item, true)
            }

            override fun onClosed() {
                cbs().getMRewardAdCallback()?.onClosed()
            }
        })
    }

    fun loadTemplateNative() {
        // Template native events go to the template-specific callback first, then to the general
        // native one.
        U8BX.getInstance().loadNativeTemplateAd(forward({ cbs().getMTemplateNativeAdCallback() }, { cbs().getMNativeAdCallback() }))
    }

    fun loadRenderNative() {
        U8BX.getInstance().loadNativeRenderAd(forward({ cbs().getMRenderNativeAdCallback() }, { cbs().getMNativeAdCallback() }))
    }

    fun showTemplateNative(x: Int, y: Int, w: Int, h: Int) = U8BX.getInstance().showNativeTemplateAd(x, y, w, h)

    fun hideTemplateNative() = U8BX.getInstance().hideNativeTemplateAd()

    fun showRenderNative(x: Int, y: Int, w: Int, h: Int) = U8BX.getInstance().showNativeRenderAd(x, y, w, h)

    fun hideRenderNative() = U8BX.getInstance().hideNativeRenderAd()

    fun loadVideoAdShowTimes() {
        rvShowTimes = MMKV.defaultMMKV().getInt(KEY_RV_SHOW_TIMES, 0)
    }
}
