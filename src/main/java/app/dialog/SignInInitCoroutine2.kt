/*
 * Builds the seven-day sign-in grid for a RewardSignDialog. On the calling dispatcher it ensures
 * the database holds a row for today, then loads all rows and trims or pads them to seven. On Main
 * it sets up a three-column grid, binds the adapter, and styles the title button either to sign in
 * or to come back tomorrow. Both a tapped cell and the title button sign through doSignCoroutine
 * on an IO coroutine in the activity's lifecycle scope.
 */
package app.dialog

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.decoration.SpacingItemDecoration
import ui.util.setOnClickListenerDefault
import app.sign.DateUtil
import app.skin.DrawableProvider
import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.db.bean.SignEntity
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import signin.SignInItemAdapter

suspend fun signInInitCoroutine2(dialog: RewardSignDialog) {
    // With no row for today, the rows not signed are marked overdue and an unsigned row for
    // today is inserted after them.
    val lastDate = AppDatabase2.getInstance().getDatabase().signInDao().countByDay(DateUtil.today())
    if (lastDate <= 0) {
        AppDatabase2.getInstance().getDatabase().signInDao().resetAll()
        AppDatabase2.getInstance().getDatabase().signInDao().insertAll(SignEntity(0, DateUtil.today(), false,false))
    }
    val data = AppDatabase2.getInstance().getDatabase().signInDao().loadAllSignIns()
    // show exactly seven day slots
    if (data.size > 7) {
        // Clearing the subList removes every row after the first seven from data itself.
        data.subList(7, data.size).clear()
    }
    // For example, five rows give diff 2, so two blank entries with an empty date are appended,
    // and these never match today.
    val diff = 7 - data.size
    for (i in 0 until diff) {
        data.add(SignEntity(0, "", false,false))
    }
    withContext(Dispatchers.Main) {
        val activity = dialog.activity
        val layoutManager = GridLayoutManager(activity, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions 0 to 5 take one span each, filling two rows of three; position 6 takes
                // all three spans and sits alone in the third row.
                if (position == 6) {
                    return 3
                }
                return 1
            }
        }
        // The decoration is added only when none is present, because the dialog's RecyclerView may
        // already carry one from an earlier run.
        if (dialog.binding.recyclerView.itemDecorationCount <= 0) {
            val columnSpacing = activity.resources.getDimensionPixelSize(R.dimen.sw_10dp)
            val rowSpacing = activity.resources.getDimensionPixelSize(R.dimen.sw_1dp)
            dialog.binding.recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    rowSpacing,
                    columnSpacing
                )
            )
        }
        dialog.binding.recyclerView.layoutManager = layoutManager

        val action: (Int) -> Unit =
            { day: Int ->
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    doSignCoroutine(dialog, day)
                }
            }

        val adapter = SignInItemAdapter(action)

        dialog.binding.recyclerView.adapter = adapter
        adapter.submitList(data)

        // clickDay is the 1-based slot of today's unsigned row, so today at index 2 gives 3. It
        // stays -1 when today is already signed or is not among the first seven rows.
        var clickDay = -1
        for (i in 0 until data.size) {
            val signEntity = data[i]
            if (signEntity.dayString == DateUtil.today()) {
                if (!signEntity.isSigned) {
                    clickDay = i+1
                    break
                }
            }
        }

        if (clickDay == -1) {
            dialog.binding.titleText.setText(activity.getString(R.string.come_back_tomorrow))
            dialog.binding.titleText.setBackgroundResource(R.drawable.shape_gray_btn_40)
        } else {
            dialog.binding.titleText.setText(activity.getString(R.string.sign_in))
            dialog.binding.titleText.setBackgroundDrawable(
                DrawableProvider.loadThemeDrawable(
                    R.drawable.shape_theme_btn_40
                )
            )
        }

        dialog.binding.titleText.setOnClickListenerDefault {
            // The listener captures clickDay as found above, so the title button signs only that
            // slot and does nothing when clickDay is -1.
            if (clickDay >= 1) {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    doSignCoroutine(dialog, clickDay)
                }
            }
        }
        dialog.binding.listContainer.post(ListRevealRunnable(dialog))
        dialog.setOnDismissListener(SignInDismissListener(adapter))
    }
}
