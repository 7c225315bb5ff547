package ad.config

import android.content.Context
import com.fenlazo.ad.bean.ADData
import com.google.gson.Gson
import io.reactivex.rxjava3.functions.Function

/** Reads an ad configuration from the app's assets. */
class AssetLoader(private val context: Context) : Function<String, ADData> {
    /**
     * The reader is closed even when parsing throws. A missing asset or malformed JSON goes to the
     * stream's error handler.
     */
    override fun apply(path: String): ADData =
        context.assets.open(path).bufferedReader().use { Gson().fromJson(it, ADData::class.java) }
}
