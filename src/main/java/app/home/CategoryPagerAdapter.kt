/*
 * Supplies one page for each entry in the home fragment's categoryList. Each position gets a fresh
 * list fragment, with the category's id, key and a bonus flag passed as arguments.
 */
package app.home

import android.os.Bundle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseBindingFragment
import app.collection.CollectionListFragment
import com.welmero.newcolor.ui.home.HomeFragment
import com.welmero.newcolor.ui.home.ImageListFragment
import happy.color.number.zen.coloring.paint.art.R

class CategoryPagerAdapter(
    fragment: HomeFragment
) : FragmentStateAdapter(fragment) {
    private val homeFragment = fragment

    override fun createFragment(position: Int): BaseBindingFragment<*> {
        // Position indexes categoryList directly, so the list must already hold every category
        // when the pager asks; callers create a new adapter after appending.
        val categories = homeFragment.categoryList
        val item = categories!![position]

        val isCollection = item.key == "COLLECTION"
        val imageListFragment = if (isCollection) {
            CollectionListFragment()
        } else {
            ImageListFragment()
        }

        // The bonus flag comes from comparing the category name with the localized bonus string,
        // not from the key.
        val isBonus = item.name == homeFragment.getString(R.string.bonus)

        val bundle = Bundle()
        bundle.putString("id", item.id)
        bundle.putString("key", item.key)
        bundle.putBoolean("isBonus", isBonus)
        imageListFragment.setArguments(bundle)

        return imageListFragment
    }

    override fun getItemCount(): Int {
        val categories = homeFragment.categoryList
        return categories!!.size
    }
}
