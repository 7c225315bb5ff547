package com.welmero.newcolor.view.calendar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The daily challenge card's calendar (layout_daily_challenge_card), folding between week and month. */
class CollapseCalendarView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet)
