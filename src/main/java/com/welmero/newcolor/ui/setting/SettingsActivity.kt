/*
 * Settings screen that shows stored preferences as switch states and writes each change straight
 * back. onCreate reads every flag from FenlaZoApp.instance or SettingsFlags and marks the matching
 * views selected. It then installs handlers that flip each view and store the new value. The
 * background-music switch also starts or pauses MusicPlayer, and the completed-dialog switch posts
 * ReloadImageListEvent. Other rows hand their clicks to listener objects built with this activity,
 * and updateLoginState refreshes the account row from FirebaseAuth at the end of onCreate and
 * after each sign-in result.
 */
package com.welmero.newcolor.ui.setting

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isVisible
import app.coloring2.AnalyticsTracker
import app.base.BaseBindingActivity
import com.fenlazo.FenlaZoApp
import com.bumptech.glide.Glide
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.google.firebase.auth.FirebaseAuth
import com.welmero.newcolor.ui.subs.SubsActivity
import app.binding.SettingsBaseBinding
import app.debug.DebugConfig
import ui.util.setOnClickListenerDefault
import ui.util.setOnClickListenerWithDelay
import app.daily.DelayedTask
import app.media.MusicPlayer
import app.util.rateApp
import happy.color.number.zen.coloring.paint.art.R
import app.settings.DebugDialogLongClickListener
import app.settings.DebugUnlockClickListener
import app.settings.FinishActivityLambda
import app.settings.HintCountClickListener
import app.settings.LoginClickLambda
import app.settings.OpenSettingsDialogClickListener
import app.settings.SettingsFlags
import app.settings.ShowGuideLambda
import app.settings.ShowLightAreaLambda
import event.ReloadImageListEvent
import org.greenrobot.eventbus.EventBus

class SettingsActivity : BaseBindingActivity<SettingsBaseBinding>() {
    /**
     * Set once in onCreate. It is true while the "is_login_clicked" flag is false or missing, and
     * in that case the login dot is shown.
     */
    private var loginBadgeVisible = false


    companion object {
        /**
         * Stored value for hint lights off; 1 and 2 are the other two states handled by
         * updateHintLightIcon.
         */
        const val HINT_OFF_STATE = 0
    }

