/*
 * Click listener that, for view type 0, takes a ColorDetailFragment out of replay mode. It resets
 * and hides the replay view, shows the start light and button layout, hides the share layout and
 * calls showCollectionInfo.
 */
package app.finish

import android.view.View

class ReplayClickListener(private val realListener: Any, private val viewType: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (viewType) {
            TYPE_VIEW -> {
                realListener as ColorDetailFragment
                val mBinding = realListener.binding
                // Every binding access is null-safe, so with a null binding only
                // showCollectionInfo runs.
                mBinding?.replayImage?.reset()
                mBinding?.replayImage?.visibility = View.GONE
                mBinding?.startLight?.visibility = View.VISIBLE
                mBinding?.shareLayout?.visibility = View.GONE
                mBinding?.buttonLayout?.visibility = View.VISIBLE
                realListener.showCollectionInfo()
            }
        }

    }

    private companion object {
        const val TYPE_VIEW = 0
    }
}
