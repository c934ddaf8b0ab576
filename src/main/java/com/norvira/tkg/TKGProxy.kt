/*
 * Routes a host game's calls to the ad, analytics, remote-config, vibration and dialog services
 * behind one Kotlin singleton, and sends ad outcomes back through the callbacks held by
 * TKGCallbackManager. Loading, showing and readiness calls go to U8BX and to the LoadAd/LoadAdEx
 * helpers. Show calls move onto the Unity UI thread and first ask PopBeforeADConfig whether to
 * play a real ad or grant the result straight away. The state shared between calls is the init
 * guard, the consent flag polled by loadAds, and the native type that picks between template and
 * render native ads. Most interstitial, video, banner and native paths return early when U8BX
 * reports that ads were purchased away; the reward-ad paths have no such check.
 */
package com.norvira.tkg

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.game.x6.sdk.plugin.U8BX
import com.tencent.mmkv.MMKV
import com.norvira.tkg.adlisenter.BannerAdLisener
import com.norvira.tkg.analytics.TKGAnalytics
import com.norvira.tkg.autoad.NormalInterstitialTask
import com.norvira.tkg.fbcase.NormalFBConfig
import com.norvira.tkg.fbcase.NormalPopLibUtil
import com.norvira.tkg.fbcase.PopAutoConfig
import com.norvira.tkg.fbcase.PopBeforeADConfig
import com.norvira.tkg.fbcase.PopUnlockConfig
import com.norvira.tkg.idal.ITKGAdCallback
import com.norvira.tkg.idal.ITKGProxyCallback
import com.norvira.tkg.idal.ITKGRewardADCallback
import com.norvira.tkg.idal.TKGCalllback
import com.norvira.tkg.idal.UserSourceCallback
import com.norvira.tkg.util.DeviceUtil
import com.norvira.tkg.util.DialogUtils
import com.norvira.tkg.util.ToastUtil
import com.norvira.tkg.util.UIThread
import com.norvira.tkg.util.VibratorUtil
import com.u8.sdk.PluginsInfo
import com.u8.sdk.U8ActivityStackManager
import com.u8.sdk.U8SDK
import com.u8.sdk.log.Log
import com.u8.sdk.plugin.U8RemoteConfig
import com.u8.sdk.plugin.U8User
import com.u8.sdk.utils.Reflector
import com.u8.sdk.utils.ResourceHelper

/**
 * A Kotlin object, so every field below is one process-wide value that all callers share, whether
 * the game engine or Java wrappers such as TKGProxyJava calls it.
 */
object TKGProxy {

    private const val TAG = "TKGProxy"
    const val TAG1 = "TKGProxy"

    /**
     * 通过    "Native_Type"字段  控制使用模板还是render广告
     */
    private var isNativeTypeDecided: Boolean = false
    /**
     * Every branch only tests for equality with NATIVE_TYPE_TEMPLATE, so any other value is
     * treated as render. For example, a remote Native_Type of 2 makes loadNative call
     * loadRenderNative.
     */
    private const val NATIVE_TYPE_TEMPLATE = 0
    private const val NATIVE_TYPE_RENDER = 1
    /**
     * Starts as render. checkNativeTypeConfig may overwrite it once, and setNativeAdType may
     * overwrite it at any time.
     */
    private var mNativeType = NATIVE_TYPE_RENDER

    /**
     * init sets this to true before doing any work, so a second call to init returns at once.
     * Nothing in this object sets it back to false.
     */
    var mInitState: Boolean = false
    /**
     * loadAds reads this flag on each attempt and keeps rescheduling itself until the flag is
     * true.
     */
    var mIsAgree: Boolean = false
    var reTryInitAD: Int = 0
    var mMainActivityResume: Boolean = true
    var reTryInitADMax = 3

    /**
     * 注册回调
     */
    fun registerCallback() {
        // Creates fresh listener instances on each call. init later sets the ECPM and
        // remote-config listeners again with new instances, so the last call wins for those two
        // setters.
        Log.d("ECPM->registerCallback: 注册回调")
        U8SDK.getInstance().setActivityCallback(TKGActivityCallback())
        U8SDK.getInstance().addApplicationListener(TKGApplicationListener())
        U8SDK.getInstance().setSDKListener(TKGU8SDKListener())
        U8BX.getInstance().setEcpmListener(TKGECPMListenerJava())
        U8RemoteConfig.getInstance().setU8RemoteConfigListener(U8RemoteConfigListener())
        U8BX.getInstance().setInitListener(RegisterCallbackInitListener())
    }

    /**
     * 加载广告, 未同意时每5秒重试
     */
    fun loadAds() {
        // Once consent is given, this starts all four loads in one pass. Interstitial and native
        // loading each apply their own purchase and switch checks, while reward and splash loading
        // are requested without them.
        if (mIsAgree) {
            loadInterstitialAD()
            loadRewardAD()
            loadNative()
            U8BX.getInstance().loadSplash()
        } else {
            // The retry goes through a posted Runnable rather than direct recursion, so the stack
            // does not grow. Polling continues every 5000 ms for as long as mIsAgree stays false.
            U8SDK.getInstance().runOnMainThreadDelayed(Runnable { loadAds() }, 5000)
        }
    }

    /**
     * 初始化广告SDK
     */
    fun initAdSDK() {
        U8BX.getInstance().init()
    }

    /**
     * 初始化
     * @param initCallback ITKGProxyCallback 接口
     */
    fun init(initCallback: ITKGProxyCallback) {
        if (mInitState) {
            Log.d("$TAG", "init()-->mInitState :$mInitState")
            return
        }
        // The flag is raised before the steps below run, so re-entrant or repeated calls cannot
        // run the initialisation twice.
        mInitState = true
        Log.d("$TAG", "init()-->$initCallback")
        // The OAID is only requested when the MSA helper class is present in the app, so builds
        // without that library skip the call instead of failing on a missing class.
        if (Reflector.hasClass("com.bun.miitmdid.core.MdidSdkHelper")) {
            DeviceUtil.getOaid()
        }
        // The callback has to be stored before onInitSuccess further down, because that call reads
        // it back through the manager's getter.
        TKGCallbackManager.getInstance().setMTKGProxyCallback(initCallback)
        TKGAnalytics.startTimeTask()
        LoadAd.loadVideoAdShowTimes()
        // 初始化分析事件工具
        TKGAnalytics.initAnalytics()
        TKGAnalytics.setInitOnTime(TKGAnalytics.TIME_OPEN_GAME)
        // Reports a next-day login event only when U8SDK flags the current launch as a login on
        // the following day. This happens after analytics has been initialised.
        if (U8SDK.getInstance().isMorrowLogin) {
            onEvent("next_day_login")
        }
        // Success is reported synchronously at this point, before login, remote rules and popup
        // configs are set up. The game's handler therefore runs before those steps.
        TKGCallbackManager.getInstance().getMTKGProxyCallback()?.onInitSuccess()
        U8User.getInstance().login()
        U8BX.getInstance().setEcpmListener(TKGECPMListenerJava())
        U8RemoteConfig.getInstance().setU8RemoteConfigListener(U8RemoteConfigListener())
        // Remote interstitial rules are requested here. showInter later counts attempts against
        // them through InterAdRules.upTotalTimes.
        InterAdRules.getRemoteData()
        /** 初始化自己实现的常用弹窗库 */
        NormalPopLibUtil.saveFirstInstallTime()
        NormalFBConfig.get().init()
        NormalFBConfig.get().start()
        PopBeforeADConfig.get().loadConfig()
        PopAutoConfig.get().loadConfig()
        PopUnlockConfig.get().loadConfig()
        Log.d("TKG_DEBUG_LOG", "Invoke SDK init() success")
    }

