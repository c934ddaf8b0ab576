/*
 * Receives per-impression revenue from the ad SDK, reports each amount, and keeps a running sum
 * that is reported and reset once it reaches 0.01.
 */
package com.norvira.tkg;

import com.game.x6.sdk.plugin.U8BX;
import com.norvira.tkg.analytics.TKGAnalytics;
import com.u8.sdk.log.Log;

/**
 * Reports each impression's revenue, and every 0.01 USD built up as one more event.
 */
public class TKGECPMListenerJava implements U8BX.EcpmListener {

    // Static so the total survives the listener being replaced (registerCallback, then init).
    private static double mTotalRevenue = 0;

    @Override
    public void onEcpm(double revenue) {
        Log.d("ECPM->onEcpm: " + revenue);
        TKGAnalytics.INSTANCE.onEvent("Total_Ads_Revenue", String.valueOf(revenue));
        mTotalRevenue += revenue;
        // One event per crossing: 0.004 then 0.007 sums past 0.01, so the sum is reported once and
        // restarts at 0.
        if (mTotalRevenue >= 0.01) {
            TKGAnalytics.INSTANCE.onEvent("Total_Ads_Revenue_0.01", String.valueOf(mTotalRevenue));
            mTotalRevenue = 0;
        }
    }
}
