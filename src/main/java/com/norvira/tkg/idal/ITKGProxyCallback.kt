/*
 * Game-facing hook for proxy init success, kept by TKGCallbackManager.
 */
package com.norvira.tkg.idal

interface ITKGProxyCallback {
    fun onInitSuccess()
}
