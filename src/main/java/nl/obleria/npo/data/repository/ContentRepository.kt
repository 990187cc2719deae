package nl.obleria.npo.data.repository

import android.content.Context
import app.R
import json.GsonProvider
import nl.obleria.npo.domain.model.Content

/**
 * Reads the app's content data (channels with their day schedules, podcasts, news articles) once.
 */
class ContentRepository(private val context: Context) {
    val content: Content by lazy {
        context.resources.openRawResource(R.raw.content).reader().use {
            GsonProvider.gson().fromJson(it, Content::class.java)
        }
    }
}
