package app.coloring2

import android.content.Context
import android.content.Intent
import android.net.Uri
import happy.color.number.zen.coloring.paint.art.R

/** Opens a mail to send feedback about the app (rated four stars or fewer, or from the settings). */
object FeedbackMailer {
    fun sendFeedbackEmail(context: Context) {
        // ACTION_SENDTO with "mailto:" offers only mail apps. No recipient is set.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
        // With no mail app nothing opens, and startActivity is never reached.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
