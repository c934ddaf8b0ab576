/*
 * A process-wide holder that keeps exactly one receiver per callback kind: setting one replaces
 * the earlier receiver, and setting null clears it. Ad listeners and SDK listeners fetch a
 * callback through its getter at event time, not when they are created. Every getter may return
 * null until the game sets that kind, which is why callers use safe calls or null checks before
 * invoking it.
 */
package com.norvira.tkg;

import com.norvira.tkg.idal.ITKGAdCallback;
import com.norvira.tkg.idal.ITKGProxyCallback;
import com.norvira.tkg.idal.ITKGRewardADCallback;
import com.norvira.tkg.idal.TKGCalllback;
import com.norvira.tkg.idal.UserSourceCallback;

/**
 * Holds the callbacks the game sets through TKGProxy.
 */
public class TKGCallbackManager {

    private static TKGCallbackManager mInstance;
    /**
     * Lazily creates the single instance on first call; every caller afterwards shares the same
     * stored callbacks.
     */
    public static TKGCallbackManager getInstance() {
        if (mInstance == null) {
            mInstance = new TKGCallbackManager();
        }
        return mInstance;
    }

    private ITKGProxyCallback mTKGProxyCallback;
    /**
     * Receives every U8SDK result code through callbackTKG.
     */
    private TKGCalllback mTKGCalllback;
    /**
     * Told the install attribution result by TKGU8SDKListener after it is stored in MMKV.
     */
    private UserSourceCallback mUserSourceCallback;
    /**
     * Only told about interstitials the game requested; LoadAd skips it when the position is auto.
     */
    private ITKGAdCallback mInterstitalAdCallback;
    /**
     * Also receives onReward, besides show and close events.
     */
    private ITKGRewardADCallback mRewardAdCallback;
    private ITKGAdCallback mVideAdCallback;
    private ITKGAdCallback mBannerAdCallback;
    /**
     * The shared native callback, told after the template or render-specific callback for the same
     * event.
     */
    private ITKGAdCallback mNativeAdCallback;
    private ITKGAdCallback mTemplateNativeAdCallback;
    private ITKGAdCallback mRenderNativeAdCallback;

    private TKGCallbackManager() {
    }

    /**
     * Forwards a U8SDK result to the game's result callback; with none set, the result is dropped.
     */
    public void callbackTKG(int code, String msg) {
        if (mTKGCalllback != null) {
            mTKGCalllback.onResult(code, msg);
        }
    }

    public ITKGProxyCallback getMTKGProxyCallback() { return mTKGProxyCallback; }
    /**
     * Each setter overwrites the previous value; null stops events of that kind from reaching game
     * code.
     */
    public void setMTKGProxyCallback(ITKGProxyCallback c) { mTKGProxyCallback = c; }

    public TKGCalllback getMTKGCalllback() { return mTKGCalllback; }
    public void setMTKGCalllback(TKGCalllback c) { mTKGCalllback = c; }

    public UserSourceCallback getMUserSourceCallback() { return mUserSourceCallback; }
    public void setMUserSourceCallback(UserSourceCallback c) { mUserSourceCallback = c; }

    public ITKGAdCallback getMInterstitalAdCallback() { return mInterstitalAdCallback; }
    public void setMInterstitalAdCallback(ITKGAdCallback c) { mInterstitalAdCallback = c; }

    public ITKGRewardADCallback getMRewardAdCallback() { return mRewardAdCallback; }
    public void setMRewardAdCallback(ITKGRewardADCallback c) { mRewardAdCallback = c; }

    public ITKGAdCallback getMVideAdCallback() { return mVideAdCallback; }
    public void setMVideAdCallback(ITKGAdCallback c) { mVideAdCallback = c; }

    public ITKGAdCallback getMBannerAdCallback() { return mBannerAdCallback; }
    public void setMBannerAdCallback(ITKGAdCallback c) { mBannerAdCallback = c; }

    public ITKGAdCallback getMNativeAdCallback() { return mNativeAdCallback; }
    public void setMNativeAdCallback(ITKGAdCallback c) { mNativeAdCallback = c; }

    public ITKGAdCallback getMTemplateNativeAdCallback() { return mTemplateNativeAdCallback; }
    public void setMTemplateNativeAdCallback(ITKGAdCallback c) { mTemplateNativeAdCallback = c; }

    public ITKGAdCallback getMRenderNativeAdCallback() { return mRenderNativeAdCallback; }
    public void setMRenderNativeAdCallback(ITKGAdCallback c) { mRenderNativeAdCallback = c; }
}