    fun setTkgCallback(tkgcallback: TKGCalllback) {
        TKGCallbackManager.getInstance().setMTKGCalllback(tkgcallback)
        // Each call schedules another test callback with code 900001 for 10000 ms later. Calling
        // this twice therefore delivers the test code twice.
        UIThread.runOnUiThreadDelayed({ TKGCallbackManager.getInstance().callbackTKG(900001, "测试回调code(900001),设置TKGCalllback,10s后收到此值,说明已正确设置回调") }, 10000)
    }

    /**
     * Stores the callback first, so that whichever path delivers the user-source result can read
     * it from the manager.
     */
    fun getUserSource(callback: UserSourceCallback) {
        TKGCallbackManager.getInstance().setMUserSourceCallback(callback)
        Log.d("$TAG", "getUserSource(callback: UserSourceCallback)已设置 $callback")
        // When the key isUserOrganic exists, the cached answer is returned at once. Otherwise the
        // callback only fires later, when something else delivers the result.
        if (MMKV.defaultMMKV().containsKey("isUserOrganic")) {
            val isUserOrganic = MMKV.defaultMMKV().getBoolean("isUserOrganic", true)
            val userSource = MMKV.defaultMMKV().getString("UserSource", "")
            Log.d("$TAG", "已获取到用户来源数据,直接返回,结果:$isUserOrganic")
            // The string template turns the platform-typed value from MMKV into a non-null Kotlin
            // String.
            TKGCallbackManager.getInstance().getMUserSourceCallback()?.onResult(isUserOrganic, "$userSource")
        } else {
            Log.d("$TAG", "用户来源数据还未获取到,等待回调...")
        }
    }

    /**
     * 设置插屏广告回调接口
     * @param callback ITKGAdCallback  插屏广告回调接口
     */
    fun setInterstitalAdCallback(callback: ITKGAdCallback) {
        Log.d("$TAG", "setInterstitalAdCallback()-->$callback")
        // The show paths read callbacks from the manager only when a result happens. A callback
        // must therefore be set before the matching show call to receive onShow, onClosed or
        // onShowFail.
        TKGCallbackManager.getInstance().setMInterstitalAdCallback(callback)
    }

    /**
     * 设置激励广告回调接口
     * @param callback ITKGRewardADCallback  激励广告回调接口
     */
    fun setRewardAdCallback(callback: ITKGRewardADCallback) {
        Log.d("$TAG", "setRewardAdCallback()-->$callback")
        TKGCallbackManager.getInstance().setMRewardAdCallback(callback)
    }

    /**
     * 设置视频广告回调接口
     * @param callback ITKGAdCallback  视频广告回调接口
     */
    fun setVideoAdCallback(callback: ITKGAdCallback) {
        Log.d("$TAG", "setVideoAdCallback()-->$callback")
        TKGCallbackManager.getInstance().setMVideAdCallback(callback)
    }

    /**
     * 设置Banner广告回调接口
     * @param callback ITKGAdCallback  Banner广告回调接口
     */
    fun setBannerAdCallback(callback: ITKGAdCallback) {
        Log.d("$TAG", "setBannerAdCallback()-->$callback")
        TKGCallbackManager.getInstance().setMBannerAdCallback(callback)
    }

    /**
     * 设置原生广告回调接口
     * @param callback ITKGAdCallback  原生广告回调接口
     */
    fun setNativeAdCallback(callback: ITKGAdCallback) {
        Log.d("$TAG", "setNativeAdCallback()-->$callback")
        TKGCallbackManager.getInstance().setMNativeAdCallback(callback)
    }

    /**
     * 设置templateNative广告回调接口
     * @param callback ITKGAdCallback  templateNative广告回调接口
     */
    fun setTemplateNativeCallback(callback: ITKGAdCallback) {
        Log.d("$TAG", "setTemplateNativeCallback()-->$callback")
        TKGCallbackManager.getInstance().setMTemplateNativeAdCallback(callback)
    }

    /**
     * 设置setRenderNativeCallback广告回调接口
     * @param callback ITKGAdCallback  renderNative广告回调接口
     */
    fun setRenderNativeCallback(callback: ITKGAdCallback) {
        Log.d("$TAG", "setRenderNativeCallback()-->$callback")
        TKGCallbackManager.getInstance().setMRenderNativeAdCallback(callback)
    }

    /**
     * 加载插屏广告，请提前加载，方便广告展示时有更高的展示概率
     */
    fun loadInterstitialAD() {
        // When ads have been purchased away, nothing is loaded, so isInterstitialAdReady and
        // showInter will report not ready.
        if (U8BX.getInstance().isPurchasedRemoveAds) {
            return
        }
        Log.d("$TAG", "--->  loadInterstitialAD()")
        LoadAd.loadInterstitialAD()
    }

    /**
     * 反应插屏广告是否准备就绪
     */
    fun isInterstitialAdReady(): Boolean {
        if (U8BX.getInstance().isPurchasedRemoveAds) {
            return false
        }
        // Checking readiness has a side effect: when the ad is not ready, an interstitial load is
        // started. Polling this method therefore keeps loading.
        val isReady = U8BX.getInstance().isPopupAdReady
        Log.d("$TAG", "isInterstitialAdReady() return:$isReady")
        Log.d("TKG_DEBUG_LOG", "Invoke isInterstitialAdReady() return:$isReady")
        if (!isReady) {
            LoadAd.loadInterstitialAD()
        }
        return isReady
    }

