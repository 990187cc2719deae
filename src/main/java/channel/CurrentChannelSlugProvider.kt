package channel

import android.content.Context
import app.R

/**
 * The slug of the channel this app is for, from the app setting R.string.currentChannelSlug.
 */
class CurrentChannelSlugProvider(private val context: Context) {
    fun get(): String = context.getString(R.string.currentChannelSlug)
}
