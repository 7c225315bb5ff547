// Stand-in for the DslTabLayout library's tab bar settings (not served): the callbacks a tab bar
// calls when its selection changes and when it styles a tab.
package com.angcyo.tablayout

import android.view.View

open class DslTabLayoutConfig {
    /** After a selection: the index before, the selected indexes, a repeat tap, a user tap. */
    var onSelectIndexChange: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit =
        { _, _, _, _ -> }

    /** After a selection: the tab view before, the selected tab views, a repeat tap, a user tap. */
    var onSelectViewChange: (fromView: View?, selectViewList: List<View>, reselect: Boolean, fromUser: Boolean) -> Unit =
        { _, _, _, _ -> }

    /** Styles each tab view as selected or not. */
    var onStyleItemView: (itemView: View, index: Int, select: Boolean) -> Unit = { _, _, _ -> }
}
