/*
 * Keeps the paint screen's state as plain mutable fields that outlive configuration changes. These
 * hold image and save paths, the chosen colour and zoom, load and edit flags, bitmaps, and region
 * and colour-group data. None of them is LiveData, so callers read and write them directly without
 * notifications.
 */
package app.coloring

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.CellInfo
import app.model.ColorGroup
import app.model.RegionInfo
import com.welmero.newcolor.bean.CollectionDetailData
import com.welmero.newcolor.db.bean.ImgDetailEntity
import java.util.ArrayList
import java.util.HashMap

class PaintViewModel: ViewModel() {
    var imagePath: String? = null
    var artworkPath: String? = null
    var savedPath: String? = null
    var colorIndex: Int? = null
    var zoomScale: Float? = null
    var groupKeys: List<String>? = null
    var currentGroup: String? = null
    var isLoaded: Boolean = false
    var timestamp: Long = 0
    var isEditing: Boolean = false
    var isPainting: Boolean = false
    var imgDetail: ImgDetailEntity? = null
    var isFirstRun: Boolean = false
    var previewBitmap: Bitmap? = null
    var thumbnailBitmap: Bitmap? = null
    var lastSavedPath: String? = null
    var collectionDetail: CollectionDetailData? = null
    /**
     * The three text fields start as empty strings instead of null.
     */
    var prefix: String = ""
    var label: String = ""
    var note: String = ""
    var regionList: ArrayList<RegionInfo>? = null
    var colorInfoMap: HashMap<String, CellInfo>? = null
    var selectedRegions: List<Int>? = null
    var colorInfoList: ArrayList<ColorGroup>? = null

    init {
        MutableLiveData<String>().postValue("This is home Fragment")
    }
}
