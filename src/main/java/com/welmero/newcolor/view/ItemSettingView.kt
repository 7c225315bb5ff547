package com.welmero.newcolor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.ItemSwitchBinding
import happy.color.number.zen.coloring.paint.art.R

/**
 * A row of the settings and debug screens (activity_settings, layout_dialog_debugger): the
 * item_setting_view layout, bound through ItemSwitchBinding, with the icon and label its
 * settingIcon and settingName attributes name. A tap runs its switch action; the switch shows the
 * row's selected state. A row with a right icon (settingRightIcon, or setRightIcon from code) shows
 * that icon at its end in place of the switch.
 */
class ItemSettingView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    /**
     * With attachToRoot true, the layout's views sit directly under this FrameLayout.
     */
    private val binding: ItemSwitchBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_setting_view, this, true)

    init {
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.ItemSettingView)
        binding.icon.setImageDrawable(attributes.getDrawable(R.styleable.ItemSettingView_settingIcon))
        binding.nameText.text = attributes.getString(R.styleable.ItemSettingView_settingName)
        // 0 means the attribute is absent, and the switch stays.
        val rightIcon = attributes.getResourceId(R.styleable.ItemSettingView_settingRightIcon, 0)
        // Recycled once every attribute is read; setRightIcon needs none of them.
        attributes.recycle()
        if (rightIcon != 0) setRightIcon(rightIcon)
    }

    /**
     * Hides the switch, and nothing in this class shows it again.
     */
    fun setRightIcon(resId: Int) {
        binding.rightIcon.setImageResource(resId)
        binding.rightIcon.visibility = VISIBLE
        binding.switchButton.visibility = GONE
    }

    fun setSwitchClick(action: () -> Unit) {
        // The whole row is the tap target, and this replaces any earlier click listener.
        setOnClickListener { action() }
    }
}
