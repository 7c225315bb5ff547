/*
 * Connects the colouring canvas (paintView.fillColorLayout) with the colour list adapter and the
 * image's stored record. Choosing a colour selects its region on a background coroutine, then
 * updates the list's selection and scrolls to it. Idle time can trigger a hint timer that zooms
 * onto the next region to fill. A save recomputes progress from the layout's finish and total
 * counts, writes the entity under a mutex, and upserts it on the main thread. It then draws a JPEG
 * thumbnail and publishes a GalleryEvent before the callback runs. The init block gets the shared
 * DbHelper before any of this runs.
 */
package app.coloring

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.os.Handler
import android.os.Looper
import app.binding.PaintPageBindingBase
import app.config.RemoteConfig
import app.debug.DebugConfig
import app.event.GalleryEvent
import app.event.RefreshEvent
import app.fill.GestureState
import app.model.ColorGroup
import ach.tasks.AchBehaviorCountTask
import ach.tasks.AchFinishCountTask
import app.coloring2.AnalyticsTracker
import app.coloring2.ColorFlowFiles
import com.blankj.utilcode.util.CloseUtils
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.App
import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.db.bean.ImgDetailEntity
import com.welmero.newcolor.ui.ach.AchManager
import com.welmero.newcolor.util.MemoryUtil
import com.welmero.newcolor.view.panel.WrapContentLinearLayoutManager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import sync.ImageRepository
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream

/**
 * imgDetail may be null; saving then skips the database write and the gallery event, but the
 * completion callback still runs.
 */