    /**
     * 展示插屏广告
     */
    fun showInterstitialAd() {
        if (U8BX.getInstance().isPurchasedRemoveAds) {
            // Failure code 57 means the ads were purchased away. It is reported to the
            // interstitial callback, if one is set.
            TKGCallbackManager.getInstance().getMInterstitalAdCallback()?.onShowFail(57, "user is purchased remove ads,no ad")
            return
        }
        Log.d("$TAG", "showInterstitialAd()")
        // Delegates as a manual call, type 1, with an empty position. The purchase check is
        // repeated inside that overload.
        showInterstitialAd("", 1)
    }

    /***
     * @param position position 展示点
     * @param type
     *      手动调用 1,
     *      自动插屏 -101,
     */
    fun showInterstitialAd(position: String, type: Int) {
        if (U8BX.getInstance().isPurchasedRemoveAds) {
            TKGCallbackManager.getInstance().getMInterstitalAdCallback()?.onShowFail(57, "user is purchased remove ads,no ad")
            return
        }
        // Type -101 marks an automatic interstitial, which is not counted in the Iv_Position
        // event. Every other type, including 1, is reported with its position.
        if (type != -101) {
            onEvent("Iv_Position", mapOf(
                "AD" to position
            ))
        }
        UIThread.runOnUnityUiThread(Runnable {
            // PopBeforeADConfig chooses the branch. showAd runs the real interstitial through
            // showInter. showReward skips the ad and reports it as shown and then closed.
            PopBeforeADConfig.get().showAD(object : PopBeforeADConfig.ShowAdListener {
                override fun showAd() {
                    showInter(position, type)
                }

                override fun showReward() {
                    // This check uses the position string "auto", not the type. An automatic call
                    // with a different position would still send onShow and onClosed to the game.
                    if ("auto" == position) {
                        Log.d("$TAG", "自动插屏,不给游戏回调onShow()")
                        Log.d("$TAG", "自动插屏,不给游戏回调onClosed()")
                    } else {
                        TKGCallbackManager.getInstance().getMInterstitalAdCallback()?.onShow()
                        TKGCallbackManager.getInstance().getMInterstitalAdCallback()?.onClosed()
                    }
                }
            })
        })
    }

    /**
     * 加载激励广告，请提前加载，方便广告展示时有更高的展示概率
     */
    fun loadRewardAD() {
        // Unlike interstitial loading, this has no purchase check, so reward ads stay loadable
        // after ads have been purchased away.
        Log.d("$TAG", "loadRewardAD()")
        Log.d("TKG_DEBUG_LOG", "loadRewardAD()")
        LoadAd.loadRewardAD()
    }

    /**
     * 是否有装载好的激励广告
     */
    fun isRewardAdReady(): Boolean {
        // Like the interstitial check, this starts a reward load when the ad is not ready. That
        // includes every call made from showRewardAdImpl.
        val isReady = U8BX.getInstance().isRewardVideoReady
        Log.d("$TAG", "isRewardAdReady() return:$isReady")
        Log.d("TKG_DEBUG_LOG", "Invoke isRewardAdReady() return:$isReady")
        if (!isReady) {
            LoadAd.loadRewardAD()
        }
        return isReady
    }

    /**
     * 展示激励广告
     * @param msg String    广告展示点
     * @param item Int      奖励项
     */
    fun showRewardAd(msg: String, item: Int = -1) {
        // The click event is sent before PopBeforeADConfig decides, so it is counted even when no
        // ad ends up being shown.
        UIThread.runOnUnityUiThread(Runnable {
            onEvent("Rv_Button_Click", mapOf(
                "AD" to msg
            ))
            PopBeforeADConfig.get().showAD(object : PopBeforeADConfig.ShowAdListener {
                override fun showAd() {
                    Log.d("$TAG", "showRewardAd() 调用展示激励视频")
                    showRewardAdImpl(msg, item)
                }

                // On the skip path the game receives onShow, onReward with the success flag set to
                // true, and onClosed, in that order, with no ad played.
                override fun showReward() {
                    Log.d("$TAG", "showRewardAd() 满足广告播放前副包奖励机制,跳过本次广告")
                    TKGCallbackManager.getInstance().getMRewardAdCallback()?.onShow()
                    TKGCallbackManager.getInstance().getMRewardAdCallback()?.onReward(msg, item, true)
                    TKGCallbackManager.getInstance().getMRewardAdCallback()?.onClosed()
                }
            })
        })
    }

    /**
     * 展示激励广告
     * @param msg String    广告展示点
     * @param item Int      奖励项
     */
    private fun showRewardAdImpl(msg: String, item: Int = -1) {
        Log.d("$TAG", "showRewardAd()-->msg:$msg item:$item")
        Log.d("TKG_DEBUG_LOG", "Invoke showRewardAd()-->msg:$msg item:$item")
        // The position is recorded before the readiness check, so LoadAdEx holds the latest
        // requested position even when showing fails.
        LoadAdEx.mShowRewardAdPosition = msg
        // When the ad is not ready, a load is requested twice: once inside isRewardAdReady and
        // once more through TKGProxyJava below.
        if (!isRewardAdReady()) {
            TKGCallbackManager.getInstance().getMRewardAdCallback()?.onShowFail(58, "激励视频广告没有准备好")

            Log.d("$TAG", "showRewardAdImpl() 调用展示激励视频时发现广告没有准备好,弹出提示框")
            Log.d("TKG_DEBUG_LOG", "Reward AD not ready,callback onShowFail()")
            // The message is looked up by resource name through ResourceHelper. It is then shown
            // with an empty description through dialogTips.
            val string = ResourceHelper.getString(U8SDK.getInstance().context, "R.string.tkg_reward_load_fail")
            dialogTips(string, "")
            Log.d("$TAG", "showRewardAdImpl() 调用展示激励视频时发现广告没有准备好,自动load")
            TKGProxyJava.getInstance().loadRewardAD()
        } else {
            Log.d("$TAG", "showRewardAdImpl() 激励视频已准备好,展示激励视频")
            Log.d("TKG_DEBUG_LOG", "Reward AD is ready,show AD")
            U8BX.getInstance().showRewardVideoAd(msg, item)
        }
    }

