/*
 * Vibration helpers built on the application context's Vibrator; VibrationEffect.createWaveform
 * needs API level 26 or later.
 */
package com.norvira.tkg.util

import android.os.VibrationEffect
import android.os.Vibrator
import com.u8.sdk.U8SDK

object VibratorUtil {

    /**
     * Looked up on every access; the !! throws if the system returns no vibrator service.
     */
    private val vibrator: Vibrator get() = U8SDK.getInstance().context.getSystemService(Vibrator::class.java)!!

    fun getHasVibrator(): Boolean = vibrator.hasVibrator()

    fun vibrate(repeat: Int, pattern: LongArray) {
        // Same as vibrateArray with the arguments in the other order.
        vibrateArray(pattern, repeat)
    }

    /** pattern: off/on durations in ms; repeat: index to loop from, -1 for once. */
    fun vibrateArray(pattern: LongArray, repeat: Int) {
        vibrator.vibrate(VibrationEffect.createWaveform(pattern, repeat))
    }

    fun cancel() {
        vibrator.cancel()
    }
}
