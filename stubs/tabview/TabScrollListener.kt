// Stand-in for the DslTabLayout library's ViewPagerDelegate (not served), under the name the app's
// copy of the library's ViewPager2 link (tabs/TabPagerSync) gives it: the pager a tab bar drives.
package tabview

interface TabScrollListener {
    /** The pager's page. */
    val currentIndex: Int

    /** The tab bar selected [to] (from [from]); [fromTabLayout] when a tab tap did it. */
    fun syncSelection(from: Int, to: Int, fromTabLayout: Boolean)
}
