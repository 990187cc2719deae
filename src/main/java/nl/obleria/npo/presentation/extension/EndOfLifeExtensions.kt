/*
 * Fills an end-of-life banner from its content and, when clicked, either launches the separate
 * listening app or opens its store page. The click handler receives whether that app is installed
 * and whether the banner is urgent before any launch is tried.
 */
package nl.obleria.npo.presentation.extension

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.view.isVisible
import app.databinding.EndOfLifeBannerBinding
import logging.Logger
import nl.obleria.npo.domain.model.EndOfLifeBannerContent
import util.isAppInstalled

/**
 * Bind and handle a [EndOfLifeBannerContent] displayed as a view in the ui.
 * If [content] is null, the view will be hidden.
 * If [EndOfLifeBannerContent.visible] returns true, the view is displayed, otherwise hidden.
 */
fun EndOfLifeBannerBinding.bind(
    content: EndOfLifeBannerContent?,
    onClick: (isAppInstalled: Boolean, isUrgent: Boolean) -> Unit,
) {
    if (content == null) {
        root.isVisible = false
        return
    }

    titleText.text = content.title
    descriptionText.text = content.description
    urgentImg.isVisible = content.urgent

    // The listener captures this bind's content, so the urgent flag passed to onClick is the one
    // from the most recent bind.
    root.setOnClickListener {
        root.context.openLuisterOrStore {
            onClick(it, content.urgent)
        }
    }

    // Visibility is set last, after the texts, icon and click listener are in place.
    root.isVisible = content.visible
}

private fun Context.openLuisterOrStore(callback: (isAppInstalled: Boolean) -> Unit) {
    val isAppInstalled = applicationContext.isAppInstalled("nl.obleria.npo.luister")
    // The callback runs before the launch, so it fires even when the launch later fails or is
    // skipped.
    callback(isAppInstalled)
    try {
        when {
            isAppInstalled -> {
                val launchIntent =
                    applicationContext.packageManager.getLaunchIntentForPackage("nl.obleria.npo.luister")
                        ?: return
                startActivity(launchIntent)
            }
            else -> {
                val url = "https://play.google.com/store/apps/details?id=nl.obleria.npo.luister"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
        }
    } catch (exception: Exception) {
        // Any failure to start an activity, such as nothing handling the store link, is only
        // logged.
        Logger.d(exception)
    }
}
