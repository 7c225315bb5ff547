/*
 * Loads a page of library images, either from the local bonus table or from the API, then copies
 * saved coloring progress onto each item from the image-detail table, picks the thumbnail to show
 * and may drop finished works before returning the data. getImageList reads the show-completed
 * preference first, then does all database, file and network work on Dispatchers.IO inside
 * viewModelScope. Results and errors are both delivered on the main thread. In debug builds, a
 * failed first page against a base URL containing "test" shows a toast and calls getImageList
 * again after one second.
 */
package app.home

import android.util.ArrayMap
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.net.base.ApiHolder
import app.net.base.BaseViewModel
import app.coloring2.ColorFlowFiles
import app.debug.DebugConfig
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.App
import com.welmero.newcolor.bean.LibraryBean
import com.welmero.newcolor.bean.LibraryData
import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.db.bean.ImgDetailEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LibraryViewModel : BaseViewModel() {

    /**
     * Overwritten at the start of every getImageList call from "show_completed_status" (default
     * true); when false, items with progress >= 100 are removed before the callback.
     */
    var showCompleted: Boolean = true

    /**
     * The callback's Int is the item count before filtering finished works, so it can differ from
     * the delivered list size; e.g. 20 fetched with 5 finished and hidden gives 15 items and total
     * 20.
     */
    fun getImageList(categoryId: String, label: String, skip: Int, limit: Int, isOnlyLocal: Boolean, callback: (LibraryData, Int) -> Unit, error: (Exception) -> Unit) {
        showCompleted = FenlaZoApp.instance.getBoolean("show_completed_status", true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // In local mode skip and limit are not used; every bonus row is returned at once.
                var list = if (isOnlyLocal) {
                    val localList = ArrayList<LibraryBean>()
                    AppDatabase2.getInstance().getDatabase().bonusDao().getAll().forEach {
                        // Local rows get module 3 and empty date, images and nickname, because the
                        // bonus table provides no values for them.
                        localList.add(
                            LibraryBean(
                                id = it.id,
                                type = it.type,
                                thumbnail = it.thumbnail,
                                resource = it.resource,
                                finished = it.finished,
                                isNew = false,
                                isToday = false,
                                date = "",
                                images = "",
                                nickname = "",
                                categories = it.categories.toMutableList(),
                                module = 3
                            )
                        )
                    }
                    LibraryData(localList, 0, "", false)
                } else {
                    val map = HashMap<String, Any>()
                    map["categoryId"] = categoryId
                    map["label"] = label
                    map["skip"] = skip
                    map["limit"] = limit
                    map["includeMystery"] = true
                    map["newSkeleton"] = true
                    // Outside debug builds testMode stays false; in debug it is refreshed from the
                    // "debug_test_mode" preference on each call.
                    var testMode = DebugConfig.enabled
                    if (testMode) {
                        DebugConfig.testMode =
                            FenlaZoApp.instance.getBoolean("debug_test_mode", false)
                        testMode = DebugConfig.testMode
                    }
                    // Only the first page outside test mode uses the "only-if-cached" mode; later
                    // pages and test mode use "normal".
                    if (skip == 0 && !testMode) {
                        ApiHolder.getApi().getImageList("only-if-cached", map) //快照
                    } else {
                        ApiHolder.getApi().getImageList("normal", map)
                    }.data as LibraryData
                }
                // A null imageList throws here, and the catch below passes it to error.
                val total = list.imageList!!.size
                //状态更新
                var list2: ArrayMap<String, ImgDetailEntity> = ArrayMap()
                // Id-to-entity map so each item's saved progress is looked up by key instead of
                // scanning the table per item.
                AppDatabase2.getInstance().getDatabase().imgDetailDao().getAll().forEach { item -> list2[item.id] = item }
                list.imageList?.forEach {
                    // Module 2 items are tagged with the "DAILY" category.
                    if(it.module == 2){
                        it.categories?.add("DAILY")
                    }

                    val pd = list2[it.id]
                    if (pd != null) {
                        it.progress = pd.progress
                    }
                    it.showThumb = it.thumbnail
                    // Untouched items keep the remote thumbnail; with progress, a saved thumb file
                    // wins, else a finished image when progress >= 100, else the thumbnail (e.g.
                    // progress 40, no file: thumbnail).
                    if (it.progress > 0f) {
                        val thumb = ColorFlowFiles.thumbFile(it.id)
                        //存在缩略图
                        if (thumb.exists()) {
                            it.showThumb = thumb.absolutePath
                        }
                        else {
                            //没缩略图 并且完成 用完成图展示
                            if (it.progress >= 100f) {
                                //优先使用Finished的缩略图
                                it.showThumb = it.finished
                            }
                            else {
                                it.showThumb = it.thumbnail
                            }
                        }
                    }
                }
                //过滤完成的作品
                val imageList : List<LibraryBean>? = list.imageList?.filter {

                    if (!showCompleted && it.progress >= 100f)
                        false
                    else
                        true
                }
                // The filtered items replace the contents of list.imageList in place, so the same
                // LibraryData object is delivered.
                imageList?.let {
                    list.imageList?.clear()
                    list.imageList?.addAll(it)
                }

                withContext(Dispatchers.Main) {
                    callback(list, total)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    error(e)
                }
                e.printStackTrace()
                //测试环境提示并重新加载
                if (skip == 0 && DebugConfig.enabled) {
                    var url =
                        FenlaZoApp.instance.getString("debug_base_url")

                    if (url.contains("test")) {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(App.instance, "当前为测试环境,重新加载中～", Toast.LENGTH_LONG).show()
                        }
                        delay(1000)
                        getImageList(categoryId, label, skip, limit, isOnlyLocal, callback, error)
                    }
                }
                e.message
            }
        }
    }

}
