/*
 * Loads the daily image list on the IO dispatcher and merges in the saved coloring progress kept
 * in the local image-detail table. It then picks which thumbnail each image should show. Callbacks
 * run on the main thread, with onFinish before onData. If anything throws, only onFinish runs, so
 * callers must not rely on onData arriving.
 */
package app.daily

import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welmero.newcolor.bean.LibraryData
import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.db.bean.ImgDetailEntity
import app.net.base.ApiHolder
import app.coloring2.ColorFlowFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DailyViewModel : ViewModel() {
    init {
        MutableLiveData<String>().value = "Daily"
    }

    var text: String = ""

    fun getDailyList(
        params: HashMap<String, Any>,
        onlyCached: Boolean = false,
        onFinish: (() -> Unit)? = null,
        onData: (LibraryData?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = if (onlyCached) {
                    ApiHolder.getApi()
                            .getDailyList("only-if-cached", params)
                } else {
                    ApiHolder.getApi().getDailyList("normal", params)
                }
                // Indexes every stored detail row by id so each image's progress lookup is a map
                // get; if two rows share an id, the later one wins.
                val map = ArrayMap<String, ImgDetailEntity>()
                AppDatabase2.getInstance().getDatabase().imgDetailDao().getAll().apply {
                    this.forEach {
                        map[it.id] = it
                    }
                }
                result?.data?.imageList?.apply {
                    this@apply.forEach {
                        // The contains check keeps DAILY from being added twice to the same list.
                        if (!it.categories.contains("DAILY")) {
                            it.categories.add("DAILY")
                        }
                        // Images with no stored row keep the progress value the response gave
                        // them.
                        map[it.id]?.apply {
                            it.progress = this.progress
                        }
                        it.showThumb = it.thumbnail
                        // Any progress above 0 prefers a local thumb file. Without one, progress
                        // of 100 or more shows the finished image, and anything lower shows the
                        // server thumbnail. For example, progress 100 with no file shows finished.
                        if (it.progress > 0) {
                            val file = ColorFlowFiles.thumbFile(it.id)
                            if (file.exists()) {
                                it.showThumb = file.absolutePath
                            } else if (it.progress >= 100) {
                                it.showThumb = it.finished
                            } else {
                                it.showThumb = it.thumbnail
                            }
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    onFinish?.invoke()
                    onData.invoke(result.data)
                }
            } catch (e: Exception) {
                e.message
                // On failure onData is never called, so a loading state should be cleared in
                // onFinish.
                withContext(Dispatchers.Main) {
                    onFinish?.invoke()
                }
            }
        }
    }
}
