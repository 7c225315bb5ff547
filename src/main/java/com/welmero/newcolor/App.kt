package com.welmero.newcolor

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.webkit.WebView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.fenlazo.BaseSdkStartup
import com.fenlazo.BaseStartup
import com.fenlazo.SdkApplication
import com.welmero.newcolor.provider.BootProvider
import com.rousetime.android_startup.StartupManager
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import com.tencent.mmkv.MMKV
import app.device.AppContext
import app.device.SingletonHolder
import app.device.StorageUtils
import app.debug.DebugConfig
import app.device.DisplayUtils
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import app.skin.DrawableProvider
import skin.SkinFactoryBase

class App : SdkApplication() {

    @Override
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        AppContext.application = this
        instance = this
        try {
            //只在Android P上需要webview多进程适配 (可选)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                var processAppName: String? = null
                for (info in activityManager.runningAppProcesses) {
                    if (info.pid == android.os.Process.myPid()) {
                        processAppName = info.processName
                        break
                    }
                }
                // On Android P and later, processes may not share one WebView data directory.
                // Every process except the main one, whose name equals the package name, gets a
                // suffix named after itself. This must run before any WebView is created in that
                // process.
                if (!this@App.packageName.equals(processAppName)) {
                    // 则需要设置不同的webView存储目录
                    WebView.setDataDirectorySuffix(processAppName!!)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }



    @Override
    override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/welmero/newcolor/App;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)
        // While BootProvider.created is false, the whole startup is skipped, including
        // super.onCreate().
        if (BootProvider.created == false) {
        } else {
            super.onCreate()

            DrawableProvider.getInstance()
            SkinFactoryBase.getInstance().context = applicationContext
            i4.e_2().b(this, "ovideo")
            i4.e_2().b(this, "color_lib")
            // MMKV loads its native libraries through the same loader used for ovideo and
            // color_lib just above.
            MMKV.initialize(this, StorageUtils.getStoragePath(this, "mmkv", false)) { libName ->
                i4.e_2().b(this, libName)
            }
            SingletonHolder.instance
            DebugConfig.enabled = false
            // await() blocks until both startups finish, so the observers and callbacks below are
            // registered only after them.
            StartupManager.Builder()
                .addStartup(BaseStartup())
                .addStartup(BaseSdkStartup())
                .build(this).start().await()
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
            registerActivityLifecycleCallbacks(AppLifecycleCallbacks(this))
            // 全局 Throwable 处理器：直接忽略
            RxJavaPlugins.setErrorHandler { }
        }
    }

    companion object {
        @JvmField
        var instance: App? = null

        var deviceType: String? = null

        /**
         * The first call caches deviceType, and later calls never re-measure. If instance is still
         * null then, "phone" is cached for good. Example: 1080 px at density 2.625 is 411 dp, so
         * phone; 1600 px at density 2.0 is 800 dp, so pad_small.
         */
        val isTabletDeviceType: Boolean
            get() {
                if (deviceType == null) {
                    if (instance == null) {
                        deviceType = "phone"
                    } else {
                        //获取屏幕的宽和高
                        val displayMetrics: DisplayMetrics =
                            DisplayUtils.MetricsHelper.getDisplayMetrics(instance!!, true)
                        val widthDp = (displayMetrics.widthPixels / displayMetrics.density).toInt()
                        deviceType = if (widthDp <= 480) "phone"
                        else if (widthDp <= 840) "pad_small" else "pad_big"
                    }
                }
                return deviceType == "pad_big" || deviceType == "pad_small"
            }


        var activityCount = 0

        var isAppReady = false

        /** Hints are free (no count is spent); nothing turns this on yet. */
        var enableHint = false

        /** The idle auto-hint is off; nothing turns this on yet. */
        var hintsDisabled = false
    }

    var currentActivity: Activity? = null

    var enabled = false

    val lifecycleObserver = androidx.navigation.fragment.b_2(this, 1)
}
