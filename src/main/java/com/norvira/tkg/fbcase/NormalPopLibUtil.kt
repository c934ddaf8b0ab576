/*
 * Stores the wall-clock time of the first call under an MMKV key; later calls keep that first
 * value.
 */
package com.norvira.tkg.fbcase

import com.tencent.mmkv.MMKV

object NormalPopLibUtil {
    private const val KEY_FIRST_INSTALL_TIME = "TKG_First_Install_Time"

    fun saveFirstInstallTime() {
        val mmkv = MMKV.defaultMMKV()
        if (!mmkv.containsKey(KEY_FIRST_INSTALL_TIME)) mmkv.putLong(KEY_FIRST_INSTALL_TIME, System.currentTimeMillis())
    }
}
