/*
 * Picks the background drawable for a theme id. Ids "1" to "4" each have their own image, and any
 * other id, including an empty one, gets theme_img.
 */
package app.skin

import com.fenlazo.FenlaZoApp
import happy.color.number.zen.coloring.paint.art.R

/** Maps theme ids to the bundled theme background drawables. */
object ThemeImageUrls {

    fun currentThemeResId(): Int =
        resIdForThemeId(FenlaZoApp.instance.getString("is_current_select_id"))

    fun resIdForThemeId(id: String): Int = when (id) {
        "1" -> R.drawable.theme_bg_1
        "2" -> R.drawable.theme_bg_2
        "3" -> R.drawable.theme_bg_3
        "4" -> R.drawable.theme_bg_4
        else -> R.drawable.theme_img
    }
}