    /**
     * 展示激励广告
     * @param msg String    广告展示点
     * @param item Int      奖励项
     */
    fun showRewardAd(msg: String, item: Int, map: MutableMap<String, String>) {
        // This overload differs from the two-argument one: readiness is checked before
        // PopBeforeADConfig is consulted, so the skip-to-reward path is only offered when a real
        // ad is ready.
        UIThread.runOnUnityUiThread(Runnable {
            Log.d("$TAG", "showRewardAd()-->msg:$msg item:$item map: ${printMap(map)}")
            Log.d("TKG_DEBUG_LOG", "Invoke showRewardAd()-->msg:$msg item:$item map: ${printMap(map)}")
            // The caller's map is modified in place, and any AD entry already in it is kept. For
            // example, with msg "shop" and a map containing AD=level3, the event reports
            // AD=level3.
            if (!map.containsKey("AD")) {
                map.put("AD", msg)
            }
            // A read-only copy goes to analytics, so later changes to the caller's map do not
            // reach the event.
            onEvent("Rv_Button_Click", map.toMap())
            // This check already starts a load when the ad is not ready, and TKGProxyJava requests
            // another load below.
            if (!isRewardAdReady()) {
                Log.d("TKG_DEBUG_LOG", "Reward AD not ready,callback onShowFail()")

                TKGCallbackManager.getInstance().getMRewardAdCallback()?.onShowFail(58, "激励视频广告没有准备好")

                val string = ResourceHelper.getString(U8SDK.getInstance().context, "R.string.tkg_reward_load_fail")
                dialogTips(string, "")
                TKGProxyJava.getInstance().loadRewardAD()
            } else {
                PopBeforeADConfig.get().showAD(object : PopBeforeADConfig.ShowAdListener {
                    override fun showAd() {
                        showRewardAdImpl(msg, item)
                    }

                    override fun showReward() {
                        TKGCallbackManager.getInstance().getMRewardAdCallback()?.onShow()
                        TKGCallbackManager.getInstance().getMRewardAdCallback()?.onReward(msg, item, true)
                        TKGCallbackManager.getInstance().getMRewardAdCallback()?.onClosed()
                    }
                })
            }
        })
    }

    /**
     * 加载视频广告，请提前加载，方便广告展示时有更高的展示概率
     */
    suspend fun loadVideoAD() {
        // This is a suspend function only because LoadAdEx.loadVideoAD is called from it, so it
        // can be called only from a coroutine.
        if (U8BX.getInstance().isPurchasedRemoveAds) {
            return
        }
        Log.d("$TAG", "loadVideoAD()")
        Log.d("TKG_DEBUG_LOG", "loadVideoAD()")
        LoadAdEx.loadVideoAD()
    }

    /**
     * 是否有装载好的视频广告
     */
    fun isVideoAdReady(): Boolean {
        // Unlike the interstitial and reward checks, a negative answer here does not start a load.
        if (U8BX.getInstance().isPurchasedRemoveAds) {
            return false
        }
        Log.d("$TAG", "isVideoAdReady() return:${U8BX.getInstance().isVideoAdReady}")
        Log.d("TKG_DEBUG_LOG", "Invoke isVideoAdReady() return:${U8BX.getInstance().isVideoAdReady}")
        return U8BX.getInstance().isVideoAdReady
    }

    /**
     * 展示视频广告
     * @param key   展示点
     * @param item  奖励项
     */
    fun showVideoAd(key: String, item: Int) {
        if (U8BX.getInstance().isPurchasedRemoveAds) {
            return
        }
        // The key and item are only logged. U8BX.showVideoAd receives no arguments, and the
        // purchase check above returns without any callback.
        UIThread.runOnUnityUiThread(Runnable {
            Log.d("$TAG", "showVideoAd()-->key:$key item:$item")
            Log.d("TKG_DEBUG_LOG", "Invoke showVideoAd()-->key:$key item:$item")
            U8BX.getInstance().showVideoAd()
        })
    }

    /**
     * banner开关
     */
    fun isBannerOpen(): Boolean {
        // Banner_Open wins when it is set. Otherwise bannerstatus supplies the default, and if
        // bannerstatus is missing as well the default is "1". For example, with bannerstatus "0"
        // and no Banner_Open, the result is false. With neither set, it is true.
        val bannerStatus = U8RemoteConfig.getInstance().getString("bannerstatus", "-1")
        val defVal = if ("-1" == bannerStatus) {
            "1"
        } else {
            bannerStatus
        }
        // Only the exact string "1" counts as open. Values such as "true" or "01" close the
        // banner.
        val value = U8RemoteConfig.getInstance().getString("Banner_Open", defVal)
        return "1" == value
    }

    /**
     * 展示Banner广告
     * @param  pos 1顶部弹出，其他底部弹出
     */
    fun showBannerAd(pos: Int) {
        if (U8BX.getInstance().isPurchasedRemoveAds) {
            return
        }
        if (!isBannerOpen()) {
            return
        }
        UIThread.runOnUnityUiThread(Runnable {
            Log.d("$TAG", "showBannerAd()-->pos:$pos ")
            // posStr is used only for the log. U8BX receives the raw pos, so any value other than
            // 1 is logged as bottom.
            val posStr = if (pos == 1) {
                "top"
            } else {
                "bottom"
            }
            Log.d("TKG_DEBUG_LOG", "Invoke showBannerAd()-->banner position is $posStr")
            // A new BannerAdLisener is created for each show request.
            U8BX.getInstance().showBannerAd(pos, BannerAdLisener())
        })
    }

    /**
     * 隐藏banner广告
     */
    fun hideBannerAd() {
        // Exceptions raised while posting the Runnable are swallowed without logging.
        try {
            UIThread.runOnUnityUiThread(Runnable {
                Log.d("$TAG", "hideBannerAd()-->")
                Log.d("TKG_DEBUG_LOG", "Invoke hideBannerAd()")
                U8BX.getInstance().closeBannerAd()
            })
        } catch (e: Exception) {
        }
    }

    /**
     * 原生广告类型刷新
     */
    private fun checkNativeTypeConfig() {
        // The decision is made once: when isNativeTypeDecided is true, neither remote config nor
        // SDK params are read again.
        if (isNativeTypeDecided) {
            return
        }
        // Any remote value other than -1 is taken as it is and ends the decision, even a value
        // outside 0 and 1.
        val config = U8RemoteConfig.getInstance().getInt("Native_Type", -1)
        if (config != -1) {
            mNativeType = config
            isNativeTypeDecided = true
        } else {
            // When neither ID is set, the type stays undecided, mNativeType keeps its current
            // value, and the next native call checks again.
            val templateNativeId = U8SDK.getInstance().sdkParams.getString("ad_templete_natvie_id")
            val renderNativeId = U8SDK.getInstance().sdkParams.getString("ad_render_native_id")
            if (!TextUtils.isEmpty(templateNativeId)) {
                mNativeType = NATIVE_TYPE_TEMPLATE
                isNativeTypeDecided = true
            }
            // The render ID is checked last, so when both IDs are present the render type wins.
            if (!TextUtils.isEmpty(renderNativeId)) {
                mNativeType = NATIVE_TYPE_RENDER
                isNativeTypeDecided = true
            }
        }
    }

