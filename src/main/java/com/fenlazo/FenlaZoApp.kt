/*
 * A key-value store singleton backed by the default MMKV instance, created lazily once under a
 * lock.
 */
package com.fenlazo

import com.tencent.mmkv.MMKV
import storage.KeyValueStore

class FenlaZoApp : KeyValueStore() {
	override fun mmkv(): MMKV {
		return MMKV.defaultMMKV()
	}
	
	companion object {
		val instance: FenlaZoApp by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FenlaZoApp() }
	}
}
