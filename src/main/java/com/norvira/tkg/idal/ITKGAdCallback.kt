/*
 * Game-facing contract for ad show, close and show-failure events, stored per ad kind in
 * TKGCallbackManager.
 */
package com.norvira.tkg.idal

interface ITKGAdCallback {
    fun onShow()
    fun onClosed()
    fun onShowFail(code: Int, msg: String)
}