    /**
     * 设置原生广告类型
     * @param nativeType int :0 模板原生广告，1 自渲染原生广告
     */
    fun setNativeAdType(nativeType: Int) {
        // This does not mark the type as decided. If no decision has been reached yet, the next
        // checkNativeTypeConfig may overwrite the value set here.
        mNativeType = nativeType
        Log.d("TKG_DEBUG_LOG", "Invoke setNativeAdType(),native AD type is $nativeType")
    }

    /**
     * 原生广告开关
     */
    fun isNativeOpen(): Boolean {
        // Same two-level lookup as isBannerOpen: Native_Open overrides nativestatus, and with
        // neither set the result is "1", meaning open.
        val nativeStatus = U8RemoteConfig.getInstance().getString("nativestatus", "-1")
        val defVal = if ("-1" == nativeStatus) {
            "1"
        } else {
            nativeStatus
        }
        val value = U8RemoteConfig.getInstance().getString("Native_Open", defVal)
        return "1" == value
    }

    /**
     * 加载原生广告
     */
    fun loadNative() {
        if (U8BX.getInstance().isPurchasedRemoveAds) {
            return
        }
        if (!isNativeOpen()) {
            return
        }
        // The type is settled before dispatching, so remote config or SDK params take effect on
        // the first load.
        checkNativeTypeConfig()
        if (mNativeType == NATIVE_TYPE_TEMPLATE) {
            loadTemplateNative()
        } else {
            loadRenderNative()
        }
        Log.d("TKG_DEBUG_LOG", "Invoke loadNative(),native AD type is $mNativeType")
    }

    /**
     * 展示原生广告
     * @param   showPoint 广告展示点
     * @param   x: x 坐标
     *          y: y 坐标
     *          width: 控件宽
     *          height: 控件高
     */
    fun showNative(showPoint: String, x: Int, y: Int, width: Int, height: Int) {
        if (U8BX.getInstance().isPurchasedRemoveAds) {
            return
        }
        if (!isNativeOpen()) {
            return
        }
        checkNativeTypeConfig()
        // isNativeReady repeats the purchase and switch checks and then asks U8BX for the ad of
        // the current type.
        if (!isNativeReady()) {
            Log.d("原生广告还没有准备好,loading...")
            Log.d("TKG_DEBUG_LOG", "The native AD is not ready,callback onShowFail()")
            loadNative()
            // Failure code 56 goes to the generic native callback, not to the template or render
            // callback, whichever type is active.
            TKGCallbackManager.getInstance().getMNativeAdCallback()?.onShowFail(56, "展示失败,模板广告还没有准备好")
            return
        }
        // The Native_Show event is sent only when showPoint is non-empty. The ad itself is shown
        // either way.
        if (!TextUtils.isEmpty(showPoint)) {
            val map = HashMap<String, String>()
            map["AD"] = showPoint
            map["Native_Type"] = "$mNativeType"
            if (mNativeType == NATIVE_TYPE_RENDER) {
                // Manual_Type is only attached for render ads, and it defaults to 1 when remote
                // config lacks it.
                val imgType = U8RemoteConfig.getInstance().getInt("Manual_Type", 1)
                map["Manual_Type"] = "$imgType"
            }
            onEvent("Native_Show", map)
        } else {
            Log.d("原生广告触发点为空,不上报事件")
            Log.d("TKG_DEBUG_LOG", "The native AD show point empty")
        }
        // Resolves to the private four-argument overload, which checks the purchase state and
        // switch again before dispatching by type.
        showNative(x, y, width, height)
    }

    /**
     * 隐藏原生广告
     */
    fun hideNative() {
        try {
            // Hiding does not check the purchase state or the native switch, so an ad already on
            // screen can still be removed after either changes. Any exception is swallowed.
            checkNativeTypeConfig()
            if (mNativeType == NATIVE_TYPE_TEMPLATE) {
                hideTemplateNative()
            } else {
                hideRenderNative()
            }
            Log.d("TKG_DEBUG_LOG", "Invoke hideNative(),native ad type is $mNativeType")
        } catch (e: Exception) {

        }
    }

    /**
     * 原生广告是否准备好
     */
    fun isNativeReady(): Boolean {
        if (U8BX.getInstance().isPurchasedRemoveAds) {
            return false
        }
        if (!isNativeOpen()) {
            return false
        }
        checkNativeTypeConfig()
        // The type is read after checkNativeTypeConfig, so readiness is asked of the same native
        // type that load and show would use.
        val isReady: Boolean = if (mNativeType == NATIVE_TYPE_TEMPLATE) {
            isNativeTemplateADReady()
        } else {
            isNativeRenderADReady()
        }
        Log.d("TKG_DEBUG_LOG", "Invoke isNativeReady(),native ad type is $mNativeType ,return $isReady")
        return isReady
    }

    /**
     * 展示原生广告
     * @param   x: x 坐标
     *          y: y 坐标
     *          width: 控件宽
     *          height: 控件高
     */
    private fun showNative(x: Int, y: Int, width: Int, height: Int) {
        // Callers in this object have already checked the type, but this overload only checks the
        // purchase state and switch, and uses mNativeType as it is.
        if (U8BX.getInstance().isPurchasedRemoveAds) {
            return
        }
        if (!isNativeOpen()) {
            return
        }
        Log.d("$TAG", "showNative(),native ad type is $mNativeType ,params: \nx:$x\n y:$y\n width:$width\n height:$height\n ")
        Log.d("TKG_DEBUG_LOG", "Invoke showNative(),native ad type is $mNativeType ,params: \nx:$x\n y:$y\n width:$width\n height:$height\n ")
        if (mNativeType == NATIVE_TYPE_TEMPLATE) {
            showTemplateNative(x, y, width, height)
        } else {
            showRenderNative(x, y, width, height)
        }
    }

    /**
     * 加载模板原生广告
     */
    fun loadTemplateNative() {
        if (U8BX.getInstance().isPurchasedRemoveAds) {
            return
        }
        if (!isNativeOpen()) {
            return
        }
        Log.d("$TAG", "loadTemplateNative()")
        Log.d("TKG_DEBUG_LOG", "Invoke loadTemplateNative()")
        LoadAd.loadTemplateNative()
    }

