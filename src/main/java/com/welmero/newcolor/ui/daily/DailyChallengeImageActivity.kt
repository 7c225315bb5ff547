/*
 * Lists past challenge images in a grid where entries of type 2 fill one cell and all others span
 * a full row, and opens a share card when an entry carrying a picture is tapped. Entries come from
 * a fetch launched on the IO dispatcher in the view model's scope through
 * ChallengeImageListLambda. unlockObserver stays attached to SharedEventSource from onCreate until
 * onDestroy, which also releases the EventBus registration.
 */
package com.welmero.newcolor.ui.daily

import ui.util.setOnClickListenerDefault
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.welmero.newcolor.App
import com.welmero.newcolor.view.decoration.ScrollSlowGridLayoutManager
import happy.color.number.zen.coloring.paint.art.R
import app.daily.ChallengeImageAdapter
import app.daily.ChallengeImageListLambda
import app.daily.ChallengeProgressObserver
import app.daily.DailyChallengeFetcher
import app.daily.DailyViewModel
import app.coloring.SharedEventSource
import app.binding.BaseRecyclerBinding
import app.base.BaseBindingActivity
import app.dialog.ShareChallengeDialog
import app.event.GalleryEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DailyChallengeImageActivity : BaseBindingActivity<BaseRecyclerBinding>() {

    var viewModel: DailyViewModel? = null
    /**
     * Created on first use, which happens in onCreate when the span lookup and click listener are
     * wired.
     */
    val imageAdapter by lazy { ChallengeImageAdapter() }
    val unlockObserver = ChallengeProgressObserver(this)

    override fun getLayoutId(): Int = R.layout.activity_daily_challenge_image

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册EventBus
        EventBus.getDefault().register(this)

        // 使用懒加载的 SharedEventSource 单例
        SharedEventSource.instance.observe(unlockObserver)

        viewModel = ViewModelProvider(this).get(DailyViewModel::class.java)

        binding?.clRoot?.post(ChallengeImageStatusBarRunnable(this))

        // 返回
        binding.ivPlay.setOnClickListenerDefault {
            // Both this button and the empty view only close the screen.
            finish()
        }
        binding.tvEmpty.setOnClickListenerDefault {
            finish()
        }

        // RecyclerView 设置
        val spanCount = if (App.isTabletDeviceType) 4 else 3
        // Tablets get four columns, other devices three.
        val manager: GridLayoutManager = ScrollSlowGridLayoutManager(spanCount)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions past itemCount fall back to a full row instead of indexing out of
                // range; e.g. with 3 columns a type 2 entry takes 1 span and any other entry takes
                // 3.
                return if (position < imageAdapter.itemCount && imageAdapter.items[position].type == 2) {
                    1
                } else {
                    spanCount
                }
            }
        }
        binding?.recyclerView?.layoutManager = manager
        binding.recyclerView?.adapter = imageAdapter
        // A picture's tap opens its share card; year headers have no picture.
        imageAdapter.setOnItemClickListener { _, _, position ->
            imageAdapter.items[position].libraryBean?.let { ShareChallengeDialog(this, it.id, it.showThumb, NoopBeanCallback()).show() }
        }

        viewModel?.let {
            val collector = ChallengeImageListLambda(this)
            it.viewModelScope.launch(Dispatchers.IO) { DailyChallengeFetcher(collector).fetch() }
        }
    }

    /** The share card's callback; the card calls nothing on it. */
    class NoopBeanCallback

    @Subscribe
    fun onEvent(event: GalleryEvent) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // 反注册EventBus
        EventBus.getDefault().unregister(this)
        // Detaches the observer attached in onCreate.
        SharedEventSource.instance.removeObserver(unlockObserver)
    }
}
