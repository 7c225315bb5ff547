/*
 * A base activity that installs a SkinLayoutFactory as its inflater factory in onCreate;
 * refreshSkin walks that factory's observers and reapplies each one. From its first onResume until
 * onDestroy, the activity is listed in the shared SkinFactoryBase holder. getDelegate caches one
 * SkinAppCompatDelegateImpl per activity in a shared map through weak references.
 */
package skin

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.SkinAppCompatDelegateImpl
import collect.CollectionUtils
import callback.SkinHost
import callback.SkinRefreshable
import factory.SkinLayoutFactory
import java.lang.ref.WeakReference

open class SkinActivity : AppCompatActivity() ,SkinHost,SkinRefreshable{
    lateinit var skinFactory: SkinLayoutFactory
    val skinEnabled = true
    /**
     * Observer entries that are null or whose view is null are skipped rather than applied.
     */
    final override fun refreshSkin() {
        if (!skinEnabled) {
            return
        }
        val observers = skinFactory.observers
        if (!CollectionUtils.isEmpty(observers)) {
            observers?.forEach {
                if (it == null || it.view == null) return@forEach
                it.apply()
            }
        }
    }



    /**
     * The delegate is created once and reused from the shared map; if the weak reference has been
     * cleared, a new delegate is built and stored again.
     */
    final override fun getDelegate(): AppCompatDelegate {
        val delegateMap = SkinAppCompatDelegateImpl.f0
        val reference = delegateMap[this] as WeakReference<*>?
        var delegate = reference?.get() as AppCompatDelegate?
        if (delegate == null) {
            delegate = SkinAppCompatDelegateImpl(this, null, this)
            delegateMap[this] = WeakReference(delegate)
        }
        return delegate
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // The assignment comes before the factory is set, so skinFactory is initialized even
            // when the next line throws.
            skinFactory = SkinLayoutFactory()
            layoutInflater.factory = skinFactory
        } catch (e:IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The activity is removed from the shared list first, so nothing reaches it through the
        // holder while its observers are being torn down.
        SkinFactoryBase.holder.get().activities?.remove(this)
        val observers = skinFactory.observers
        if (!CollectionUtils.isEmpty(observers)) {
            observers?.forEach {
                if (it.view == null) return@forEach
                if (CollectionUtils.isEmpty(it.attrs)) return@forEach
                // Only observers that still have a view and non-empty attrs lose their view
                // reference here; afterwards the whole list is cleared regardless.
                it.view = null
                // the items are only walked, with no work per item
                it.attrs?.forEach { }
            }
            observers.clear()
        }
    }

    final override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        val skinHolder = SkinFactoryBase.holder.get()
        if (skinHolder.activities == null) {
            skinHolder.activities = ArrayList()
        }
        // The contains check stops repeated onResume calls from adding the same activity more than
        // once.
        if (skinHolder.activities?.contains(this) == false) {
            skinHolder.activities?.add(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Removal is handed to skinFactory, which owns the observer list.
     */
    open fun removeSkinView(skinView: View) {
        skinFactory.removeSkin(skinView)
    }


}
