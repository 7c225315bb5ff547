/*
 * Moves the app from its launch screen to the home library tab. run() switches to Main, posts a
 * TabSwitchEvent, selects the library tab and runs a one-second cross-fade. When the fade ends, it
 * updates the open counter and may show the achievement popup. It also records the home entry
 * time, handles a launch from a local notification, and asks once for notification permission.
 */
package glide

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.fenlazo.FenlaZoApp
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.welmero.newcolor.MainActivity
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.binding.HomeBinding
import app.coloring2.AnalyticsTracker
import events.TabSwitchEvent

class StartHomePageJob(private val activity: MainActivity) {

    suspend fun run() {
        withContext(Dispatchers.Main) {
            EventBus.getDefault().post(TabSwitchEvent())
            val hasAchievement = MainActivity.hasAchievement

            activity.switchTab(R.id.tab_library)

            // 淡出动画：从 1.0f 到 0.0f
            val alphaAnimator = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                duration = 1000
            }
            // Each frame fades rootLayout out while frameContainer and emptyLayout fade in by the
            // complement. For example, at 0.25 the root is 0.25 opaque and the other two are 0.75.
            alphaAnimator?.addUpdateListener(ValueAnimator.AnimatorUpdateListener {
                val value = it.animatedValue as Float
                val isAchComb = MainActivity.hasAchievement
                val binding = activity.binding as HomeBinding
                binding.rootLayout.alpha =
                    value
                binding.frameContainer.alpha =
                    1.0f - value
                binding.emptyLayout.alpha =
                    1.0f - value
            })
            alphaAnimator.addListener(object : Animator.AnimatorListener {
                // All post-launch work waits for the fade to finish; on Android, a cancelled
                // animation still calls onAnimationEnd.
                override fun onAnimationEnd(animation: Animator) {
                    // 增加应用打开次数计数
                    val count = FenlaZoApp.instance
                        .getInt("app_open_count", 0)
                    // count keeps the value from before this increment, so the permission check
                    // below sees only earlier opens.
                    FenlaZoApp.instance.putInt("app_open_count", count + 1)

                    val hasUnfinished = FenlaZoApp.instance
                        .getString("last_unfinished_draw")
                        .isNotEmpty()
                    // The achievement popup and data refresh run only when last_unfinished_draw is
                    // empty.
                    if (!hasUnfinished) {
                        val isAchComb = MainActivity.hasAchievement
                        activity.showAchUnlockedPopup()
                        MainActivity.refreshAchData()
                    }
                    FenlaZoApp.instance
                        .putLong("enterHomeTime", System.currentTimeMillis())

                    val intent: Intent? = activity.getIntent()
                    if (intent != null) {
                        intent.getAction()
                    }
                    // Only a launch whose intent carries this local-notification action logs
                    // push_native_open and opens the image.
                    if ((intent != null) && ("cf.action.fcm.notification.local" == intent.getAction())) {
                        AnalyticsTracker.firebaseAnalytics
                        AnalyticsTracker
                        AnalyticsTracker.logEvent(
                            Bundle(),
                            "push_native_open"
                        )
                        val colorId =
                            intent.getStringExtra("color_id")
                        // The image job is launched on IO and switches to Main itself for fragment
                        // and page work. The same id is passed as both colorId and sourcePath.
                        if (colorId != null) {
                            // 使用 lifecycleScope 启动协程
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                // 在协程中打开通知携带的图片
                                IntentParseJob(colorId,
                                        activity, colorId
                                ).run()
                            }
                        }
                    }
                    // 通知权限请求：此前打开次数大于1且未请求过时才请求
                    if (count > 1) {
                        // Because count is the pre-increment value, the request first becomes
                        // possible on the third open: the first two opens read 0 and 1.
                        val hasRequested = FenlaZoApp.instance
                            .getBoolean("is_notification_perm_request", false)
                        if (!hasRequested) {
                            // The flag is set before the request, so the prompt is attempted at
                            // most once even if the user dismisses it.
                            FenlaZoApp.instance
                                .putBoolean("is_notification_perm_request", true)
                            XXPermissions.with(activity)
                                .permission(Permission.POST_NOTIFICATIONS)
                                .request(PermissionRequestCallback())
                        }
                    }

                    MainActivity.sessionIndex.toString()
                }

                override fun onAnimationStart(p: Animator) {}
                override fun onAnimationCancel(p: Animator) {}
                override fun onAnimationRepeat(p: Animator) {}
            })
            alphaAnimator.start()
        }
    }
}
