package widgets

import androidx.recyclerview.widget.RecyclerView

/**
 * FlingRecyclerView's fling listener. It takes no fling over: returning false leaves each fling to
 * the RecyclerView's own handling.
 */
class FlingListener(recyclerView: RecyclerView) : RecyclerView.OnFlingListener() {
    /**
     * Both velocities are ignored and no fling is ever consumed.
     */
    override fun onFling(velocityX: Int, velocityY: Int): Boolean = false
}
