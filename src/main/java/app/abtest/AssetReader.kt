/*
 * Maps an asset path to the file's whole text and closes the reader through use. A missing file
 * throws from open.
 */
package app.abtest

import android.content.Context
import io.reactivex.rxjava3.functions.Function

class AssetReader<T, R>(@JvmField val context: Context) : Function<String, String> {
    // 读取assets下文件的全部文本
    override fun apply(path: String): String {
        return context.assets.open(path as String).bufferedReader().use { it.readText() }
    }
}
