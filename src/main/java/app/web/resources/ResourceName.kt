/*
 * Formats a resource ID as a readable reference string. When no Resources is given it falls back
 * to "#" and the number, so resId 42 gives "#42".
 */
package app.web.resources

import android.content.res.Resources

fun Resources?.resourceName(resId: Int): String {
    if (this == null) {
        return "#" + resId
    }
    val packageName: String
    val embedder: String
    // IDs whose top byte is 0x7f omit the package, giving "@drawable/icon"; others give
    // "@pkg:drawable/icon".
    if (resId ushr 24 != 0x7f) {
        packageName = getResourcePackageName(resId)
        embedder = ":"
    } else {
        packageName = ""
        embedder = ""
    }
    val typeName = getResourceTypeName(resId)
    val entryName = getResourceEntryName(resId)
    val capacity = 1 + packageName.length + embedder.length + typeName.length +
            1 + entryName.length
    val sb = StringBuilder(capacity)
    sb.append('@')
        .append(packageName)
        .append(embedder)
        .append(typeName)
        .append('/')
        .append(entryName)
    return sb.toString()
}
