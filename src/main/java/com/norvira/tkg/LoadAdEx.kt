/*
 * Holds the current interstitial and reward placement names that LoadAd reads, and loads video ads
 * reporting to the video callback.
 */
package com.norvira.tkg

import com.game.x6.sdk.plugin.U8BX

object LoadAdEx {
    var mShowInterstitalAdPosition = ""
    var mShowRewardAdPosition = ""

    fun loadVideoAD() {
        U8BX.getInstance().loadVideoAd(LoadAd.forward({ TKGCallbackManager.getInstance().getMVideAdCallback() }))
    }
}
