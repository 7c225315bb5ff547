/*
 * Accepts a placement when its ad source is a NativeAd2 or a WrapperAd, whatever the wrapper
 * holds.
 */
package app.filter

import app.callback.LoadAdCallback
import app.placement.PlacementItem
import app.ad.NativeAd2
import app.ad.WrapperAd

object AdTypeFilter : LoadAdCallback<PlacementItem, Boolean> {
    override fun invoke(placement: PlacementItem): Boolean = placement.sourceHolder().adSource().let {
        it is NativeAd2 || it is WrapperAd
    }
}
