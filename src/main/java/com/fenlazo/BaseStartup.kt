/*
 * Creates a persistent user id on first run, or restores the stored one, keeps the earliest known
 * install time, and then prepares the "svg2" storage path. It has no dependencies and runs off the
 * main thread.
 */
package com.fenlazo

import android.content.Context
import android.text.TextUtils
import startup.AppStartup
import app.device.StorageUtils
import java.util.UUID

class BaseStartup: AppStartup<String>() {
	override fun create(context: Context): String {
		createUserId()
		
		StorageUtils.getStoragePath(context, "svg2", true)
		return javaClass.simpleName
	}
	
	override fun callCreateOnMainThread(): Boolean {
		return false
	}
	
	/**
	 * No prerequisites, so this startup can run first.
	 */
	override fun dependenciesByName(): List<String>? {
		return null
	}
	
	override fun waitOnMainThread(): Boolean {
		return false
	}
	
	private fun createUserId() {
		with(FenlaZoApp.instance) {
			val uuid = getString("uuid")
			if(TextUtils.isEmpty(uuid)) {
				// First run: a random UUID becomes the user id and the install time is set to now.
				SdkApplication.mUserId = UUID.randomUUID().toString()
				putString("uuid", SdkApplication.mUserId)
				putLong("user_installed_time", System.currentTimeMillis())
			} else {
				SdkApplication.mUserId = uuid!!
			}
			
			val installedTime = getLong("user_installed_time", 0L)
			val firstOpenTime = getLong("first_open_time", 0L)
			// 如果firstOpenTime的值大于0, 并且installedTime未设置或大于firstOpenTime,
			// 把firstOpenTime值直接赋给installedTime
			if(firstOpenTime > 0L && (installedTime <= 0L || firstOpenTime < installedTime)) {
				 putLong("user_installed_time", firstOpenTime)
			}
		}
	}
}
