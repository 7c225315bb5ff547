/*
 * Type and year are fixed at construction; the library item and unlock flag start null and false
 * and are set later.
 */
package com.welmero.newcolor.bean

class ChallengeImageBean(val type: Int, val year: Int) {
    var libraryBean: LibraryBean? = null
    var isImageUnlocked = false
}
