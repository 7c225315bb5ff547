/*
 * Base fragment that inflates its data-binding layout in onCreateView, then registers itself with
 * the default EventBus once its view exists and calls initData. Visibility changes from both
 * onHiddenChanged and setUserVisibleHint are routed to onVisible and onHidden. On destroy it
 * removes the view tree from the skin layout factory and unregisters from EventBus.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import event.AppEvent
import factory.SkinLayoutFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import skin.SkinFragment

abstract class BaseBindingFragment<T : ViewDataBinding?> : SkinFragment() {
    var binding: T? = null
    /**
     * Walks the tree depth first, removing every child before its parent; removal happens only
     * when the inflater's factory is a SkinLayoutFactory.
     */
    fun applySkin(v: View?) {
        if (v is ViewGroup) {
            val g = v as ViewGroup
            val count = g.childCount
            for (i in 0 until count) {
                applySkin(g.getChildAt(i))
            }
            if (layoutInflater.factory is SkinLayoutFactory)
                (layoutInflater.factory as SkinLayoutFactory).removeSkin(v)
        } else if (layoutInflater.factory is SkinLayoutFactory)
            (layoutInflater.factory as SkinLayoutFactory).removeSkin(v)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<T>(inflater, getLayoutId(), container, false, null)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        applySkin(binding?.root)
        EventBus.getDefault().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onVisible()
        } else {
            onHidden()
        }
    }

    open fun onVisible() {}

    open fun onPrepare() {}

    open fun onHidden() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus rejects a subscriber that is registered twice, so this check guards against
        // repeated onViewCreated calls on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint) {
            onVisible()
        } else {
            onHidden()
        }
    }

    open fun initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: AppEvent) {

    }


    abstract fun getLayoutId(): Int
}