    /**
     * 展示模板原生广告
     * @param   x: x 坐标
     *          y: y 坐标
     *          width: 控件宽
     *          height: 控件高
     */
    fun showTemplateNative(x: Int, y: Int, width: Int, height: Int) {
        if (U8BX.getInstance().isPurchasedRemoveAds) {
            return
        }
        if (!isNativeOpen()) {
            return
        }
        Log.d("$TAG", "showTemplateNative(),params: \nx:$x\n y:$y\n width:$width\n height:$height\n ")
        Log.d("TKG_DEBUG_LOG", "Invoke showTemplateNative(),params: \nx:$x\n y:$y\n width:$width\n height:$height\n ")
        // Native show and hide run through UIThread.runOnUiThread, while the other show paths use
        // runOnUnityUiThread.
        UIThread.runOnUiThread(Runnable { LoadAd.showTemplateNative(x, y, width, height) })
    }

    /**
     * 隐藏模板原生广告
     */
    fun hideTemplateNative() {
        Log.d("$TAG", "hideTemplateNative()")
        Log.d("TKG_DEBUG_LOG", "Invoke hideTemplateNative()")
        UIThread.runOnUiThread(Runnable { LoadAd.hideTemplateNative() })
    }

    /**
     * 模板原生广告是否准备好
     */
    fun isNativeTemplateADReady(): Boolean {
        if (U8BX.getInstance().isPurchasedRemoveAds) {
            return false
        }
        if (!isNativeOpen()) {
            return false
        }
        // Both native readiness checks return false before asking U8BX when ads were purchased
        // away or native ads are switched off.
        val isReady = U8BX.getInstance().isNativeTemplateADReady
        Log.d("TKG_DEBUG_LOG", "Invoke isNativeTemplateADReady(),return $isReady")
        return isReady
    }

    /**
     * 加载自渲染原生广告
     */
    fun loadRenderNative() {
        if (U8BX.getInstance().isPurchasedRemoveAds) {
            return
        }
        if (!isNativeOpen()) {
            return
        }
        Log.d("$TAG", "loadRenderNative()")
        Log.d("TKG_DEBUG_LOG", "loadRenderNative()")
        LoadAd.loadRenderNative()
    }

    /**
     * 展示自渲染原生广告
     * @param   x: x 坐标
     *          y: y 坐标
     *          width: 控件宽
     *          height: 控件高
     */
    fun showRenderNative(x: Int, y: Int, width: Int, height: Int) {
        if (U8BX.getInstance().isPurchasedRemoveAds) {
            return
        }
        if (!isNativeOpen()) {
            return
        }
        Log.d("$TAG", "showRenderNative(),params: \nx:$x\n y:$y\n width:$width\n height:$height\n ")
        Log.d("TKG_DEBUG_LOG", "Invoke showRenderNative(),params: \nx:$x\n y:$y\n width:$width\n height:$height\n ")
        UIThread.runOnUiThread(Runnable { LoadAd.showRenderNative(x, y, width, height) })
    }

    /**
     * 隐藏自渲染原生广告
     */
    fun hideRenderNative() {
        Log.d("$TAG", "hideRenderNative()")
        Log.d("TKG_DEBUG_LOG", "Invoke hideRenderNative()")
        UIThread.runOnUiThread(Runnable { LoadAd.hideRenderNative() })
    }

    /**
     * 自渲染原生广告是否准备好
     */
    fun isNativeRenderADReady(): Boolean {
        if (U8BX.getInstance().isPurchasedRemoveAds) {
            return false
        }
        if (!isNativeOpen()) {
            return false
        }
        val isReady = U8BX.getInstance().isNativeRenderADReady
        Log.d("TKG_DEBUG_LOG", "Invoke isNativeRenderADReady(),return $isReady")
        return isReady
    }

    /**
     * 事件分析
     * @param eventId 事件ID
     */
    fun onEvent(eventId: String) {
        Log.d("$TAG", "onEvent() --> eventId:$eventId")
        Log.d("TKG_DEBUG_LOG", "Invoke onEvent() --> eventId:$eventId")
        // Each onEvent overload logs and then forwards to the matching TKGAnalytics.onEvent. The
        // only changes to the data are the maps built below.
        TKGAnalytics.onEvent(eventId)
    }

    /**
     * 事件分析
     * @param eventId 事件ID
     * @param value 事件的值, 一般是key, integer value
     */
    fun onEvent(eventId: String, value: String) {
        Log.d("$TAG", "onEvent() --> eventId:$eventId value:$value")
        Log.d("TKG_DEBUG_LOG", "onEvent() --> eventId:$eventId value:$value")
        TKGAnalytics.onEvent(eventId, value)
    }

    /**
     * 事件分析
     * @param eventId 事件ID
     * @param key 事件的连带的key
     * @param value 事件的值, 一般是key, integer value
     */
    fun onEvent(eventId: String, key: String, value: String) {
        Log.d("$TAG", "onEvent() --> eventId:$eventId value:$value")
        Log.d("TKG_DEBUG_LOG", "onEvent() --> eventId:$eventId value:$value")
        // Wraps the single key and value in a one-entry map.
        val map = mapOf(key to value)
        TKGAnalytics.onEvent(eventId, map)
    }

    /**
     * GA事件分析
     * @param eventId 事件ID
     * @param key1 事件的值, 一般是key, 其他简洁过的字短
     * @param value1 事件的值, key1对应的value
     * @param key2 事件的值, 一般是key, 其他简洁过的字短
     * @param value2 事件的值, key2对应的value
     */
    fun onEvent(eventId: String?, key1: String, value1: String, key2: String, value2: String) {
        Log.d("$TAG", "onEvent() --> eventId:$eventId key1:$key1 value1:$value1 key2:$key2 value2:$value2")
        Log.d("TKG_DEBUG_LOG", "onEvent() --> eventId:$eventId key1:$key1 value1:$value1 key2:$key2 value2:$value2")
        // Kotlin's mapOf keeps the later value for a duplicate key. For example, key1 = key2 =
        // "lv" with values "1" and "2" sends only lv=2.
        val map = mapOf(key1 to value1, key2 to value2)
        TKGAnalytics.onEvent(eventId, map)
    }

    /**
     * 事件分析
     * @param eventId 事件ID
     * @param map 事件的值的map
     */
    fun onEvent(eventId: String?, map: Map<String, String>?) {
        // A null map is logged as null without calling printMap, and is passed to analytics
        // unchanged.
        Log.d("$TAG", "onEvent() --> eventId:$eventId map:${map?.let { printMap(it) }}")
        Log.d("TKG_DEBUG_LOG", "onEvent() --> eventId:$eventId map:${map?.let { printMap(it) }}")
        TKGAnalytics.onEvent(eventId, map)
    }

