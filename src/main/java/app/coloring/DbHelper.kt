package app.coloring

import android.content.Context
import com.welmero.newcolor.db.AppDatabase2

/** Opens the app's database before the paint screen's first save; one per process. */
class DbHelper(@Suppress("UNUSED_PARAMETER") context: Context) {
    fun open() {
        // Asking for the writable database opens it, creating or migrating it when needed, so the
        // first save does not pay that cost.
        AppDatabase2.getInstance().getDatabase().openHelper.writableDatabase
    }

    companion object {
        /**
         * Volatile, so an instance set on one thread is seen by others.
         */
        @Volatile
        var instance: DbHelper? = null
    }
}
