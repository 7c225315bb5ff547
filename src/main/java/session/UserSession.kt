package session

import android.content.Context

/** The signed-in user of this install; BaseSdkStartup syncs it with the stored user id. */
class UserSession private constructor() {
    var userId: String = ""

    fun sync(context: Context, userId: String) {
        this.userId = userId
    }

    companion object {
        /**
         * lazy is synchronized by default, so every thread gets the same session.
         */
        val instance: UserSession by lazy { UserSession() }
    }
}
