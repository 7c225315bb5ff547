/*
 * Prepares the paint screen for one image. run switches to the main thread, puts the colour
 * adapter on the list and sets up the fill layout from the entity. It then starts
 * initFileCoroutine on the IO dispatcher and hands it two actions. The setup action sorts and
 * shows the colour groups, builds the FillColorMediator, may preselect a region and may start a
 * collection-detail request. The exit action resumes music and closes the activity.
 */
package app.coloring

import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.collection.CollectionViewModel
import app.fill.FillAnimator
import app.fill.initFileCoroutine
import app.media.MusicPlayer
import app.model.ColorGroup
import app.settings.SettingsFlags
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.db.bean.ImgDetailEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DoInitCoroutine(
    private val entity: ImgDetailEntity,
    private val fragment: PaintFragment
) {
    /**
     * This wraps the setup in the main dispatcher, so callers may invoke run from any dispatcher.
     */
    suspend fun run() {
        // The view setup has to happen on the main thread.
        withContext(Dispatchers.Main) {
            DoInitSetupCoroutine(entity, fragment).run()
        }
    }
    class DoInitSetupCoroutine(
        private val entity: ImgDetailEntity?,
        private val fragment: PaintFragment
    ) {
        /**
         * When the entity or the fill layout is null, only the adapter is assigned and no file
         * loading starts.
         */
        suspend fun run() {
            val binding = fragment.binding
            val mRvColor = binding?.colorGroupList
            mRvColor?.adapter = fragment.colorModel
            val fillColorLayout = binding?.fillColorLayout
            if (entity != null && fillColorLayout != null) {
                val colorSetupAction = DoInitColorSetupAction(entity, fragment)
                val exitAction = DoInitExitAction(fragment)
                fillColorLayout.imgDetail = entity
                FillAnimator.debugEnabled = entity.newSkeleton == 1
                // A color_type of "2" turns on transparency, and "3" turns on needsRedraw, which
                // also keeps mPathScaleView out of the layout below.
                fillColorLayout.isTransparent = fillColorLayout.imgDetail?.color_type == "2"
                fillColorLayout.needsRedraw = fillColorLayout.imgDetail?.color_type == "3"
                // Android draws children in the order they are added, so each later view here is
                // drawn over the earlier ones.
                fillColorLayout.addView(fillColorLayout.mHintView)
                fillColorLayout.addView(fillColorLayout.mEditView)
                if (!fillColorLayout.needsRedraw) {
                    fillColorLayout.addView(fillColorLayout.mPathScaleView)
                }
                // Launching in the fragment's lifecycleScope ties the file work to the fragment's
                // lifecycle, so it is cancelled when that lifecycle is destroyed.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    initFileCoroutine(fillColorLayout, exitAction, colorSetupAction)
                }
            }
        }

        class DoInitColorSetupAction(
            private val entity: ImgDetailEntity,
            private val fragment: PaintFragment
        ) : () -> Unit {
            override fun invoke() {
                // The image id is stored as the last unfinished drawing, and the enter counter is
                // persisted right after it is bumped, so the saved value matches the field.
                FenlaZoApp.instance.put("last_unfinished_draw", entity.id)
                fragment.imageEnterCount = fragment.imageEnterCount + 1
                FenlaZoApp.instance.putInt("image_enter_count", fragment.imageEnterCount)
                val hintLightArea = FenlaZoApp.instance.getInt("hint_light_area", 0)
                val animEnable = SettingsFlags.isColorFillAnimEnabled()
                // Posting queues the hint runnable on the layout's message queue instead of
                // running it inside this call.
                fragment.binding?.fillColorLayout?.post(
                    HintTypeRunnable(
                        fragment,
                        hintLightArea,
                        animEnable
                    )
                )
                fragment.isEnterStarted = true
                fragment.showEntryAd()
                // The groups are copied into a fresh list before sorting, so the layout's own list
                // keeps its order. Sorting is skipped for zero or one element.
                val tempColorGroupBeans =
                    fragment.binding?.fillColorLayout?.colorGroupBeanList
                val finalColorGroupBeans: MutableList<ColorGroup> =
                    ArrayList()
                if (tempColorGroupBeans != null) {
                    finalColorGroupBeans.addAll(tempColorGroupBeans)
                    if (finalColorGroupBeans.size > 1) {
                        finalColorGroupBeans.sortWith(ZOrderComparator<ColorGroup>())
                    }
                }
                fragment.colorModel.submitList(finalColorGroupBeans)
                val colorSwitchEnable = SettingsFlags.isColorSwitchEnabled()
                val vibratorEnable =
                    FenlaZoApp.instance.getBoolean("vibrate_status", true)
                val beepEnable =
                    FenlaZoApp.instance.getBoolean("sound_effect_status", true)
                val paintController = FillColorMediator(
                    fragment.binding!!,
                    fragment.colorModel,
                    entity,
                    colorSwitchEnable,
                    vibratorEnable,
                    beepEnable
                )
                fragment.paintController = paintController
                // With colour switching on, this selects whatever findNextItem(0) returns, and
                // nothing when it returns null.
                if (colorSwitchEnable) {
                    val nextColorGroupBean =
                        paintController.findNextItem(
                            0
                        )
                    if (nextColorGroupBean != null) {
                        fragment.paintController?.selectRegion(
                            nextColorGroupBean.colorIndex,
                            false,
                            false
                        )
                    }
                }
                fragment.binding?.fillColorLayout?.showResetBtn = ToggleVisibilityAction(fragment)
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    val label = viewModel.label
                    // Details are requested only for a non-empty label while the fragment is still
                    // attached. The request runs on IO, and CollectionInfoCallback stores the
                    // result.
                    if (label != null && !fragment.isDetached
                        && !TextUtils.isEmpty(
                            label
                        )
                    ) {
                        val detailViewModel = ViewModelProvider(fragment)
                            .get(
                                CollectionViewModel::class.java
                            )
                        fragment.lifecycleScope.launch(Dispatchers.IO) {
                            CollectionInfoCoroutine(detailViewModel, label, fragment).run()
                        }
                    }
                }
            }
        }

        /**
         * Resumes the shared MusicPlayer and finishes the host activity. If the fragment has no
         * activity, only the music resumes.
         */
        class DoInitExitAction(private val fragment: PaintFragment) : () -> Unit {
            override fun invoke() {
                MusicPlayer.getInstance().play()
                fragment.activity?.finish()
            }
        }
    }
}