    /**
     * 通关事件：level start
     */
    fun levelStart(level: String) {
        Log.d("$TAG", "levelStart() --> level:$level")
        Log.d("TKG_DEBUG_LOG", "levelStart() --> level:$level")
        LevelEvent.levelStart(level)
    }

    /**
     * 通关事件：level end
     *
     * @param success  是否通关
     */
    fun levelEnd(level: String, success: Boolean) {
        Log.d("$TAG", "levelStart() --> level: $level success: $success")
        Log.d("TKG_DEBUG_LOG", "Invoke levelStart() --> level: $level result: $success")
        LevelEvent.levelEnd(level, success)
        // The pass-level upload runs after LevelEvent has recorded the result. The Int overload
        // below follows the same order.
        TKGAnalytics.upPassLevelEvent()
    }

    /**
     * 通关事件：level end
     *
     * @param result 0 loss ,1 win
     */
    fun levelEnd(level: String, result: Int) {
        Log.d("$TAG", "levelStart() --> level: $level result: $result")
        // Takes result as an Int, 0 for a loss and 1 for a win, and passes it to LevelEvent
        // unchanged.
        LevelEvent.levelEnd(level, result)
        TKGAnalytics.upPassLevelEvent()
    }

    /**
     * 震动
     * @param l 长度,makesure震动权限处于开启
     */
    fun shake(l: Long) {
        // Nothing happens when the device reports no vibrator.
        Log.d("$TAG", "shake() --> long:$l")
        if (VibratorUtil.getHasVibrator()) {
            // The pattern is zero delay and then l ms of vibration, with repeat -1 meaning no
            // loop. For example, shake(200) vibrates once for 200 ms.
            VibratorUtil.vibrate(-1, longArrayOf(0, l))
        }
    }

    /**
     * 震动
     * @param pattern 震动模式,makesure震动权限处于开启
     *                      0-开始震动的时间 1-开始暂停的时间
     *                      2-开始震动的时间 3-开始暂停的时间 ...
     * @param repeat 默认-1;  0-第一个数开始循环震动
     *                          1-第二个数开始循环震动
     *                          -1-不循环震动
     */
    fun shake(repeat: Int = -1, vararg pattern: Long) {
        Log.d("$TAG", "shake() --> repeat: $repeat  pattern: $pattern")
        // Because repeat comes before the vararg, Kotlin callers must name the pattern argument to
        // keep the default repeat. For example, shake(pattern = longArrayOf(0, 100)) keeps repeat
        // at -1.
        if (VibratorUtil.getHasVibrator()) {
            VibratorUtil.vibrateArray(pattern, repeat)
        }
    }

    /**
     * 取消震动
     */
    fun cancelShake() {
        Log.d("$TAG", "cancelShake()")
        VibratorUtil.cancel()
    }

    /**
     * 获取Int型的配置信息,通过在线参数配置
     * @param key String       调取的key值
     * @param defVal Int       默认值
     */
    fun getConfigInt(key: String, defVal: Int): Int {
        // The three getters return remote config values with the caller's default and log each
        // lookup, without caching.
        val value = U8RemoteConfig.getInstance().getInt(key, defVal)
        Log.d("$TAG", "getConfigInt()-->key:$key defVal:$defVal  返回值:$value")
        return value
    }

    /**
     * 获取String型的配置信息,通过在线参数配置
     * @param key String       调取的key值
     * @param defVal String    默认值
     */
    fun getConfigString(key: String, defVal: String): String {
        val value = U8RemoteConfig.getInstance().getString(key, defVal)
        Log.d("$TAG", "getConfigString()-->key:$key defVal:$defVal  返回值:$value")
        return value
    }

    /**
     * 获取Bool型的配置信息,通过在线参数配置
     * @param key String       调取的key值
     * @param defVal Boolean   默认值
     */
    fun getConfigBool(key: String, defVal: Boolean): Boolean {
        val value = U8RemoteConfig.getInstance().getBool(key, defVal)
        Log.d("$TAG", "getConfigBool()-->key:$key defVal:$defVal  返回值:$value")
        return value
    }

    /**
     * Only logs on the Unity UI thread. No message is sent.
     */
    fun pushMsg() {
        UIThread.runOnUnityUiThread(Runnable {
            Log.d("$TAG", "pushMsg()")
        })
    }

    fun toast(msg: String) {
        UIThread.runOnUnityUiThread(Runnable {
            Log.d("$TAG", "toast()-->msg: $msg")
            ToastUtil.show(msg)
        })
    }

    /**
     * Shows the tips dialog with an empty description. Every dialogTips overload posts to the
     * Unity UI thread.
     */
    fun dialogTips(content: String) {
        UIThread.runOnUnityUiThread(Runnable {
            Log.d("$TAG", "dialogTips()-->content: $content ")
            DialogUtils.showTipsDialog(content, "")
        })
    }

    /**
     * Passes timeMill on to DialogUtils with an empty description.
     */
    fun dialogTips(content: String, timeMill: Long) {
        UIThread.runOnUnityUiThread(Runnable {
            Log.d("$TAG", "dialogTips()-->content: $content timeMill: $timeMill")
            DialogUtils.showTipsDialog(content, "", timeMill)
        })
    }

    fun dialogTips(content: String, desc: String) {
        UIThread.runOnUnityUiThread(Runnable {
            Log.d("$TAG", "dialogTips()-->content: $content desc: $desc")
            Log.d("TKG_DEBUG_LOG", "Invoke dialogTips()-->content: $content desc: $desc")
            DialogUtils.showTipsDialog(content, desc)
        })
    }

    /**
     * Unlike the other overloads, this one logs on the calling thread before posting the dialog.
     */
    fun dialogTips(content: String, desc: String, timeMill: Long) {
        Log.d("$TAG", "dialogTips()-->content: $content desc: $desc timeMill: $timeMill")
        Log.d("TKG_DEBUG_LOG", "Invoke dialogTips()-->content: $content desc: $desc  dismiss timeMill: $timeMill")
        UIThread.runOnUnityUiThread(Runnable { DialogUtils.showTipsDialog(content, desc, timeMill) })
    }

    /**
     * moreGames and review only log.
     */
    fun moreGames() {
        Log.d("$TAG", "moreGames() 未实现")
    }

    fun review() {
        Log.d("$TAG", "review() 未实现")
    }

    fun openPrivacyDialog() {
        Log.d("$TAG", "openPrivacyDialog()")
        Log.d("TKG_DEBUG_LOG", "Invoke openPrivacyDialog()")
        UIThread.runOnUnityUiThread({
            DialogUtils.showPrivacyDialog()
        })
    }

