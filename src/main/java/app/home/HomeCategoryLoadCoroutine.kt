/*
 * Finishes the home screen's category setup. It reads the bonus table, then on the main thread
 * appends a bonus category if that table has rows, adds a tab for each category, attaches a
 * CategoryPagerAdapter and links the tab layout to the pager. Selecting a tab logs an analytics
 * event and moves the pager, and tab styling swaps between two fonts. The pager opens on the
 * category keyed NEW. Because the adapter reads categoryList, the bonus entry must be appended
 * before the adapter is created.
 */
package app.home

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.coloring2.AnalyticsTracker
import com.welmero.newcolor.bean.CategoryBean
import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.ui.home.HomeFragment
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tabs.TabPagerSync

internal class HomeCategoryLoadCoroutine(
    homeFragment: HomeFragment
) {
    private var homeFragment: HomeFragment? = homeFragment

    suspend fun load() {
        // The database read runs in the caller's coroutine context, before the switch to the main
        // dispatcher that all the view work below needs.
        val bonusDao = AppDatabase2.getInstance().getDatabase().bonusDao()
        val bonusList = bonusDao.getAll()

        withContext(Dispatchers.Main) {
            // The bonus category is appended last, and only when the bonus table has rows; three
            // of its fields come from the localized bonus string and one is left empty.
            if (bonusList.isNotEmpty()) {
                val string = this@HomeCategoryLoadCoroutine.homeFragment!!.getString(R.string.bonus)
                homeFragment!!.categoryList?.add(
                    CategoryBean(
                        string,
                        string,
                        "",
                        string
                    )
                )
            }

            val inflater = this@HomeCategoryLoadCoroutine.homeFragment!!
            // Both fonts are loaded once here and captured by the style callback, so they are not
            // reloaded each time a tab is restyled.
            val mediumTypeface = ResourcesCompat.getFont(
                inflater.requireContext(),
                R.font.medium
            )
            val extraBoldTypeface = ResourcesCompat.getFont(
                inflater.requireContext(),
                R.font.extra_bold
            )

            val categories = this@HomeCategoryLoadCoroutine.homeFragment!!.categoryList
            val size = categories!!.size
            // This stays 0 when no category has key NEW; the loop overwrites it, so the last NEW
            // entry wins, e.g. keys [A, NEW, B] give 1.
            var newTabIndex = 0

            for (currentIndex in 0 until size) {
                val bean = this@HomeCategoryLoadCoroutine.homeFragment!!.categoryList!![currentIndex]
                if (bean.key == "NEW") {
                    newTabIndex = currentIndex
                }

                // Tabs are added in list order, so tab index i matches pager position i and
                // categoryList[i], which the selection callback relies on.
                this@HomeCategoryLoadCoroutine.homeFragment!!.addCategoryTab(bean)
            }

            val viewPager = this@HomeCategoryLoadCoroutine.homeFragment!!.binding?.viewPager
            viewPager?.adapter = CategoryPagerAdapter(
                this@HomeCategoryLoadCoroutine.homeFragment!!
            )

            this@HomeCategoryLoadCoroutine.homeFragment!!.binding
                ?.tabLayout
                ?.configTabLayoutConfig {
                    // Tab selected: log the category and switch the pager page
                    onSelectIndexChange = { _: Int, selectIndexList: List<Int>, _: Boolean, _: Boolean ->
                        val fragment = this@HomeCategoryLoadCoroutine.homeFragment!!
                        val bean: CategoryBean? = fragment.categoryList!![selectIndexList[0]]
                        if (bean != null) {
                            val tracker = AnalyticsTracker
                            val key = bean.key
                            val bundle = Bundle()
                            bundle.putString("key", key)
                            tracker.logEvent(bundle, "library_category_click")
                        }
                        fragment.binding?.viewPager?.setCurrentItem(selectIndexList[0])
                    }
                    // Selected tab text uses the extra bold font, the others the medium one
                    onStyleItemView = { itemView: View, _: Int, select: Boolean ->
                        val textView = itemView as TextView
                        if (select) {
                            textView.setTypeface(extraBoldTypeface)
                        } else {
                            textView.setTypeface(mediumTypeface)
                        }
                    }
                }

            val binding = this@HomeCategoryLoadCoroutine.homeFragment!!.binding
            binding?.tabLayout?.let { tabLayout ->
                val viewPager2 = binding!!.viewPager
                tabLayout.setupViewPager(
                    TabPagerSync(
                        viewPager2,
                        this@HomeCategoryLoadCoroutine.homeFragment!!.binding!!.tabLayout
                    )
                )
            }

            // This runs after the adapter and tab link are attached, so the initial jump to the
            // NEW category reaches a pager that already has its pages.
            this@HomeCategoryLoadCoroutine.homeFragment!!.binding?.viewPager?.setCurrentItem(newTabIndex)
        }
    }
}
