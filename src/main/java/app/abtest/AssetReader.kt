package app.abtest

import android.content.Context

class AssetReader<T, R>(@JvmField val context: Context) : ud.n_2 {
    // 读取assets下文件的全部文本
    override fun apply(path: Any): Any {
        // Reads the whole asset as UTF-8 and closes the stream. A missing path throws IOException.
        return context.assets.open(path as String).bufferedReader().use { it.readText() }
    }
}