    /**
     * Registered as a field so the launcher exists before the activity starts, which the activity
     * result API requires. On return the login row is refreshed before the result is passed on to
     * SettingsLoginCallback with this activity and 1.
     */
    val signInLauncher = registerForActivityResult(FirebaseAuthUIActivityResultContract()) { result ->
        updateLoginState()
        glide.SettingsLoginCallback(this@SettingsActivity, 1).onActivityResult(result)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_settings
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.logSimpleEvent("settings_enter")
        loginBadgeVisible = !FenlaZoApp.instance.getBoolean("is_login_clicked", false)

        // Posting defers DelayedTask to a later turn of the main thread instead of running it
        // inside onCreate.
        binding?.titleLayout?.post(DelayedTask(this, 1))

        binding?.subsLayout?.setOnClickListenerWithDelay(300L) {
            AnalyticsTracker.logSimpleEvent("subs_settings_click")
            startActivity(Intent(this@SettingsActivity, SubsActivity::class.java))
        }


        val versionText = binding?.versionText
        if (versionText != null) {
            // Stays empty if the lookup throws NameNotFoundException, so the label then reads just
            // "Version:".
            var appVersionName = ""
            val packageName = packageName
            if (!TextUtils.isEmpty(packageName)) {
                try {
                    packageManager.getPackageInfo(packageName, 0)?.let { appVersionName = it.versionName!! }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }

            versionText.text = "Version:$appVersionName"
        }
        // 初始化背景声音按钮状态
        val isMusicOn = FenlaZoApp.instance.getBoolean("theme_sound_status", true)
        // Each stored switch flag read here defaults to on when it was never saved; the debug flag
        // below defaults to off.
        binding.soundBgm.setSelected(isMusicOn)

        // 初始化震动按钮状态
        val isVibrateOn = FenlaZoApp.instance.getBoolean("vibrate_status", true)
        binding.vibrateItem.setSelected(isVibrateOn)

        // 初始化"显示完成弹窗"开关状态
        val isShowCompletedOn = FenlaZoApp.instance.getBoolean("show_completed_status", true)
        binding.showCompletedImage.setSelected(isShowCompletedOn)

        //颜色动画
        val isColorAnimationOn = SettingsFlags.isColorFillAnimEnabled()
        binding.colorAnim.setSelected(isColorAnimationOn)

        //自动切换颜色
        val isAutomaticColorSwitchingOn = SettingsFlags.isColorSwitchEnabled()
        binding.automaticColorSwitching.setSelected(isAutomaticColorSwitchingOn)

        //打印音效
        val isSoundEffectActive = FenlaZoApp.instance.getBoolean("sound_effect_status", true)
        binding.soundEffect.setSelected(isSoundEffectActive)

        // A missing value counts as hints off.
        val hintLightState = FenlaZoApp.instance.getInt("hint_light_area", HINT_OFF_STATE)
        updateHintLightIcon(hintLightState)

        // Only visibility follows canUseColorAnimation; the switch handler below is installed
        // either way.
        binding.colorAnim.isVisible = SettingsFlags.canUseColorAnimation()

        // 初始化debug模式状态
        val isDebugMode = FenlaZoApp.instance.getBoolean("debug_settings", false)
        // DebugConfig.enabled follows the stored flag on every entry, and when the flag is on both
        // debug counters start at 3 instead of 0.
        DebugConfig.enabled = isDebugMode
        if (isDebugMode) {
            debugStateHigh = 3
            debugStateLow = 3
        }

        binding.settingsText.setOnClickListener(DebugUnlockClickListener(this))
        binding.settingsText.setOnLongClickListener(DebugDialogLongClickListener(this))
        binding.versionText.setOnClickListener(HintCountClickListener(this))
        binding.backImage.setOnClickListenerDefault(FinishActivityLambda(this))

        // 音效开关
        binding.soundEffect.setSwitchClick {
            val soundEffect = binding.soundEffect
            // Each toggle takes the view's selected state as the current value. The view and the
            // stored preference stay in step only while these handlers are the only code writing
            // them.
            val newSoundState = !soundEffect.isSelected
            soundEffect.setSelected(newSoundState)
            FenlaZoApp.instance.put("sound_effect_status", newSoundState)
        }

        // 按钮点击音乐处理
        binding.soundBgm.setSwitchClick {
            val bgm = binding.soundBgm
            val newMusicState = !bgm.isSelected
            bgm.setSelected(newMusicState)
            FenlaZoApp.instance.put("theme_sound_status", newMusicState)
            // The player's active flag is updated before play or pause, so it matches the switch
            // when either call runs.
            MusicPlayer.getInstance().active = newMusicState
            if (newMusicState) MusicPlayer.getInstance().play() else MusicPlayer.getInstance().pause()
        }

        // 按钮点击震动处理
        binding.vibrateItem.setSwitchClick {
            val vibrate = binding.vibrateItem
            val newVibrateState = !vibrate.isSelected
            vibrate.setSelected(newVibrateState)
            FenlaZoApp.instance.put("vibrate_status", newVibrateState)
        }

        // 按钮点击显示完成弹窗处理
        binding.showCompletedImage.setSwitchClick {
            val showCompleted = binding.showCompletedImage
            val newState = !showCompleted.isSelected
            showCompleted.setSelected(newState)
            FenlaZoApp.instance.put("show_completed_status", newState)
            // Posted after the new value is saved, so any subscriber that reloads on this event
            // reads the new setting.
            EventBus.getDefault().post(ReloadImageListEvent())
        }

        //颜色动画开关
        binding.colorAnim.setSwitchClick {
            val colorAnim = binding.colorAnim
            val currentState = colorAnim.isSelected
            colorAnim.setSelected(!currentState)
            // This preference is written through SettingsFlags, the same source that onCreate
            // reads it from, rather than through a raw key.
            SettingsFlags.setColorFillAnimEnabled(!currentState)
        }

        //自动颜色切换
        binding.automaticColorSwitching.setSwitchClick {
            val automaticColorSwitching = binding.automaticColorSwitching
            val currentState = automaticColorSwitching.isSelected
            automaticColorSwitching.setSelected(!currentState)
            SettingsFlags.setColorSwitchEnabled(!currentState)
        }

        // The dialog offers the three areas and saves the choice; its listener redraws the icon.
        binding?.hintArea?.setOnClickListener(OpenSettingsDialogClickListener(this))

        // feedback
        binding?.feedbackItem?.setOnClickListenerWithDelay(300L, ShowLightAreaLambda(this))

        // Rate us
        binding?.rateUs?.setOnClickListenerWithDelay(300L, ShowGuideLambda(this))

        //Login
        binding?.loginLayout?.setOnClickListenerWithDelay(300L, LoginClickLambda(this))
        
        if (loginBadgeVisible) {
            binding?.loginDot?.isVisible = true
        } else {
            binding?.loginDot?.isVisible = false
        }

        // Called last so the login row shows the current Firebase user on first display.
        updateLoginState()
    }

    /**
     * Public counters that default to 0 and are set to 3 in onCreate when debug mode was stored;
     * no other code in this class reads them.
     */
    var debugStateHigh: Int = 0
    var debugStateLow: Int = 0

    /**
     * With no user, the row shows the log-in icon and text. With a user, it shows sign-out, and
     * only when the uid is non-empty it loads a circular avatar from the photo string, or the
     * launcher icon when that string is empty.
     */
    fun updateLoginState(){
        val currentUser = FirebaseAuth.getInstance().currentUser
        if (currentUser == null) {
            binding.loginImage.setImageResource(R.drawable.ic_login)
            binding.loginText.text = resources.getString(R.string.log_in_to_sync_data)
        } else {
            binding.loginText.text = getString(R.string.sign_out)
            val photoUrl = currentUser.photoUrl.toString()
            val uid = currentUser.uid
            if (uid.isNotEmpty()) {
                if (photoUrl.isNotEmpty()) {
                    Glide.with(this).load(photoUrl).circleCrop().into(binding.loginImage)
                } else
                    Glide.with(this).load(R.mipmap.ic_launcher).into(binding.loginImage)
            }
        }
    }

    /**
     * Maps 0, 1 and 2 to the three hint icons; any other value leaves the current icon unchanged.
     */
    fun updateHintLightIcon(state: Int) {
        when (state) {
            HINT_OFF_STATE -> binding.hintArea.setRightIcon(R.drawable.hint_1)
            1 -> binding.hintArea.setRightIcon(R.drawable.hint_2)
            2 -> binding.hintArea.setRightIcon(R.drawable.hint_3)
        }
    }

}
