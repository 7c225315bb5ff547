/*
 * Runs one of several unrelated deferred actions on a single target, chosen by taskType when the
 * Runnable executes. Type 0 delivers a ResultTask's outcome to its success path or to its failure
 * listeners. Type 4 applies status bar top margins to an AchDetailActivity's layouts. The other
 * types pass target to one call on its class. The target must match the type its branch expects,
 * or the cast throws ClassCastException.
 */
package dispatch

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.HomeBindingBase
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.inmobi.media.N
import com.welmero.newcolor.ui.ach.AchDetailActivity
import com.vungle.ads.internal.VungleInitializer
import logging.Logger
import net.pubnative.lite.sdk.vpaid.protocol.BridgeEventHandler
import ui.util.ImageLoader
import java.util.ArrayList

/**
 * 任務執行器
 * @param target 任務執行實例
 * @param taskType 任務類型
 */
class TaskRunner(val target: Any, val taskType: Int) : Runnable {

    /**
     * 任務執行
     */
    override fun run() {
        //依照taskType進行動作分發
        when (taskType) {
            //任務型態為0
            0 -> {
                //強制類型為ResultTask
                val resultTask = target as ResultTask
                val result = resultTask.result //取得返回結果
                // A null result delivers nothing and runs no listener.
                if (result != null) {
                    val value = result.value //取得返回值
                    if (value != null) {
                        // A non-null value wins, even if the result also carries an exception.
                        resultTask.notifySuccess(value) //呼叫執行成功
                    } else {//否則就是異常
                        var exception = result.exception //取得異常實例
                        // The listeners are copied while the task's monitor is held, and the loop
                        // walks that copy. failureListeners must be non-null, or the !! throws
                        // NullPointerException.
                        synchronized(resultTask) { //鎖定此實例
                            //創建一個包含所有失敗監聽器的list
                            val listeners = ArrayList(resultTask.failureListeners!!)
                            if (listeners.isEmpty()) { //無任何一個監聽器
                                // With no failure listener, the exception is only written as a
                                // warning and is not rethrown.
                                Logger.warn("Lottie encountered an error but no failure listener was added:", exception)
                            } else {
                                for (listener in listeners) { //依序動作監聽器
                                    listener.onResult(exception)
                                }
                            }
                        }
                    }
                }

            }
            //taskType為1
            1 -> com.applovin.impl.sdk.j_2.u(target as com.applovin.impl.sdk.j_2)
            //taskType為2
            2 -> {
                //強制類型為DashMediaSource實例
                val dashMediaSource = target as DashMediaSource
                dashMediaSource.x()
            }
            //taskType為3
            3 -> N.a(target as N)
            //taskType為4
            4 -> {
                //強制類型為AchDetailActivity實例
                val achDetailActivity = target as AchDetailActivity
                var c: HomeBindingBase? = achDetailActivity.binding as HomeBindingBase?

                if (c != null && c.rootLayout != null) //設置狀態欄高度的上邊距
                    ImageLoader.applyStatusBarTopMargin(
                        c.rootLayout as ConstraintLayout, achDetailActivity
                    )

                // The binding is read again before the second margin is applied, and each layout
                // is adjusted only when its own reference is non-null.
                c = achDetailActivity.binding as HomeBindingBase?

                if (c != null && c.contentLayout != null) //設置狀態欄高度的上邊距
                    ImageLoader.applyStatusBarTopMargin(
                        c.contentLayout as LinearLayout, achDetailActivity
                    )

            }
            //taskType為5
            5 -> {
                val vungleInitializer = target as VungleInitializer
                VungleInitializer.c(vungleInitializer)
            }
            else ->
                (target as BridgeEventHandler).onAdStopped()
        }
    }
}
