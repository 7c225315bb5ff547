/*
 * Builds the seven-day sign-in grid for a SignDialog. run() makes sure today has a stored entry
 * and loads the list on whatever dispatcher calls it. It then switches to Main to lay out and fill
 * the RecyclerView and set up the sign button. Signing through either a grid item or the button
 * marks today signed on IO, then on Main passes a value to the dialog's reward callback and
 * dismisses the dialog.
 */
package app.dialog

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.sign.DateUtil
import app.skin.DrawableProvider
import com.welmero.newcolor.db.AppDatabase2
import app.decoration.SpacingItemDecoration
import com.welmero.newcolor.db.bean.SignEntity
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import signin.SignInItemAdapter
import ui.util.ImageLoader

class SignInInitCoroutine(private val dialog: SignDialog) {

    suspend fun run() {
        // If today has no record, the stored days not signed are marked overdue and today's
        // unsigned entry is added after them.
        if (AppDatabase2.getInstance().getDatabase().signInDao().countByDay(DateUtil.today()) <= 0) {
            AppDatabase2.getInstance().getDatabase().signInDao().resetAll()
            AppDatabase2.getInstance().getDatabase().signInDao().insertAll(SignEntity(0, DateUtil.today(), false, false))
        }
        val list: MutableList<SignEntity> = AppDatabase2.getInstance().getDatabase().signInDao().loadAllSignIns()
        // Keeps only the first seven entries; with nine loaded, the eighth and ninth are dropped.
        if (list.size > 7) {
            list.subList(7, list.size).clear()
        }

        // Pads with blank entries so the grid always has exactly seven cells; four loaded gives
        // three blanks.
        val needAdd = 7 - list.size
        for (i in 0 until needAdd) {
            list.add(SignEntity(0, "", false, false))
        }
        withContext(Dispatchers.Main) {
            val context = dialog.activity
            val gvLayoutManager = GridLayoutManager(context, 3)
            val lookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Positions 0 to 5 take one of three columns each, making two rows of three,
                    // and position 6 spans all three so the seventh day fills a row alone.
                    if (position == 6) {
                        return 3
                    }
                    return 1
                }

            }
            gvLayoutManager.spanSizeLookup = lookup
            val decorationCount = dialog.binding.recyclerView.itemDecorationCount
            // Spacing is added only when no decoration exists, so running run() again does not
            // stack gaps.
            if (decorationCount <= 0) {
                val space = context.resources.getDimensionPixelSize(R.dimen.sw_10dp)
                val land = context.resources.getDimensionPixelSize(R.dimen.sw_1dp)
                dialog.binding.recyclerView.addItemDecoration(SpacingItemDecoration(land, space))
            }
            dialog.binding.recyclerView.layoutManager = gvLayoutManager

            val adapter = SignInItemAdapter {
                // A grid item tap signs today on IO, then hands the adapter's value to the reward
                // callback on Main before dismissing.
                dialog.activity.lifecycleScope.launch(Dispatchers.IO) {
                    DateUtil.signToday()
                    withContext(Dispatchers.Main) {
                        dialog.onRewardCallback(it)
                        dialog.dismiss()
                    }
                }
            }
            dialog.binding.recyclerView.adapter = adapter
            adapter.submitList(list)
            // Stays -1 when today has no unsigned entry, which turns the button tap into a no-op.
            var index = -1
            // The day to sign is the 1-based position of today's unsigned entry.
            val signPosition = list.indexOfFirst { it.dayString == DateUtil.today() && !it.isSigned }
            if (signPosition == -1) {
                dialog.binding.signText.text = context.getString(R.string.come_back_tomorrow)
                dialog.binding.signText.setBackgroundResource(R.drawable.shape_gray_btn_40)
            } else {
                // For example, today's unsigned entry at list position 2 gives sign day 3.
                index = signPosition + 1
                dialog.binding.signText.text = context.getString(R.string.sign_in)
                dialog.binding.signText.setBackgroundDrawable(DrawableProvider.loadThemeDrawable(R.drawable.shape_theme_btn_40))
            }
            // A val copy of index is what the click lambda captures.
            val signDay = index
            ImageLoader.setOnClickListenerDefault(dialog.binding.signText) {
                if (signDay >= 1) {
                    dialog.activity.lifecycleScope.launch(Dispatchers.IO) {
                        DateUtil.signToday()
                        withContext(Dispatchers.Main) {
                            dialog.onRewardCallback(signDay)
                            dialog.dismiss()
                        }
                    }
                }
            }
            // post queues the reveal to run on the main thread after the current layout work.
            dialog.binding.contentLayout.post(ContentRevealRunnable(dialog))
            dialog.setOnDismissListener(SignInDismissListener(adapter))
        }
    }
}
