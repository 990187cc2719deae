package nl.obleria.npo

import android.app.Application
import app.AppVariant
import app.R
import nl.obleria.npo.data.repository.ContentRepository
import nl.obleria.npo.data.repository.NowPlayingRepository
import timber.log.Timber

/**
 * Creates the app's shared objects; the view models and screens take them from here.
 */
class NpoApplication : Application() {
    val contentRepository by lazy { ContentRepository(this) }
    val nowPlayingRepository by lazy { NowPlayingRepository(contentRepository) }

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        AppVariant.variant = getString(R.string.app_variant)
    }
}
