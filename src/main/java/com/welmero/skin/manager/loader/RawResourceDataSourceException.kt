/*
 * Checked IOException subtype with no message or cause, so catch blocks can tell this failure
 * apart by type.
 */
package com.welmero.skin.manager.loader

import java.io.IOException

class RawResourceDataSourceException : IOException() {

}
