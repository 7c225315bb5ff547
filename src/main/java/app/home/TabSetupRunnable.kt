/*
 * Makes sure the home tabs end with a bonus category and selects the last tab. If no category is
 * named after the bonus string, one is appended to categoryList and to the tab strip. A fresh
 * adapter and pager link are then set up so the pager sees the new entry.
 */
package app.home

import com.welmero.newcolor.bean.CategoryBean
import com.welmero.newcolor.ui.home.HomeFragment
import happy.color.number.zen.coloring.paint.art.R
import tabs.TabPagerSync

class TabSetupRunnable(
    homeFragment: HomeFragment
) : Runnable {
    private val homeFragment: HomeFragment? = homeFragment

    override fun run() {
        val string: String = homeFragment!!.getString(R.string.bonus)

        val realTopicResponses = homeFragment.categoryList

        // A null categoryList counts as having no bonus tab.
        val hasBonusTab = realTopicResponses?.any { categoryBean ->
            categoryBean.name == string
        } ?: false

        if (!hasBonusTab) {
            val categoryBean = CategoryBean(string, string, "", string)
            homeFragment.categoryList?.add(categoryBean)
            homeFragment.addCategoryTab(categoryBean)
            val pagerAdapter = CategoryPagerAdapter(homeFragment)
            homeFragment.binding?.viewPager?.adapter = pagerAdapter

            val binding = homeFragment.binding
            binding?.tabLayout?.let { tabLayout ->
                val viewPager = binding!!.viewPager
                tabLayout.setupViewPager(TabPagerSync(viewPager, homeFragment.binding!!.tabLayout))
            }
        }

        // Selects the final tab, clamped to 0: five categories give 4, and an empty or null list
        // gives -1, which becomes 0.
        val lastIndex = (homeFragment.categoryList?.size ?: 0) - 1
        val targetIndex = if (lastIndex < 0) 0 else lastIndex

        homeFragment.binding?.tabLayout?.setCurrentItem(targetIndex, true, false)
    }
}
