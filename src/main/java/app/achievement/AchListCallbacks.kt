package app.achievement

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.welmero.newcolor.bean.AchItemEntity

/**
 * The achievement list's row types (the ad-SDK callbacks R8 had merged into this class are cut).
 */
class AchListCallbacks : BaseMultiItemAdapter.OnItemViewTypeListener<AchItemEntity> {
    /**
     * A row's view type is its AchItemEntity type.
     */
    override fun onItemViewType(position: Int, list: List<AchItemEntity>): Int {
        return list[position].type
    }
}
