/*
 * Reward ad receiver that adds onReward; LoadAd always calls it with isReward true.
 */
package com.norvira.tkg.idal

interface ITKGRewardADCallback : ITKGAdCallback {
    fun onReward(msg: String, item: Int, isReward: Boolean)
}
