/*
 * A content provider that serves no data. It only records, in the static created flag, that
 * Android has created it. Its query, type, insert, delete and update calls all return null or
 * zero.
 */
package com.welmero.newcolor.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * Android creates the manifest's providers before Application.onCreate; App starts only once this
 * one has been created.
 */
class BootProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // Stays false until the platform calls onCreate on this provider.
        created = true
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        @JvmStatic
        var created = false
    }
}
