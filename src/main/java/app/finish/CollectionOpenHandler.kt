/*
 * Click handler for a layout. It finishes the host activity, then opens the paint screen for the
 * first image in the view model's collection with progress below 100. It passes the "collection"
 * tag and the collection id.
 */
package app.finish

import androidx.constraintlayout.widget.ConstraintLayout

class CollectionOpenHandler(private val mFeelingSelector: ColorDetailFragment) :
    (ConstraintLayout) -> Unit {

    override fun invoke(it: ConstraintLayout) {
        mFeelingSelector.activity?.finish()
        mFeelingSelector.finishViewModel?.let { viewModel ->
            viewModel.collectionDetail?.let { collection ->
                // Opens only the first unfinished image of the collection
                for (img in collection.images) {
                    // An image at exactly 100 counts as finished and is skipped.
                    if (img.progress < 100f) {
                        mFeelingSelector.activity?.let {
                            mFeelingSelector.openPaint(
                                it,
                                img,
                                "collection",
                                collection.id
                            )
                        }
                        return
                    }
                }
            }
        }
    }
}
