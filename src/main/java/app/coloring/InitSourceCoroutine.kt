/*
 * run is a single suspend pass that switches to the main thread for all view work and does the
 * database lookup, analytics and file checks in whichever context its caller uses. It writes its
 * results into the fragment: lottieDrawable and loadingTextAnimator for the loading UI,
 * isLoadingFinished when no animation is shown, imageEnterCount, and viewModel.imgDetail for the
 * resolved entity. When the files are ready, run launches onSourceReady on Dispatchers.Default in
 * the fragment's lifecycleScope, whether they came from the cache or a fresh download; a download
 * error finishes the activity instead.
 */
package app.coloring

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.fenlazo.FenlaZoApp
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.welmero.newcolor.App
import com.welmero.newcolor.db.AppDatabase2
import com.welmero.newcolor.db.bean.ImgDetailEntity
import db.LoadingTextAnimator
import download.DownloadRepository
import download.DownloadState
import event.EnterPaintEvent
import app.event.GalleryEvent
import happy.color.number.zen.coloring.paint.art.R
import helpers.ResultHelper
import app.util.MD5Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.coloring2.AnalyticsTracker
import app.coloring2.ColorFlowFiles
import java.io.File
import java.util.Objects

/**
 * Loads the artwork for the paint screen: shows the loading UI, resolves the stored entity,
 * logs the enter event and either opens the cached files or downloads and unpacks them.
 */
