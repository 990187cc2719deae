package services

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the successor app, or its store page when it is not installed.
 */
class EndOfLifeService {
    fun openSuccessorApp(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(SUCCESSOR_PACKAGE)
            ?: Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$SUCCESSOR_PACKAGE"))
        context.startActivity(intent)
    }

    private companion object {
        const val SUCCESSOR_PACKAGE = "nl.obleria.npo.luister"
    }
}
