package app.coloring2

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/** Hands [file] to the system's share sheet as [mimeType], through the app's file provider. */
object ShareIntents {
    fun share(activity: Activity, file: File, mimeType: String) {
        // The authority must match the provider declared in the manifest; getUriForFile throws for
        // a file outside that provider's paths.
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType(mimeType)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, "share"))
    }
}
