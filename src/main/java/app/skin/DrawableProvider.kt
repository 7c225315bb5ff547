/*
 * Rebuilds the skin factory's loader chain for the theme id held in app storage, then asks each
 * registered host to redraw. applySkin resolves the theme's skin zip through getSkinPath, reuses a
 * cached loader or loads one, and places it first in the factory's skinLoaders. For a light theme
 * it also appends the bundled light skin, which copyAssetToFile copies out of assets the first
 * time it is needed. getDrawable and loadThemeDrawable read drawables through the same factory
 * singleton.
 */
package app.skin

import android.graphics.drawable.Drawable
import android.util.ArrayMap
import app.coloring2.ColorFlowFiles
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.App
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Vector
import skin.SkinFactoryBase
import skin.SkinLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DrawableProvider {

    /**
     * 应用皮肤：重建皮肤加载器列表，然后刷新所有宿主并回调
     * @param skinName 皮肤名
     * @param callback 应用完成后调用
     */
    suspend fun applySkin(skinName: String?, callback: Function0<Unit>) {
        val factory = SkinFactoryBase.getInstance()
        // The loader list is emptied before the IO work starts, so each call rebuilds the chain
        // from nothing.
        SkinFactoryBase.getInstance().skinLoaders.clear()

        withContext(Dispatchers.IO) {

            // 默认皮肤和高亮皮肤
            val defaultSkin = skinName ?: "Dark"
            val lightFile = File(lightSkinPath)
            // The bundled light skin is copied only when the file is absent, so an existing copy
            // is reused as it is.
            if (!lightFile.exists()) {
                copyAssetToFile(lightFile, "skins/light_skin.zip")
            }
            factory.lightPaths = ArrayMap<String, String>().apply {
                put("Light", lightSkinPath)
            }

            var usedSkinName = defaultSkin
            var skinPath =
                getSkinPath(FenlaZoApp.instance.getString("is_current_select_id"))
            // The mode is chosen from the path text alone. An id whose folder has light_skin.zip
            // gives that path and so Light. A folder with neither zip gives "Light". An empty id
            // gives "Dark". A dark.zip path gives Dark unless its folder path contains "light".
            if (skinPath.contains("light", ignoreCase = true)) {
                usedSkinName = "Light"
            } else {
                usedSkinName = "Dark"
            }

            // 使用缓存中已有的皮肤加载器
            var loader: SkinLoader? = factory.loaderCache.get(skinPath)
            // When no loader is cached for this path, the factory loads one from it. A null result
            // leaves the theme loader out of the chain.
            if (loader == null) {
                loader = factory.loadFrom(skinPath)
            }

            // 如果是高亮样式，则要把高亮皮肤文件作为最后一个 SkinLoader 放入 skinLoaders 中。
            var lightSkinPath: String? = null

            val theSkinLoaders: Vector<SkinLoader> =
                factory.skinLoaders
            if (loader != null) {
                // Both branches put the theme loader first, ahead of anything already in the list.
                if (theSkinLoaders.isEmpty()) {
                    theSkinLoaders.add(loader)
                } else {
                    theSkinLoaders.add(0, loader)
                }
            }
            // For a light theme, the light skin path from lightPaths is loaded and appended last,
            // so it sits after the theme loader in the list.
            if (usedSkinName == "Light" && factory.lightPaths != null && ((factory.lightPaths?.get(
                    usedSkinName
                )
                    .also { lightSkinPath = it }) != null)
            ) {
                loader = factory.loadFrom(lightSkinPath!!)
                if (loader != null) {
                    theSkinLoaders.add(loader)
                }
            }
        }

        // Hosts are refreshed only after the IO block has finished building the chain, and the
        // callback runs after every host has been refreshed.
        val theHosts = SkinFactoryBase.getInstance().hosts
        if (theHosts != null) {
            for (host in theHosts) {
                host!!.refresh()
            }
        }
        callback.invoke()
    }

    /**
     * The drawable [resId] from the first of the skin zips [skinPaths] that has an image of its
     * name, else the app's own. Paths that name no zip, such as the "Light"/"Dark" markers, are
     * passed over.
     */
    fun getDrawable(skinPaths: List<String>, resId: Int): Drawable? {
        val factory = SkinFactoryBase.getInstance()
        return factory.getDrawable(resId, factory.loadersFor(skinPaths))
    }


    companion object {
        /**
         * The instance is created once on first use, and the lazy initializer is synchronized so
         * that concurrent first calls share one instance.
         */
        private val sInstance: DrawableProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DrawableProvider()
        }

        // 皮肤目录路径（以分隔符结尾）
        private val skinDirPath: String by lazy {
            ColorFlowFiles.skinDir().absolutePath + File.separator
        }

        // 皮肤目录下 light_skin.zip 的路径
        private val lightSkinPath: String by lazy {
            ColorFlowFiles.skinDir().absolutePath + File.separator + "light_skin.zip"
        }

        /**
         * 获取对象
         */
        fun getInstance(): DrawableProvider {
            return sInstance
        }

        /** 把 assets 中 [path] 对应的文件复制到 [file]，出错时忽略 */
        fun copyAssetToFile(file: File?, path: String) {
            try {
                val context = App.instance
                val inputStream: InputStream? = context?.assets?.open(path)
                val os: OutputStream = FileOutputStream(file)
                if (inputStream != null) {
                    try {
                        val buffer = ByteArray(1024)
                        var length: Int
                        // Copies the asset in 1024-byte chunks until read returns -1 at the end of
                        // the stream.
                        while ((inputStream.read(buffer).also { length = it }) != -1) {
                            os.write(buffer, 0, length)
                        }
                    } finally {
                        // Each stream is closed in its own try, so a failure while closing the
                        // input still lets the output be closed.
                        try {
                            inputStream.close()
                        } catch (e: IOException) {
                            // 忽略
                        }
                        try {
                            os.close()
                        } catch (e: IOException) {
                            // 忽略
                        }
                    }
                }
            } catch (e: Exception) {
                // 忽略
            }
        }

        // 便捷函数：根据资源 ID 加载 Drawable
        fun loadThemeDrawable(resId: Int): Drawable? {
            // 使用 SkinFactoryBase 的实例获取 Drawable
            return SkinFactoryBase.getInstance().getDrawable(resId)
        }

        /**
         * 根据主题 id 返回皮肤包路径：id 为空时返回 "Dark"，
         * 两个皮肤包都不存在时返回 "Light"
         */
        fun getSkinPath(topicId: String): String {
            val skinPath: String
            if (topicId == "") {
                return "Dark"
            } else {
                val topicDir = ColorFlowFiles.topicDir(topicId)
                val topicIdLightZipFile = File(topicDir, "light_skin.zip")

                val topicIdDarkZipFile = File(topicDir, "dark.zip")
                // The light zip is checked first, so a theme folder that holds both zips yields
                // the light path.
                if (topicIdLightZipFile.exists()) {
                    skinPath = topicIdLightZipFile.absolutePath

                }else if (topicIdDarkZipFile.exists()) {
                    skinPath = topicIdDarkZipFile.absolutePath
                }
                 else {
                    //不存在
                    skinPath = "Light"
                }
            }
            return skinPath
        }
    }
}
