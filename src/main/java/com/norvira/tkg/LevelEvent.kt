/*
 * Sends level start and end analytics events; in the Int overload only result 1 counts as a win,
 * and any other value reports fail.
 */
package com.norvira.tkg

import com.norvira.tkg.analytics.TKGAnalytics

object LevelEvent {
    fun levelStart(level: String) = TKGAnalytics.onEvent("Level_Start", mapOf("level" to level))

    fun levelEnd(level: String, success: Boolean) =
        TKGAnalytics.onEvent("Level_End", mapOf("level" to level, "result" to if (success) "win" else "fail"))

    fun levelEnd(level: String, result: Int) = levelEnd(level, result == 1)
}
