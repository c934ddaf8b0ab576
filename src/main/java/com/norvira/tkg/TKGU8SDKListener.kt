/*
 * Receives every U8SDK result and forwards it to the game first. For the attribution code it also
 * stores the organic flag and the source in MMKV, then tells the user-source callback.
 */
package com.norvira.tkg

import com.tencent.mmkv.MMKV
import com.u8.sdk.IU8SDKListener

/** Passes every U8SDK result to the game; also stores and delivers the install attribution result. */
class TKGU8SDKListener : IU8SDKListener {

    companion object {
        /** Install attribution result; msg is "organic" or the media source. */
        const val CODE_USER_SOURCE = 990100
    }

    override fun onResult(code: Int, msg: String) {
        TKGCallbackManager.getInstance().callbackTKG(code, msg)
        if (code == CODE_USER_SOURCE) {
            // Any msg other than exactly organic, including an empty one, counts as non-organic.
            val isUserOrganic = msg == "organic"
            MMKV.defaultMMKV().putBoolean("isUserOrganic", isUserOrganic)
            MMKV.defaultMMKV().putString("UserSource", msg)
            TKGCallbackManager.getInstance().getMUserSourceCallback()?.onResult(isUserOrganic, msg)
        }
    }
}
