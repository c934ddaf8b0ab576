/*
 * Shows a short toast using the U8SDK application context.
 */
package com.norvira.tkg.util

import android.widget.Toast
import com.u8.sdk.U8SDK

object ToastUtil {
    fun show(msg: String) {
        Toast.makeText(U8SDK.getInstance().context, msg, Toast.LENGTH_SHORT).show()
    }
}
