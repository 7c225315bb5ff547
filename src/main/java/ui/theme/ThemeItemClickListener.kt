/*
 * Handles a tap on a theme item. A locked item shows a toast asking the user to complete
 * colorings, while an open one starts ThemePreviewActivity with the theme id and title as extras.
 * The completion count is fixed when the listener is built, so later progress is not seen until a
 * new listener replaces it.
 */
package ui.theme

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.chad.library.adapter4.BaseQuickAdapter
import com.welmero.newcolor.bean.ThemeBean
import com.welmero.newcolor.ui.theme.ThemeListActivity
import com.welmero.newcolor.ui.theme.ThemePreviewActivity
import happy.color.number.zen.coloring.paint.art.R

internal class ThemeItemClickListener(
    private val adapterData: List<ThemeBean>,
    private val act: ThemeListActivity,
    private val completedCount: Int,

    ) : BaseQuickAdapter.OnItemClickListener<ThemeBean> {
    override fun onClick(adapter: BaseQuickAdapter<ThemeBean, *>, view: View, position: Int) {
        // Taps beyond the list passed in are ignored; that list is used instead of the adapter
        // argument.
        if (position < adapterData.size) {
            val id: String? = adapterData.get(position).id
            // With signUnlockTheme1 set, positions 0 and 1 open without the completion check;
            // signUnlockThemeAll lifts it for all.
            val pos1: Boolean = act.signUnlockTheme1 && position <= 1
            val requirePay = !pos1 && !act.signUnlockThemeAll
            // Without a waiver, position 2 needs at least 10 completions, which matches
            // ThemeAdapter's unlock rule.
            if (requirePay && completedCount < (position * 5)) {
                Toast.makeText(
                    act.applicationContext,
                    act.getString(R.string.unlock_by_completing_coloring),
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                val title: String? = (adapterData[position] as ThemeBean).title
                val themeIntent = Intent(act, ThemePreviewActivity::class.java)
                themeIntent.putExtra("themeId", id)
                themeIntent.putExtra("title", title)
                act.startActivity(themeIntent)
            }
        }
    }
}
