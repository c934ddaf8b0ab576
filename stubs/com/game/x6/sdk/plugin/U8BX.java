package com.game.x6.sdk.plugin;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad mediation SDK (an ad service is not rebuilt). Every load fills at once and keeps
 * its listener; a show uses up the loaded ad, calls onShow, onReward (reward video), onClosed, and reports
 * one impression's revenue: the system property "u8bx.ecpm" (USD per thousand, 0 when unset) / 1000.
 */
public class U8BX {
    public interface AdListener {
        void onShow();

        void onClosed();

        default void onReward(String msg, int item) {
        }
    }

    public interface InitListener {
        void onInitSuccess();

        void onInitFailed(String msg);
    }

    public interface EcpmListener {
        void onEcpm(double revenue);
    }

    private static final String POPUP = "popup", REWARD = "reward", VIDEO = "video", TEMPLATE = "template",
            RENDER = "render", BANNER = "banner";
    private static U8BX instance;
    private InitListener initListener;
    private EcpmListener ecpmListener;
    private final Map<String, AdListener> loaded = new HashMap<>();

    public static U8BX getInstance() {
        if (instance == null) {
            instance = new U8BX();
        }
        return instance;
    }

    public void init() {
        if (initListener != null) {
            initListener.onInitSuccess();
        }
    }

    public void setInitListener(InitListener listener) {
        initListener = listener;
    }

    public void setEcpmListener(EcpmListener listener) {
        ecpmListener = listener;
    }

    public void loadSplash() {
    }

    public boolean isPurchasedRemoveAds() {
        return MMKV.defaultMMKV().getBoolean("TKG_isPurchasedRemoveads", false);
    }

    public boolean isPopupAdReady() {
        return loaded.containsKey(POPUP);
    }

    public boolean isRewardVideoReady() {
        return loaded.containsKey(REWARD);
    }

    public boolean isVideoAdReady() {
        return loaded.containsKey(VIDEO);
    }

    public boolean isNativeTemplateADReady() {
        return loaded.containsKey(TEMPLATE);
    }

    public boolean isNativeRenderADReady() {
        return loaded.containsKey(RENDER);
    }

    public void loadPopupAd(AdListener listener) {
        loaded.put(POPUP, listener);
    }

    public void loadRewardVideoAd(AdListener listener) {
        loaded.put(REWARD, listener);
    }

    public void loadVideoAd(AdListener listener) {
        loaded.put(VIDEO, listener);
    }

    public void loadNativeTemplateAd(AdListener listener) {
        loaded.put(TEMPLATE, listener);
    }

    public void loadNativeRenderAd(AdListener listener) {
        loaded.put(RENDER, listener);
    }

    public void showPopupAd() {
        play(loaded.remove(POPUP), null, 0);
    }

    public void showRewardVideoAd(String msg, int item) {
        play(loaded.remove(REWARD), msg, item);
    }

    public void showVideoAd() {
        play(loaded.remove(VIDEO), null, 0);
    }

    public void showBannerAd(int pos, AdListener listener) {
        loaded.put(BANNER, listener);
        show(listener);
    }

    public void closeBannerAd() {
        close(loaded.remove(BANNER));
    }

    public void showNativeTemplateAd(int x, int y, int width, int height) {
        show(loaded.get(TEMPLATE));
    }

    public void hideNativeTemplateAd() {
        close(loaded.remove(TEMPLATE));
    }

    public void showNativeRenderAd(int x, int y, int width, int height) {
        show(loaded.get(RENDER));
    }

    public void hideNativeRenderAd() {
        close(loaded.remove(RENDER));
    }

    private void play(AdListener listener, String msg, int item) {
        if (show(listener)) {
            if (msg != null) {
                listener.onReward(msg, item);
            }
            listener.onClosed();
        }
    }

    private boolean show(AdListener listener) {
        if (listener == null) {
            return false;
        }
        listener.onShow();
        if (ecpmListener != null) {
            ecpmListener.onEcpm(Double.parseDouble(System.getProperty("u8bx.ecpm", "0")) / 1000);
        }
        return true;
    }

    private void close(AdListener listener) {
        if (listener != null) {
            listener.onClosed();
        }
    }
}
