package nl.obleria.npo

import android.app.Application
import app.AppVariant
import app.R
import buildconfig.BuildConfigProvider
import channel.CurrentChannelSlugProvider
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import domain.RemoteConfigManager
import nl.obleria.npo.data.manager.RemoteConfigManagerImpl
import nl.obleria.npo.data.repository.ContentRepository
import nl.obleria.npo.data.repository.NowPlayingRepository
import timber.log.Timber

/**
 * Creates the app's shared objects; the view models and screens take them from here.
 */
class NpoApplication : Application() {
    val contentRepository by lazy { ContentRepository(this) }
    val nowPlayingRepository by lazy { NowPlayingRepository(contentRepository) }
    val remoteConfigManager: RemoteConfigManager by lazy {
        RemoteConfigManagerImpl(CurrentChannelSlugProvider(this), FirebaseRemoteConfig.getInstance(), BuildConfigProvider(this))
    }

    // No store is present here: the app-update library's fake stands in for it.
    val appUpdateManager: AppUpdateManager by lazy { FakeAppUpdateManager(this) }

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        AppVariant.variant = getString(R.string.app_variant)
        remoteConfigManager.fetchEndOfLifeMessages()
    }
}
