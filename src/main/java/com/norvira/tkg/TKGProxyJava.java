/*
 * A lazily created singleton that lets Java callers start interstitial and reward loading through
 * TKGProxy.INSTANCE without Kotlin object syntax.
 */
package com.norvira.tkg;

/**
 * Java face of TKGProxy.
 */
public class TKGProxyJava {

    private static TKGProxyJava mInstance;
    public static TKGProxyJava getInstance() {
        if (mInstance == null) {
            mInstance = new TKGProxyJava();
        }
        return mInstance;
    }

    private TKGProxyJava() {
    }

    public void loadInterstitialAD() {
        TKGProxy.INSTANCE.loadInterstitialAD();
    }

    public void loadRewardAD() {
        TKGProxy.INSTANCE.loadRewardAD();
    }
}
