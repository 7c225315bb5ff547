/*
 * Wraps two color preferences stored through FenlaZoApp.
 */
package app.settings

import com.welmero.newcolor.util.MemoryUtil
import com.fenlazo.FenlaZoApp
import ui.util.ScreenUtils
import com.welmero.newcolor.App

object SettingsFlags {
    /**
     * Defaults to on, yet low-end devices and tablets always get false; for example, a tablet with
     * the key stored as true still returns false.
     */
    fun isColorFillAnimEnabled(): Boolean {
        return canUseColorAnimation() && FenlaZoApp.instance
            .getBoolean("color_fill_anim_status", true)
    }

    /**
     * Stores the value even where the getter will ignore it.
     */
    fun setColorFillAnimEnabled(on: Boolean) {
        FenlaZoApp.instance.putBoolean("color_fill_anim_status", on)
    }

    fun setColorSwitchEnabled(on: Boolean) {
        FenlaZoApp.instance.putBoolean("color_switch_status", on)
    }

    fun isColorSwitchEnabled(): Boolean {
        return FenlaZoApp.instance
            .getBoolean("color_switch_status", false)
    }

    fun canUseColorAnimation(): Boolean {
        return !MemoryUtil.isLowEndDevice() && !App.isTabletDeviceType
    }
}
