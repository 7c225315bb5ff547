/*
 * Pushes the image list of each LibraryData it receives into the fragment's adapter. A null
 * LibraryData submits null.
 */
package app.finish

import com.welmero.newcolor.bean.LibraryData

internal class ImageListUpdateLambda(
    private val fragment: ColorDetailFragment
) : (LibraryData?) -> Unit {
    override operator fun invoke(libraryData: LibraryData?) {
        fragment.adapter.submitList(libraryData?.imageList)
    }
}
