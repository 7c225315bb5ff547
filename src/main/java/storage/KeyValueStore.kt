package storage

import com.tencent.mmkv.MMKV

/**
 * The app's key-value store, kept in MMKV. Each value is read back under the key it was put with,
 * and a key that holds nothing reads as the default.
 */
abstract class KeyValueStore {
    abstract fun mmkv(): MMKV

    /**
     * The elvis covers a null from MMKV, so callers always get a non-null String.
     */
    @JvmOverloads
    fun getString(key: String, defaultValue: String = ""): String = mmkv().decodeString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String?) {
        mmkv().encode(key, value)
    }

    /**
     * MMKV keeps no type per key; read each key with the getter matching how it was written.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = mmkv().decodeBool(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        mmkv().encode(key, value)
    }

    fun getInt(key: String, defaultValue: Int): Int = mmkv().decodeInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        mmkv().encode(key, value)
    }

    fun getLong(key: String, defaultValue: Long): Long = mmkv().decodeLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        mmkv().encode(key, value)
    }

    fun getFloat(key: String, defaultValue: Float): Float = mmkv().decodeFloat(key, defaultValue)

    fun putFloat(key: String, value: Float) {
        mmkv().encode(key, value)
    }

    /** Puts a String, Boolean, Int, Long or Float under its own type. */
    fun put(key: String, value: Any) {
        // Dispatches on the runtime type: a Long goes to putLong and reads back only with getLong.
        // Any other type, Double included, throws.
        when (value) {
            is String -> putString(key, value)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            else -> throw IllegalArgumentException("Unsupported type ${value.javaClass} for $key")
        }
    }
}
