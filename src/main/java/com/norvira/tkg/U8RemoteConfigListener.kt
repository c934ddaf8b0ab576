/*
 * Listens for remote config results and ignores every code except 990001. On that code it re-reads
 * every remote-driven setting, so the ad rules change only once fetched values are active.
 */
package com.norvira.tkg

import com.norvira.tkg.fbcase.NormalFBConfig
import com.norvira.tkg.fbcase.PopAutoConfig
import com.norvira.tkg.fbcase.PopBeforeADConfig
import com.norvira.tkg.fbcase.PopUnlockConfig
import com.u8.sdk.IU8SDKListener

/** Reloads the remote-driven rules once fetched values are active (990001). */
class U8RemoteConfigListener : IU8SDKListener {
    override fun onResult(code: Int, msg: String) {
        if (code == 990001) {
            // Until this runs, settings keep their defaults, for example an interval of 0.
            InterAdRules.getRemoteData()
            NormalFBConfig.get().init()
            PopBeforeADConfig.get().loadConfig()
            PopAutoConfig.get().loadConfig()
            PopUnlockConfig.get().loadConfig()
        }
    }
}
