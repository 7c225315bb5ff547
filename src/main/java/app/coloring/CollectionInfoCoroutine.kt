/*
 * Asks the collection view model for the details of one label and stores whatever arrives on the
 * fragment's view model. The label is passed with !!, so a null label throws, and the catch block
 * only prints that exception.
 */
package app.coloring

import app.collection.CollectionViewModel
import com.welmero.newcolor.bean.CollectionDetailData

class CollectionInfoCoroutine(
    private val viewModel: CollectionViewModel,
    private val label: String?,
    private val fragment: PaintFragment
) {
    fun run() {
        try {
            viewModel.getCollectionDetails(
                label!!,
                false,
                true,
                CollectionInfoCallback(fragment)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class CollectionInfoCallback(private val fragment: PaintFragment) :
        (CollectionDetailData?) -> Unit {
        override fun invoke(data: CollectionDetailData?) {
            // A null fragment view model means the delivered details are dropped.
            fragment.viewModel?.collectionDetail = data
        }
    }
}
