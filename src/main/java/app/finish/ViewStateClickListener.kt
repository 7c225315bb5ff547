/*
 * Click listener that, for view type 0, puts a ColorDetailFragment into replay mode. It plays and
 * shows the replay view and the share layout, and hides the start light, buttons, hint, thumbnail,
 * reward and color layouts. ReplayClickListener restores only the start light and buttons and
 * hides the share layout again. The hint, thumbnail, reward and color layouts stay hidden.
 */
package app.finish

import android.view.View

class ViewStateClickListener(private val realListener: Any, private val viewType: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (viewType) {
            TYPE_VIEW -> {
                realListener as ColorDetailFragment
                val mBinding = realListener.binding
                mBinding?.replayImage?.play()
                mBinding?.replayImage?.visibility = View.VISIBLE
                mBinding?.startLight?.visibility = View.GONE
                mBinding?.shareLayout?.visibility = View.VISIBLE
                mBinding?.buttonLayout?.visibility = View.GONE
                mBinding?.hintText?.visibility = View.GONE
                mBinding?.thumbImage?.visibility = View.GONE
                mBinding?.rewardLayout?.visibility = View.GONE
                mBinding?.colorLayout?.visibility = View.GONE
            }
        }
    }

    private companion object {
        const val TYPE_VIEW = 0
    }
}
