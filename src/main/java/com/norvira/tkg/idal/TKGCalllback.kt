/*
 * Receives raw U8SDK result codes and messages through TKGCallbackManager.callbackTKG.
 */
package com.norvira.tkg.idal

interface TKGCalllback {
    fun onResult(code: Int, msg: String)
}
