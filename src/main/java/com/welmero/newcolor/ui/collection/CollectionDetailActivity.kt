/*
 * Shows one collection's images in a grid with a count of finished ones. onCreate reads the
 * collection id, name and thumb from the intent, logs an entry event, loads the header image and
 * sets up the grid. It then asks the view model for the details, whose callback fills the adapter
 * and refreshes the count. An observer on the shared event source is registered in onCreate and
 * removed in onDestroy. One IntRef is handed to both a posted runnable and the scroll listener so
 * they share one value.
 */
package com.welmero.newcolor.ui.collection

import app.home.HomeLibraryAdapter
import app.coloring2.AnalyticsTracker
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBindingActivity
import app.collection.CollectionViewModel
import app.collection.ThumbProgressObserver
import app.collection.CollectionItemListener
import app.collection.ScrollListener
import com.bumptech.glide.Glide
import com.welmero.newcolor.App
import com.welmero.newcolor.view.decoration.ScrollSlowGridLayoutManager
import app.binding.AchievementDetailBaseBinding
import decoration.GridSpacingItemDecoration
import app.coloring.SharedEventSource
import ui.util.setOnClickListenerDefault
import happy.color.number.zen.coloring.paint.art.R
import kotlin.jvm.internal.Ref

class CollectionDetailActivity : BaseBindingActivity<AchievementDetailBaseBinding>() {

    private var collectionViewModel: CollectionViewModel? = null
    /**
     * Empty until onCreate, and stays empty when the intent has no "collectionId" extra.
     */
    var collectionId = ""

    val adapter by lazy { HomeLibraryAdapter() }

    private val dataListener = ThumbProgressObserver(this)

    override fun getLayoutId() = R.layout.activity_collection


    /**
     * Counts items whose progress is at least 100, so 3 finished out of 8 shows "3/8" and an empty
     * list shows "0/0".
     */
    fun updateCountText() {
        val complete =
            adapter.items.count { it.progress >= 100f }
        binding.countText.text = "$complete/${adapter.items.size}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Posted so the task runs later on the UI thread rather than inside onCreate.
        binding.backButton.post(CollectionBackStatusBarRunnable(this))
        collectionViewModel = ViewModelProvider(this).get(CollectionViewModel::class.java)
        collectionId = intent.getStringExtra("collectionId") ?: ""
        val name = intent.getStringExtra("name") ?: ""
        val thumb = intent.getStringExtra("thumb") ?: ""

        AnalyticsTracker
        val params = Bundle()
        params.putString("collection_id", collectionId)
        AnalyticsTracker.logEvent(params, "collection_enter")

        Glide.with(this).load(thumb).into(binding.topBackground)

        binding.titleText.text = name
        binding.centerTitleText.text = name

        // The same span count goes to the layout manager and the spacing decoration so the gaps
        // match the columns.
        val spanCount = if (App.isTabletDeviceType) 3 else 2
        binding?.recyclerView?.isNestedScrollingEnabled = false
        binding?.recyclerView?.isFocusable = false
        val layoutManager = ScrollSlowGridLayoutManager(spanCount)
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount,
                resources.getDimensionPixelSize(R.dimen.sw_10dp),
                false
            )
        )
        binding.recyclerView.adapter = adapter

        // The count is refreshed only after submitList, because updateCountText reads
        // adapter.items.
        collectionViewModel?.getCollectionDetails(collectionId, false, true) { data ->
            adapter.submitList(data.images)
            updateCountText()
        }

        adapter.setOnItemClickListener(CollectionItemListener(this))

        // Paired with removeObserver in onDestroy.
        SharedEventSource.instance.observe(dataListener)

        binding.backButton.setOnClickListenerDefault {
            finish()
        }
        // shared between the posted layout task and the scroll listener
        val scrollState = Ref.IntRef()
        binding.recyclerView.post(CollectionScrollThresholdRunnable(this, scrollState))

        binding.scrollView.setOnScrollChangeListener(
            ScrollListener(
                this,
                scrollState
            )
        )

    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this the event source would keep a reference to an observer built around this
        // destroyed activity.
        SharedEventSource.instance.removeObserver(dataListener)
    }


}
