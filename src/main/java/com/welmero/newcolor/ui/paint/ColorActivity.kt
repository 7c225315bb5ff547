/*
 * Hosts the painting flow for one picture. Launcher.start packs the picture's details into intent
 * extras. onCreate reads them back by the same keys into a PaintViewModel held in this activity's
 * store, then adds PaintFragment on a fresh start. When the picture is done, showResult swaps in
 * ColorDetailFragment, and back presses go to whichever of the two screens is attached.
 */
package com.welmero.newcolor.ui.paint

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBindingActivity
import app.base.BaseBindingFragment
import app.binding.PlainViewBaseBinding
import app.coloring.PaintFragment
import app.coloring.PaintViewModel
import app.finish.ColorDetailFragment
import happy.color.number.zen.coloring.paint.art.R

class ColorActivity : BaseBindingActivity<PlainViewBaseBinding?>() {

    override fun getLayoutId(): Int = R.layout.activity_color

    /**
     * super is not called, so the activity never finishes here by itself. Back is handled only by
     * onPrepare on the paint or the result screen, and nothing happens when neither is attached.
     */
    override fun onBackPressed() {
        // Every attached fragment is checked, so if both screens are present each gets its own
        // onPrepare call.
        supportFragmentManager.fragments.forEach {
            if (it is PaintFragment || it is ColorDetailFragment) {
                (it as BaseBindingFragment<*>).onPrepare()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built from this activity's viewModelStore with the application factory, so the values
        // set below belong to this activity and survive configuration changes.
        val mViewModel = ViewModelProvider(
            viewModelStore, ViewModelProvider.AndroidViewModelFactory(application)
        )[PaintViewModel::class.java]
        val url = intent.getStringExtra("id")
        val resource = intent.getStringExtra("resource")
        val categoryList = intent.getStringArrayListExtra("categories")
        // A missing "categories" extra leaves groupKeys null, not an empty list.
        val categories =
            if (categoryList != null) ArrayList(
                categoryList
            ) else null
        val source = intent.getStringExtra("source")
        val thumb = intent.getStringExtra("thumb")
        val finished = intent.getStringExtra("finished")
        // A missing "type" extra gives colorIndex 0; a missing progress or cTime also gives 0.
        val type = intent.getIntExtra("type", DEFAULT_VALUE)
        val progress = intent.getFloatExtra("progress", 0f)
        val cTime = intent.getLongExtra("cTime", 0)
        val collectionId = intent.getStringExtra("collectionId")
        val title = intent.getStringExtra("remoteSource")
        val key = intent.getStringExtra("categoryKey")
        val isNew = intent.getBooleanExtra("isNew", false)
        val isDefaultCategory = intent.getBooleanExtra("isDefaultCategory", false)
        val newSkeleton = intent.getBooleanExtra("newSkeleton", false)
        // Each extra lands in a view model field whose name differs from its key, for example
        // "remoteSource" goes to note and "isDefaultCategory" goes to isLoaded. Renaming a key
        // here needs the same change in Launcher.start.
        mViewModel.artworkPath = url
        mViewModel.imagePath = resource
        mViewModel.groupKeys = categories
        mViewModel.currentGroup = source
        mViewModel.lastSavedPath = thumb
        mViewModel.savedPath = finished
        mViewModel.colorIndex = type
        mViewModel.zoomScale = progress
        mViewModel.timestamp = cTime
        // These three nullable strings become empty strings, while the string fields set above may
        // stay null.
        mViewModel.label = collectionId ?: ""
        mViewModel.note = title ?: ""
        mViewModel.prefix = key ?: ""
        mViewModel.isPainting = isNew
        mViewModel.isLoaded = isDefaultCategory
        mViewModel.isEditing = newSkeleton
        val mColoringFragment = PaintFragment()
        // On recreation the fragment manager restores the fragment it already holds, so adding
        // only when savedInstanceState is null keeps a single paint screen.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(android.R.id.content, mColoringFragment)
            commit()
        }
    }

    /** The picture is complete: the result screen replaces the paint screen. */
    fun showResult() {
        // commitAllowingStateLoss lets the swap run even after the activity has saved its state,
        // but the swap may be lost if the activity is later restored.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, ColorDetailFragment()).commitAllowingStateLoss()
    }

    object Launcher {
        fun start(
            context: Activity,
            id: String,
            resource: String?,
            categories: List<String?>?,
            source: String?,
            thumb: String?,
            finished: String?,
            type: Int?,
            progress: Float?,
            cTime: Long,
            collectionId: String?,
            remoteSource: String,
            isNew: Boolean,
            isDefaultCategory: Boolean,
            categoryKey: String,
            newSkeleton: Boolean
        ) {
            // Any other kind of context is ignored and no activity starts.
            if (context !is BaseBindingActivity<*>) return
            val intent = Intent(context, ColorActivity::class.java).apply {
                putExtra("id", id)
                putExtra("resource", resource)
                // The list is copied into an ArrayList before it is stored; null stays null.
                putExtra("categories", categories?.let { ArrayList(it) })
                putExtra("source", source)
                putExtra("thumb", thumb)
                putExtra("finished", finished)
                putExtra("type", type)
                putExtra("progress", progress)
                putExtra("cTime", cTime)
                putExtra("collectionId", collectionId)
                putExtra("remoteSource", remoteSource)
                putExtra("categoryKey", categoryKey)
                putExtra("isNew", isNew)
                putExtra("isDefaultCategory", isDefaultCategory)
                putExtra("newSkeleton", newSkeleton)
            }
            context.startActivity(intent)
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
