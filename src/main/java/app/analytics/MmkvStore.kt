package app.analytics

import com.tencent.mmkv.MMKV
import storage.KeyValueStore

class MmkvStore : KeyValueStore() {
    override val mmkv: MMKV
        get() = MMKV.p()

    /**
     * A single shared store, created lazily on first access.
     */
    companion object {
        // to get the instance of singleton
        val instance: MmkvStore by lazy { MmkvStore() }
    }
}
