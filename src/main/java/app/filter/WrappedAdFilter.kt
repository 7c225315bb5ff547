/*
 * Accepts a placement only when its ad source is a WrapperAd whose container is a NativeAd2.
 */
package app.filter

import app.callback.LoadAdCallback
import app.placement.PlacementItem
import app.ad.NativeAd2
import app.ad.WrapperAd

object WrappedAdFilter : LoadAdCallback<PlacementItem, Boolean> {
    override fun invoke(placement: PlacementItem): Boolean = placement.sourceHolder().adSource().let {
        it is WrapperAd && it.container() is NativeAd2
    }
}
