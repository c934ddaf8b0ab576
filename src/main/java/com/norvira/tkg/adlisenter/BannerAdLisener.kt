/*
 * Banner ad listener that looks up the game's banner callback at each event and skips it when none
 * is set.
 */
package com.norvira.tkg.adlisenter

import com.game.x6.sdk.plugin.U8BX
import com.norvira.tkg.TKGCallbackManager

class BannerAdLisener : U8BX.AdListener {
    override fun onShow() {
        TKGCallbackManager.getInstance().getMBannerAdCallback()?.onShow()
    }

    override fun onClosed() {
        TKGCallbackManager.getInstance().getMBannerAdCallback()?.onClosed()
    }
}
