/*
 * Central analytics entry point: the onEvent overloads hand off to U8Action, which drops events
 * until initAnalytics registers the Firebase action plugin. It also stamps wall-clock times into
 * MMKV, sends a per-minute online counter on the main looper, and keeps a level pass count that
 * survives restarts.
 */
package com.norvira.tkg.analytics

import android.os.Handler
import android.os.Looper
import com.norvira.firebase.FireBaseRemoteConfigImpl
import com.norvira.firebase.FirebaseAction
import com.tencent.mmkv.MMKV
import com.u8.sdk.plugin.U8Action

object TKGAnalytics {

    const val TIME_OPEN_GAME = "TKG_Time_Open_Game"
    private const val KEY_PASS_LEVEL = "TKG_Pass_Level_Times"

    fun onEvent(id: String) = U8Action.getInstance().onEvent(id)

    fun onEvent(id: String, value: String) = U8Action.getInstance().onEvent(id, value)

    // Map<String, String> is a Map<String, Any> in Kotlin, so it passes as U8Action's Map<String, Object>.
    fun onEvent(id: String?, map: Map<String, String>?) = U8Action.getInstance().onEvent(id, map)

    fun initAnalytics() {
        FireBaseRemoteConfigImpl.getInstance().initFirebaseConfig()
        U8Action.getInstance().registerPlugin(FirebaseAction())
    }

    fun setInitOnTime(key: String) {
        MMKV.defaultMMKV().putLong(key, System.currentTimeMillis())
    }

    /** Reports "Online_Time" with the minutes since start, once a minute. */
    fun startTimeTask() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(object : Runnable {
            // The counter lives in this runnable, so each startTimeTask call starts its own chain
            // from 1, and two calls send duplicate events.
            var minutes = 0
            override fun run() {
                onEvent("Online_Time", "${++minutes}")
                handler.postDelayed(this, 60_000)
            }
        }, 60_000)
    }

    fun upPassLevelEvent() {
        // Read, add one, write back, then report: the first pass ever reports 1.
        val count = MMKV.defaultMMKV().getInt(KEY_PASS_LEVEL, 0) + 1
        MMKV.defaultMMKV().putInt(KEY_PASS_LEVEL, count)
        onEvent("Pass_Level", "$count")
    }
}
