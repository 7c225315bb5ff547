/*
 * Shows the collection list in a vertical RecyclerView backed by CollectionAdapter. initData sets
 * up the layout manager, spacing, adapter and click listener, then loads the list through
 * getCollection on the IO dispatcher. The callback submits the list on the main thread. A
 * SignRewardEvent marks every check-in collection as unlocked, which hides its lock icon.
 */
package app.collection

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.binding.FlingRecyclerBinding
import decoration.SpaceItemDecoration
import app.event.SignRewardEvent
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class CollectionListFragment : BaseBindingFragment<FlingRecyclerBinding>() {

    private var  viewModel :CollectionViewModel? =null

    /**
     * The adapter is created on first access through the getter below, so initData and onEvent
     * share one instance.
     */
    private val adapterLazy = lazy { CollectionAdapter() }

    val adapter: CollectionAdapter get() = adapterLazy.value

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_collection_list
    }

    override fun initData() {
        viewModel =
            ViewModelProvider(this).get(CollectionViewModel::class.java)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.addItemDecoration(SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.sw_10dp)))
        binding?.recyclerView?.adapter = adapter
        adapter.setOnItemClickListener(CollectionOpenListener(this))
        viewModel?.let { it ->
            it.viewModelScope.launch(Dispatchers.IO) {
                getCollection {
                    adapter.submitList(it?.collectionList)
                }
            }
        }
    }

    @Subscribe
    fun onEvent(event: SignRewardEvent) {
        // Only items already in the adapter are updated, and notifyItemChanged rebinds just the
        // affected rows instead of the whole list.
        adapter.apply {
            for (it in items.withIndex()) {
                if (it.value.checkin_unlock) {
                    it.value.isUnlocked = true
                    notifyItemChanged(it.index)
                }
            }
        }
    }

}