class InitSourceCoroutine(private val fragment: PaintFragment) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            fragment.loadInitSource()
            // The !! throws NullPointerException when viewModel or lastSavedPath is null, after
            // loadInitSource has already run.
            val thumbnailUrl = fragment.viewModel?.lastSavedPath!!
            // post runs onPaintContainerLaidOut on a later turn of the main message loop rather
            // than inline during this block.
            fragment.binding?.clPaint?.post { fragment.onPaintContainerLaidOut() }
            EventBus.getDefault().post(EnterPaintEvent())
            if (fragment.showLoadingAnimation) {
                // fromAssetSync parses on the main thread; a failed parse gives a null value, and
                // the drawable then plays with no composition.
                val composition = LottieCompositionFactory.fromAssetSync(
                    App.instance,
                    "lottie/color_loading/lottie_coloring_loading.json"
                ).value
                val drawable = LottieDrawable()
                fragment.lottieDrawable = drawable
                if (composition != null) {
                    drawable.setComposition(composition)
                }
                fragment.binding?.progressImage?.setImageDrawable(fragment.lottieDrawable)
                fragment.lottieDrawable?.addAnimatorListener(AnimationListener(fragment))
                // Plays once; AnimationListener receives the end of that single run.
                fragment.lottieDrawable?.repeatCount = 0
                val lottie = fragment.lottieDrawable
                lottie?.speed = 0.8f
                lottie?.playAnimation()
                // Any Glide failure, including the NullPointerException from a null thumbImage, is
                // printed and loading continues.
                try {
                    Glide.with(fragment)
                        .load(thumbnailUrl)
                        .signature(ObjectKey(fragment.viewModel?.timestamp ?: 0))
                        .into(fragment.binding?.thumbImage!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Drives onLoadingProgress with fractions from 0 to 1 over 800 ms, running
                // alongside the Lottie animation.
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                animator.duration = 800L
                animator.addUpdateListener { fragment.onLoadingProgress(it) }
                animator.start()
            } else {
                // There is no animation to wait for, so loading is marked finished and painting
                // may start at once.
                fragment.isLoadingFinished = true
                fragment.tryStartPaint()
            }
            val loadingText = LoadingTextAnimator(
                fragment.binding?.loadingText,
                App.instance?.getString(R.string.color_loading)
            )
            fragment.loadingTextAnimator = loadingText
            loadingText.start()
        }

        fragment.imageEnterCount = FenlaZoApp.instance.getInt("image_enter_count", 0)
        val source = fragment.viewModel
        // Looks the entity up by artworkPath, using an empty id when it is null; on a miss it
        // builds one from the view model's fields, and no insert is made here.
        val entity: ImgDetailEntity? = if (source != null) {
            val id = source.artworkPath ?: ""
            var found = AppDatabase2.getInstance().getDatabase().imgDetailDao().getById(id)
            if (found == null) {
                // Ensures groupKeys exists before the !! in the constructor call below reads it.
                if (source.groupKeys == null) {
                    source.groupKeys = ArrayList()
                }
                found = ImgDetailEntity(
                    id,
                    "",
                    "",
                    source.colorIndex.toString(),
                    0L,
                    0L,
                    source.imagePath ?: "",
                    ArrayList(),
                    0.0f,
                    source.groupKeys!!,
                    ArrayMap(),
                    source.lastSavedPath,
                    ArrayList(),
                    null,
                    "",
                    "",
                    "",
                    source.savedPath ?: "",
                    ArrayList(),
                    0,
                    source.label ?: "",
                    if (source.isEditing) 1 else 0,
                    -1
                )
            }
            // Any entity without positive progress has engagement reset to 0, whether it was
            // loaded or newly built.
            if (found.progress <= 0.0f) {
                found.engagement = 0
            }
            source.imgDetail = found
            found
        } else {
            null
        }
        entity?.newSkeleton

        // A finished artwork is reported as complete and the paint screen is closed.
        if (entity != null && entity.progress >= 100.0f) {
            withContext(Dispatchers.Main) {
                val events = SharedEventSource.instance
                val id = entity?.id!!
                val progress = entity?.progress!!
                events.liveData.postValue(GalleryEvent(id, progress, "color_complete"))
                fragment.activity?.finish()
            }
        }

        // A stored collection_id replaces the view model label, which sets is_collection below: a
        // null or empty label gives 0, and any other gives 1.
        entity?.collection_id?.let { collectionId ->
            fragment.viewModel?.label = collectionId
        }

        val enterSource = fragment.viewModel
        val imageId = enterSource?.artworkPath
        val from = enterSource?.currentGroup
        val label = enterSource?.label
        val isCollection = if (label.isNullOrEmpty()) 0 else 1
        val extraSource = fragment.viewModel
        val remoteSource = extraSource?.note ?: ""
        // Flags are sent as 0 or 1; a null view model gives 0 for both.
        val isNew = if (extraSource != null && extraSource.isLoaded) 1 else 0
        val isDefaultCategory = if (extraSource != null && extraSource.isPainting) 1 else 0
        val categoryKey = extraSource?.prefix ?: ""
        val bundle = Bundle()
        bundle.putString("remote_source", remoteSource)
        bundle.putString("image_id", imageId)
        bundle.putString("source", from)
        bundle.putInt("is_collection", isCollection)
        bundle.putString("category_key", categoryKey)
        bundle.putInt("is_new", isNew)
        bundle.putInt("is_default_category", isDefaultCategory)
        AnalyticsTracker.logEvent(bundle, "image_enter")

        // c_time takes the view model's timestamp, or 0 when there is none.
        entity?.c_time = fragment.viewModel?.timestamp ?: 0L
        entity?.c_time
        entity?.engagement
        Objects.toString(entity)
        Thread.currentThread().name

        val projectDir = ColorFlowFiles.projectDir(fragment.viewModel?.artworkPath)
        val finishedFile = ColorFlowFiles.finishedFile(entity?.id)
        // The fingerprint is md5Hex of the imagePath string, stored under MD5_ZIP plus
        // artworkPath. A new imagePath gives a new hash and forces a fresh download even if the
        // files exist.
        val savedMd5 = FenlaZoApp.instance.getString("MD5_ZIP" + fragment.viewModel?.artworkPath)
        val fileMd5 = MD5Utils.md5Hex(fragment.viewModel?.imagePath ?: "")
        // Cached files are reused only when the stored zip fingerprint still matches the source.
        if (projectDir.exists() && finishedFile.exists() && TextUtils.equals(savedMd5, fileMd5)) {
            fragment.lifecycleScope.launch(Dispatchers.Default) { fragment.onSourceReady(entity) }
            return
        }
        // The directory must exist before the download writes color.zip into it.
        projectDir.mkdirs()
        val zipUrl = fragment.viewModel?.imagePath!!
        val zipFile = File(ColorFlowFiles.projectDir(fragment.viewModel?.artworkPath), "color.zip")
        // collect suspends run until the download flow completes; progress states are ignored.
        DownloadRepository.download(zipUrl, zipFile).collect { state ->
            if (state is DownloadState.InProgress) {
                state.progress
            } else if (state is DownloadState.Success) {
                Thread.currentThread().name
                // The hash is stored only after unzip returns, so an exception thrown there leaves
                // no matching hash, and the next entry downloads again.
                ResultHelper.unzip(state.file, projectDir.absolutePath, "MQXYxOQKqmypoV2R".toCharArray())
                FenlaZoApp.instance.putString("MD5_ZIP" + fragment.viewModel?.artworkPath, fileMd5)
                // The zip is removed once unpacked, so only the extracted files stay in
                // projectDir.
                state.file.delete()
                fragment.lifecycleScope.launch(Dispatchers.Default) { fragment.onSourceReady(entity) }
            } else if (state is DownloadState.Error) {
                // Download errors close the paint screen without calling onSourceReady.
                Objects.toString(state.throwable)
                // finish is called on the main thread via withContext.
                withContext(Dispatchers.Main) { fragment.activity?.finish() }
            }
        }
    }
}
