/*
 * getOaid only writes a debug log line, so callers get no identifier back.
 */
package com.norvira.tkg.util

import com.u8.sdk.log.Log

object DeviceUtil {
    /** The MSA (OAID) library is not part of this build. */
    fun getOaid() {
        Log.d("DeviceUtil", "getOaid(): MSA library is not in this build")
    }
}
