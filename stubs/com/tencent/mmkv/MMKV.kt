// Stand-in for Tencent's MMKV key-value store, whose native library loads only on Android devices.
// It keeps the values in memory and writes them through to a properties file under the root
// directory given to initialize(), so they survive a restart of the process.
package com.tencent.mmkv

import android.content.Context
import java.io.File
import java.util.Properties

/**
 * Keeps each value as a string in a Properties file, rewritten whole on every change, where MMKV
 * appends typed values to a memory-mapped file.
 */
class MMKV private constructor(private val file: File) {

    fun interface LibLoader {
        fun loadLibrary(libName: String)
    }

    private val values = Properties().apply {
        if (file.exists()) file.inputStream().use { load(it) }
    }

    fun encode(key: String, value: String?): Boolean = write(key, value)
    fun encode(key: String, value: Boolean): Boolean = write(key, value.toString())
    fun encode(key: String, value: Int): Boolean = write(key, value.toString())
    fun encode(key: String, value: Long): Boolean = write(key, value.toString())
    fun encode(key: String, value: Float): Boolean = write(key, value.toString())

    fun decodeString(key: String, defaultValue: String?): String? = read(key) ?: defaultValue
    fun decodeBool(key: String, defaultValue: Boolean): Boolean = read(key)?.toBoolean() ?: defaultValue
    fun decodeInt(key: String, defaultValue: Int): Int = read(key)?.toIntOrNull() ?: defaultValue
    fun decodeLong(key: String, defaultValue: Long): Long = read(key)?.toLongOrNull() ?: defaultValue
    fun decodeFloat(key: String, defaultValue: Float): Float = read(key)?.toFloatOrNull() ?: defaultValue

    fun containsKey(key: String): Boolean = synchronized(values) { values.containsKey(key) }

    fun removeValueForKey(key: String) {
        synchronized(values) {
            values.remove(key)
            save()
        }
    }

    private fun read(key: String): String? = synchronized(values) { values.getProperty(key) }

    private fun write(key: String, value: String?): Boolean = synchronized(values) {
        if (value == null) values.remove(key) else values.setProperty(key, value)
        save()
        true
    }

    private fun save() {
        file.parentFile?.mkdirs()
        file.outputStream().use { values.store(it, null) }
    }

    companion object {
        private var rootDir: String? = null
        private var defaultInstance: MMKV? = null

        @JvmStatic
        @Synchronized
        fun initialize(context: Context, rootDir: String, loader: LibLoader?): String {
            if (this.rootDir != rootDir) defaultInstance = null
            this.rootDir = rootDir
            return rootDir
        }

        @JvmStatic
        @Synchronized
        fun defaultMMKV(): MMKV {
            val root = rootDir ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return defaultInstance ?: MMKV(File(root, "mmkv.default")).also { defaultInstance = it }
        }
    }
}