    fun openPrivacy() {
        // The remote URL only serves as the fallback. A non-empty TkA_Url_Privacy in the SDK
        // params takes precedence. openAgreement uses the same order.
        val url = U8RemoteConfig.getInstance().getString("URL_PRIVACY")
        // When neither source has a value, whatever getString returns is passed to openWebUrl as
        // it is.
        val url2 = U8SDK.getInstance().sdkParams.getString("TkA_Url_Privacy", url)
        Log.d("$TAG", "openPrivacy()   url2: $url2")
        Log.d("TKG_DEBUG_LOG", "Invoke openAgreement(),the privacy url is: $url2")
        openWebUrl(url2)
    }

    fun openAgreement() {
        val url = U8RemoteConfig.getInstance().getString("URL_AGREEMENT")
        val url2 = U8SDK.getInstance().sdkParams.getString("TkA_Url_Agreement", url)
        Log.d("$TAG", "openAgreement()   url2: $url2")
        Log.d("TKG_DEBUG_LOG", "Invoke openAgreement(),the agreement url is: $url2")
        openWebUrl(url2)
    }

    fun openWebUrl(url: String) {
        Log.d("$TAG", "openWebUrl() --> url: $url")
        Log.d("TKG_DEBUG_LOG", "Invoke openWebUrl() --> the url is: $url")
        UIThread.runOnUnityUiThread({
            // Opens the URL in an in-app webview on top of whichever activity
            // U8ActivityStackManager reports as current when the Runnable runs.
            DialogUtils.showWebview(U8ActivityStackManager.getAppManager().currentActivity(), url)
        })
    }

    fun openUrlBrowser(url: String) {
        Log.d("$TAG", "openUrlBrowser() --> url: $url")
        Log.d("TKG_DEBUG_LOG", "Invoke openUrlBrowser() --> url: $url")
        UIThread.runOnUnityUiThread({
            // The try is inside the Runnable, so failures are caught and logged. These include a
            // URL that no app can open and a missing current activity.
            try {
                //指定网址
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                U8ActivityStackManager.getAppManager().currentActivity().startActivity(intent);
            } catch (e: Exception) {
                Log.d("$TAG", "openUrlBrowser() --> url: $e")
                Log.d("TKG_DEBUG_LOG", "Invoke openUrlBrowser() ERROR--> error msg: $e")
            }
        });
    }

    /**
     * Writes one "key --> value" line per entry, and null values appear as null. An empty map
     * gives an empty string.
     */
    private fun printMap(map: Map<String, Any?>): String {
        val sb = StringBuilder()
        for (entry in map) {
            sb.append(entry.key)
            sb.append(" --> ")
            sb.append(entry.value)
            sb.append("\n")
        }
        return sb.toString()
    }

    private fun showInter(position: String, type: Int) {
        Log.d("$TAG", "showInterstitialAd()-->$position  type: $type")
        Log.d("TKG_DEBUG_LOG", "showInterstitialAd()-->$position  type: $type")
        // Every attempt is counted before readiness is known, including attempts that end in
        // onShowFail.
        InterAdRules.upTotalTimes()
        // A negative answer here has already started one LoadAd load. The not-ready branch below
        // requests another through TKGProxyJava.
        if (isInterstitialAdReady()) {
            // Even when an ad is ready, NormalInterstitialTask can veto it based on the type. For
            // example, an automatic call with -101 may be blocked while a manual call with 1 is
            // allowed.
            if (NormalInterstitialTask.canShow(type)) {
                LoadAdEx.mShowInterstitalAdPosition = position
                U8BX.getInstance().showPopupAd()
                Log.d("TKG_DEBUG_LOG", "InterstitialAD is Loaded,show ad")
            } else {
                // Failures for the "auto" position are never reported to the game. Other positions
                // get code 59 when rules block the ad, or code 58 when no ad is ready.
                if ("auto" == position) {
                    Log.d("$TAG", "自动插屏,不给游戏回调onShowFail()")
                } else {
                    Log.d("$TAG", "8插屏,游戏回调onShowFail() $position  ${LoadAdEx.mShowInterstitalAdPosition}")
                    TKGCallbackManager.getInstance().getMInterstitalAdCallback()?.onShowFail(59, "插屏广告已准备好,但是触发了不能展示广告的规则")
                }
            }
        } else {
            if ("auto" == position) {
                Log.d("$TAG", "自动插屏,不给游戏回调onShowFail()")
            } else {
                Log.d("TKG_DEBUG_LOG", "InterstitialAD not ready,callback onShowFail")
                Log.d("$TAG", "9插屏,游戏回调onShowFail() $position  ${LoadAdEx.mShowInterstitalAdPosition}")
                TKGCallbackManager.getInstance().getMInterstitalAdCallback()?.onShowFail(58, "插屏广告没有准备好")
            }
            // The reload runs on the not-ready path for every position, including "auto".
            Log.d("showInterstitialAd() 插屏广告没有准备好,自动加载")
            TKGProxyJava.getInstance().loadInterstitialAD()
        }
    }

    /**
     * The first non-empty value among channel, U8_ChannelName and UM_CHANNEL wins, and "default"
     * is the last fallback. For example, with only UM_CHANNEL missing and U8_ChannelName set to
     * "gp", the result is "gp".
     */
    fun getChannel(): String {
        var channel = U8SDK.getInstance().sdkParams.getString("channel", "")
        if (TextUtils.isEmpty(channel)) {
            channel = U8SDK.getInstance().sdkParams.getString("U8_ChannelName", "")
        }
        if (TextUtils.isEmpty(channel)) {
            channel = U8SDK.getInstance().sdkParams.getString("UM_CHANNEL", "default")
        }
        return channel
    }

    /**
     * 设置是否开启日志打印
     */
    fun setEnableLog(enableLog: Boolean) {
        Log.setEnableLog(enableLog)
    }

    /**
     * Only writes the flag under TKG_isPurchasedRemoveads in the default MMKV store. The ad checks
     * in this object read the purchase state from U8BX.
     */
    @Suppress("unused")
    fun purchasedRemoveAds() {
        Log.d("purchasedRemoveAds: 购买了去广告")
        MMKV.defaultMMKV().putBoolean("TKG_isPurchasedRemoveads", true)
    }

    /**
     * 设置指定标识的自定义信息用于识别SDK的版本信息
     */
    fun setUnitySDKVersion(name: String, version: String) {
        MMKV.defaultMMKV().putString("UNITY_SDK_NAME", name)
        MMKV.defaultMMKV().putString("UNITY_SDK_VERSION", version)
        // upInfo is called after both values have been written to MMKV.
        PluginsInfo.getInstance().upInfo()
    }
}
