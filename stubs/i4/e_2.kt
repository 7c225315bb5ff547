// Stand-in for the native-library loader that App uses for "ovideo" and "color_lib": those
// libraries are built for Android devices only and don't exist here, so a missing library is
// reported and the start goes on.
package i4

import android.content.Context
import android.util.Log

class e_2 {
    fun b(context: Context, library: String) {
        try {
            System.loadLibrary(library)
        } catch (e: UnsatisfiedLinkError) {
            Log.w("NativeLoader", "no native library $library: ${e.message}")
        }
    }
}