class FillColorMediator(
    private val paintView: PaintPageBindingBase,
    private val adapter: ColorAdapter,
    private val imgDetail: ImgDetailEntity?,
    /** Settings: move on to the next colour when one is done; vibrate on a fill; sound a finished colour. */
    val colorSwitch: Boolean?,
    val vibrate: Boolean?,
    val beep: Boolean
) {
    /**
     * Set once in init, either to the existing shared helper or to one created there.
     */
    val dbHelper: DbHelper
    var hintShown = false
    /**
     * Passed to the achievement count task on each save; when it is zero, a save skips the
     * thumbnail and gallery event and only runs the callback.
     */
    var fillCount = 0
    /**
     * Created on the first thumbnail save and reused after that; once it is recycled, later
     * thumbnail saves return without writing.
     */
    private var thumbBitmap: Bitmap? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    private val frameHandler = Handler(Looper.getMainLooper())
    private val gestureState = GestureState()

    /**
     * Reading the preference also sets DebugConfig.enabled, but only on the first access of value.
     */
    val debugSettings = lazy {
        val enabled = FenlaZoApp.instance.getBoolean("debug_settings", false)
        DebugConfig.enabled = enabled
        enabled
    }

    var batchSize = 10

    /**
     * Serialises saveEntitySuspend so two coroutines never write the entity at the same time.
     */
    private val saveMutex = Mutex()
    private val animHandler = Handler(Looper.getMainLooper())
    private val hintHandler = Handler(Looper.getMainLooper())
    /**
     * One paint is shared by the bitmap and outline drawing in the thumbnail.
     */
    private val paintLazy = lazy {
        Paint().apply {
            isFilterBitmap = true
            isAntiAlias = false
            isDither = true
        }
    }

    // Shows a hint after a period of inactivity; a longer wait is used while hints are still available.
    fun scheduleHint() {
        // Clearing pending callbacks first means each call restarts the timer, and at most one
        // hint is ever queued.
        hintHandler.removeCallbacksAndMessages(null)
        if (!App.hintsDisabled) {
            if (gestureState.animation?.animator?.isRunning != true) {
                if (!hintShown) {
                    // Without this remote flag, no hint is scheduled at all.
                    if (!RemoteConfig.instance.getBoolean("hint_double")) {
                        return
                    }
                    // With 2 of 5 new-user hints used and hint_count 0, totalBonus is 3, so the
                    // delay is 15000 ms; with all 5 used and none bought, it is 10000 ms.
                    val remainLimit =
                        5 - FenlaZoApp.instance.getInt("new_user_hint_count_used", 0)
                    val totalBonus =
                        remainLimit + FenlaZoApp.instance.getInt("hint_count", 0)
                    val delay = if (totalBonus > 0) 15000L else 10000L
                    hintHandler.postDelayed({
                        zoomToNextFillRegion()
                    }, delay)
                }
            }
        }
    }

    // Searches forward from the given position, then backward, for a colour that is not yet completely filled.
    fun findNextItem(i: Int): ColorGroup? {
        val colorAdapter = adapter
        val itemCount: Int = colorAdapter.itemCount
        // The forward scan starts at i itself and expects every entry to be non-null.
        for (index in i until itemCount) {
            val item = colorAdapter.getItem(index) as ColorGroup?
            val filled = item?.filledCount!!
            if (filled.toInt() < item!!.totalCount) {
                return item
            }
        }
        // The backward scan checks i again; a null entry compares 0 < 0 and is skipped. With
        // filled/total [3/3, 1/4, 5/5] and i = 2, index 2 fails both scans and index 1 is
        // returned.
        for (index in i downTo 0) {
            val previous = colorAdapter.getItem(index) as ColorGroup?
            if ((if (previous != null) previous.filledCount else 0) < if (previous != null) previous.totalCount else 0) {
                return previous
            }
        }
        return null
    }

    // Zooms the canvas onto the next region to fill and returns its number.
    fun zoomToNextFillRegion(): Int {
        val layout = paintView.fillColorLayout
        // A negative number means there is no region to show; no zoom happens and the negative
        // value is returned.
        val nextFillRegionNum = layout.nextFillRegionNum
        if (nextFillRegionNum >= 0) {
            layout.zoomToRegion(nextFillRegionNum)
        }
        return nextFillRegionNum
    }

    /**
     * Steps run in order: queue the achievement count, recompute progress, add taps, force 100 on
     * completion, save, then upsert on the main thread. Completion checks come next, then the
     * thumbnail and event or just the callback, which by default posts a RefreshEvent.
     */
    fun saveImgDetailAndRefresh(
        tapCount: Int,
        completeFlag: Boolean?,
        onComplete: () -> Unit = { EventBus.getDefault().post(RefreshEvent()) }
    ) {
        MainScope().launch(Dispatchers.Default) {
            AchManager.AchBehaviorStore.getExecutor()
                .submit(AchBehaviorCountTask("type_region_filled", fillCount))

            // This runs before the entity is changed, so the write carries current counts; a
            // completeFlag then overrides the computed percentage.
            updateProgressTime()

            val entity = imgDetail
            if (entity != null) {
                entity.engagement += tapCount
                if (completeFlag == true) {
                    entity.progress = 100f
                }
                saveEntitySuspend()
                withContext(Dispatchers.Main) {
                    ImageRepository.upsertImage(entity) {}
                }
            }

            if (completeFlag == true) {
                AchManager.AchBehaviorStore.getExecutor().submit(AchFinishCountTask(imgDetail?.categories))
                val detail = imgDetail
                val coloredCount = detail?.coloredNumbers?.size ?: 0
                val layout = paintView.fillColorLayout
                val totalCount = layout.getTotalCount()
                val finishCount = layout.getFinishCount()
                // For example, 40 coloured numbers against 42 total and 42 finished fails the
                // check and is logged.
                val isConsistent = coloredCount == totalCount && totalCount == finishCount
                if (!isConsistent) {
                    AnalyticsTracker.logSaveProgressException(
                        detail?.id ?: "",
                        coloredCount,
                        totalCount,
                        finishCount
                    )
                }
                if (imgDetail == null) {
                    AnalyticsTracker.logSaveImageProgressNull()
                }
            }

            if (fillCount > 0) {
                saveThumbnailFile()
                withContextSave(completeFlag, onComplete)
            } else {
                withContext(Dispatchers.Main) {
                    onComplete()
                }
            }
        }
    }

    // Publishes the saved progress on the main thread, then runs the completion callback.
    private suspend fun withContextSave(
        completeFlag: Boolean?,
        onComplete: () -> Unit
    ) {
        withContext(Dispatchers.Main) {
            val snapshot = imgDetail
            if (snapshot != null) {
                // Either a stored progress of at least 100 or an explicit complete flag gives
                // "color_complete".
                val status = when {
                    snapshot.progress >= 100f -> "color_complete"
                    completeFlag == true -> "color_complete"
                    else -> "default"
                }
                SharedEventSource.instance
                    .liveData
                    .postValue(
                        GalleryEvent(
                            snapshot.id!!,
                            snapshot.progress,
                            status
                        )
                    )
            }
            // Runs on the main thread whether or not an event was posted.
            onComplete()
        }
    }

    /**
     * initial also schedules the hint timer; selecting the canvas region runs on
     * Dispatchers.Default, while list updates stay on the calling thread.
     */
    fun selectRegion(colorNumber: Int, initial: Boolean, animate: Boolean) {
        if (initial) {
            scheduleHint()
        }
        val layout = paintView.fillColorLayout
        // A negative number skips the canvas but still clears the list selection, and no entry is
        // marked selected.
        if (colorNumber >= 0) {
            MainScope().launch(Dispatchers.Default) {
                layout.selectFillRegion(colorNumber)
            }
        }
        val items = adapter.items
        for (index in 0 until items.size) {
            val entry = items[index]
            // Only entries that were selected are notified, so unchanged rows are not rebound.
            if (entry.selected) {
                entry.selected = false
                adapter.notifyItemChanged(index)
            }
        }
        for (index in 0 until items.size) {
            val entry = items[index]
            // Only the first entry with this colour index is selected; the returns stop the loop
            // there.
            if (entry.colorIndex == colorNumber) {
                entry.selected = true
                adapter.notifyItemChanged(index)
                val view = paintView.colorGroupList
                val layoutManager = view.layoutManager
                // Smooth scrolling only happens with this manager; animate picks the slow scroll.
                if (layoutManager is WrapContentLinearLayoutManager2) {
                    val manager = layoutManager
                    manager.smoothScrollRequested = true
                    manager.slowScrolling = animate
                    view.smoothScrollToPosition(index)
                    return
                }
                return
            }
        }
    }

    // Draws a scaled copy of the painted layer and its outlines and stores it as the image's JPEG thumbnail.
    private fun saveThumbnailFile() {
        val thumb = thumbBitmap
        if (thumb == null) {
            // The bitmap is square at 1024 px, or 720 px on low-end devices. RGB_565 has no alpha,
            // so it is filled with white (-1) before each draw.
            var size = 1024
            if (MemoryUtil.isLowEndDevice()) {
                size = 720
            }
            thumbBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        } else if (thumb.isRecycled) {
            return
        }
        val bitmap = thumbBitmap
        if (bitmap != null) {
            bitmap.eraseColor(-1)
        }
        val layout = paintView.fillColorLayout
        val paintBitmap = layout.paintBitmap
        val path = layout.mLinePath
        val target = thumbBitmap
        if (target != null && !target.isRecycled) {
            val canvas = Canvas(target)
            if (paintBitmap != null && !paintBitmap.isRecycled) {
                // The painted layer is scaled on each axis separately: 2048×2048 into 1024 gives
                // 0.5 on both, and a non-square layer is stretched to the square.
                val x = target.width * 1.0f / paintBitmap.width
                val y = target.height * 1.0f / paintBitmap.height
                val matrix = Matrix()
                matrix.setScale(x, y)
                canvas.drawBitmap(paintBitmap, matrix, paintLazy.value)
                val scaledPath = Path()
                // The outline path uses the same matrix so it lines up with the scaled fill.
                path.transform(matrix, scaledPath)
                canvas.drawPath(scaledPath, paintLazy.value)
            }
            var out: FileOutputStream? = null
            val imgDetailLocal = imgDetail
            val id = imgDetailLocal?.id
            // The thumbnail is written to the project directory as the id followed by "thumb".
            val thumbFile = File(
                ColorFlowFiles.projectDir(id),
                id + "thumb"
            )
            try {
                out = FileOutputStream(thumbFile)
                // JPEG quality is 75. A failure to open or write returns silently, and the finally
                // block still closes the stream.
                target.compress(Bitmap.CompressFormat.JPEG, 75, out)
            } catch (ex: Exception) {
                return
            } finally {
                CloseUtils.closeIOQuietly(out)
            }
        }
    }

    private fun updateProgressTime() {
        val entity = imgDetail
        if (entity != null) {
            val layout = paintView.fillColorLayout
            val totalCount = layout.getTotalCount()
            // The result is a percentage: 30 finished of 120 total gives 25f.
            entity.progress = (layout.getFinishCount() * 100f) / totalCount
        }
        // The update time is stored in milliseconds, as the DAO's progress update writes it.
        val currentTime = System.currentTimeMillis()

        if (entity != null) {
            entity.u_time = currentTime
        }
    }

    // Waits for any save already in progress before saving.
    private suspend fun saveEntitySuspend() {
        // lock suspends, so a save that overlaps one still running is queued rather than
        // dropped; it then writes the in-memory entity's newer values.
        saveMutex.lock(null)
        try {
            val entity = imgDetail
            if (entity != null) {
                persistEntity(entity)
            }
        } finally {
            saveMutex.unlock(null)
        }
    }

    fun saveColorProgress() {
        MainScope().launch(Dispatchers.Default) {
            updateProgressTime()
            saveEntitySuspend()
        }
    }

    // Updates the stored progress and inserts the entity when no row was updated.
    private fun persistEntity(entity: ImgDetailEntity) {
        // The list is copied while holding its lock, so code locking the same list cannot change
        // it during the copy; the DAO gets the copy.
        val dao = AppDatabase2.getInstance().getDatabase().imgDetailDao()
        val coloredNumbersCopy = ArrayList<Int>()
        synchronized(entity.coloredNumbers) {
            coloredNumbersCopy.addAll(entity.coloredNumbers)
        }
        val affected = dao.updateProgress(
            entity.id,
            entity.progress,
            entity.engagement,
            coloredNumbersCopy,
            System.currentTimeMillis()
        )
        // updateProgress returns the number of rows changed; zero means no row exists yet, so the
        // full entity is inserted.
        if (affected <= 0) {
            dao.insert(entity)
        }
    }

    init {
        // App.instance must already be set when the mediator is built.
        val context = App.instance!!
        val helper = DbHelper.instance
        // Double-checked creation: the null test is repeated under the DbHelper lock, so
        // concurrent constructors share one helper.
        if (helper == null) {
            synchronized(DbHelper) {
                val locked = DbHelper.instance
                if (locked == null) {
                    val created = DbHelper(context)
                    DbHelper.instance = created
                    dbHelper = created
                } else {
                    dbHelper = locked
                }
            }
        } else {
            dbHelper = helper
        }
        // open is called on every construction, including when the helper is reused.
        dbHelper.open()
    }
}
