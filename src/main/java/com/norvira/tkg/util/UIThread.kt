/*
 * Helpers that run code on the main thread; each access to mainHandler creates a new Handler, and
 * all of them post to the same main looper queue.
 */
package com.norvira.tkg.util

import android.os.Handler
import android.os.Looper
import com.u8.sdk.U8ActivityStackManager

object UIThread {

    private val mainHandler get() = Handler(Looper.getMainLooper())

    /** On the current activity's UI thread (at once when already there), else posted to the main looper. */
    fun runOnUnityUiThread(r: Runnable) {
        val activity = U8ActivityStackManager.getAppManager().currentActivity()
        if (activity != null) activity.runOnUiThread(r) else mainHandler.post(r)
    }

    fun runOnUiThread(r: Runnable) {
        mainHandler.post(r)
    }

    /**
     * The delay is in milliseconds and counts from the time of posting.
     */
    fun runOnUiThreadDelayed(r: Runnable, delay: Long) {
        mainHandler.postDelayed(r, delay)
    }
}
