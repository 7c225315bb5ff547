package app.achievement

import androidx.recyclerview.widget.LinearLayoutManager
import com.welmero.newcolor.ui.ach.AchActivity
import kotlin.jvm.internal.Ref

/**
 * Kind 0 scrolls the achievement list to its first claimable achievement (the media-player job R8
 * had merged in as another kind is cut).
 */
class ScrollToAchievementTask(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val achId = first as Ref.ObjectRef<*>
                val activity = second as AchActivity
                val layoutManager = third as LinearLayoutManager

                try {
                    // An empty id skips the search; any exception, including a failed cast, is
                    // swallowed.
                    if ((achId.element as CharSequence).isNotEmpty()) {
                        // 遍历列表下标
                        for (i in 0 until activity.items.size) {
                            val itemAchId = activity.items[i].achBean?.id
                            // A match at index 5 targets row 3, keeping two rows above it; indexes
                            // 0 to 2 all target row 0.
                            if (achId.element == itemAchId) {
                                // 计算要滚动到的行
                                val position = if (i < 3) 0 else i - 2
                                // 这里用 nullable 调用，避免 NPE
                                val itemView = layoutManager.findViewByPosition(position)
                                // When the target row has no view, this scrolls to the top.
                                val top = itemView?.top ?: 0
                                // 安全调用 Binding 与其 ScrollView
                                activity.binding?.scrollView?.scrollTo(0, top)
                                break  // 找到即跳出循环
                            }
                        }
                    }
                } catch (_: Exception) {
                }
            }
        }
    }
}
