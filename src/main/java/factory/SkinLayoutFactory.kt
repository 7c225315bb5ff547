/*
 * Every view the inflater asks for passes through onCreateView: createView builds it, then its
 * attributes are scanned for resource references. The ones createAttributeHandler accepts are kept
 * with the view as one SkinObserver in observers until removeSkin drops it. When skins are already
 * loaded, the new observer applies them at once.
 */
package factory

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.skin2.SkinItem
import app.skin2.SkinObserver
import app.skin2.createAttributeHandler
import skin.SkinFactoryBase

/**
 * The skin engine's inflater hook: it creates each view as AppCompat would and keeps the views
 * whose attributes name skinnable resources, so that a skin change can apply them again.
 */
class SkinLayoutFactory : LayoutInflater.Factory {
    val observers = ArrayList<SkinObserver>()

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        val view = createView(name, context, attrs) ?: return null
        val items = ArrayList<SkinItem>()
        for (i in 0 until attrs.attributeCount) {
            // Only a value of "@" plus a decimal id, such as "@123", yields an id; theme
            // references, plain text and other values skip that attribute.
            val id = attrs.getAttributeValue(i)?.takeIf { it.startsWith("@") }?.substring(1)?.toIntOrNull() ?: continue
            try {
                // An id the resources cannot resolve throws NotFoundException, and only that
                // attribute is dropped.
                createAttributeHandler(id, attrs.getAttributeName(i), context.resources.getResourceEntryName(id),
                    context.resources.getResourceTypeName(id))?.let { items.add(it) }
            } catch (e: Resources.NotFoundException) {
            }
        }
        if (items.isNotEmpty()) {
            val observer = SkinObserver().also { it.view = view; it.attrs = items }
            observers.add(observer)
            if (SkinFactoryBase.getInstance().skinLoaders.isNotEmpty()) observer.apply()
        }
        return view
    }

    private fun createView(name: String, context: Context, attrs: AttributeSet): View? {
        var host: Context? = context
        // Unwraps ContextWrappers until an AppCompatActivity turns up, so its delegate can build
        // AppCompat widgets; without one, the framework classes are loaded directly.
        while (host is ContextWrapper && host !is AppCompatActivity) host = host.baseContext
        (host as? AppCompatActivity)?.delegate?.createView(null, name, context, attrs)?.let { return it }
        val inflater = LayoutInflater.from(context)
        if (name.contains('.')) return inflater.createView(context, name, null, attrs)
        for (prefix in arrayOf("android.widget.", "android.view.", "android.webkit.")) {
            try {
                return inflater.createView(context, name, prefix, attrs)
            } catch (e: ClassNotFoundException) {
            }
        }
        // Null hands creation back to LayoutInflater's own path.
        return null
    }

    fun removeSkin(view: View?) {
        observers.removeAll { it.view === view }
    }
}
