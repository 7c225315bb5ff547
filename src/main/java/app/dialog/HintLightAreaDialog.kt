/*
 * Lets the user pick one of three options, shown as selectable images, and stores the choice as
 * the int setting "hint_light_area". On setup the stored value (default 0) is loaded and shown
 * through updateSelection. Each image tap only changes selectedOption in memory. The status text
 * saves the value, dismisses the dialog and then notifies the listener. Tapping the root layout
 * dismisses without saving, so a changed selection is lost.
 */
package app.dialog

import app.binding.StatusBindingBase
import ui.util.setOnClickListenerDefault as setOnClick
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.ui.setting.SettingsActivity
import happy.color.number.zen.coloring.paint.art.R

class HintLightAreaDialog(activity: SettingsActivity) : app.base.BaseBindingDialog<StatusBindingBase>(activity) {
    var listener: HintOptionListener? = null
    var selectedOption = 0

    override fun getLayoutId() = R.layout.layout_dialog_change_hint

    override fun initViews() {
        selectedOption = FenlaZoApp.instance.getInt("hint_light_area", 0)
        updateSelection()

        binding.firstImage.setOnClick {
            selectedOption = 0
            updateSelection()
        }

        binding.secondImage.setOnClick {
            selectedOption = 1
            updateSelection()
        }

        binding.thirdImage.setOnClick {
            selectedOption = 2
            updateSelection()
        }

        binding.rootLayout.setOnClick {
            this@HintLightAreaDialog.dismiss()
        }

        binding.statusText.setOnClick {
            FenlaZoApp.instance.putInt("hint_light_area", selectedOption)
            this@HintLightAreaDialog.dismiss()
            listener?.onClick()
        }
    }

    /**
     * Clears all three images before selecting one, so only the current option stays highlighted;
     * a stored value outside 0..2 leaves none selected.
     */
    fun updateSelection() {
        binding.firstImage.isSelected = false
        binding.secondImage.isSelected = false
        binding.thirdImage.isSelected = false
        when (selectedOption) {
            0 -> binding.firstImage.isSelected = true
            1 -> binding.secondImage.isSelected = true
            2 -> binding.thirdImage.isSelected = true
        }
    }

    fun interface HintOptionListener {
        fun onClick()
    }
}
