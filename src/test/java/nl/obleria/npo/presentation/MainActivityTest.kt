package nl.obleria.npo.presentation

import analytics.AnalyticsTracker
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.PowerManager
import android.view.View
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.NavHostFragment
import app.R
import app.databinding.IncludedToolbarBinding
import java.time.ZonedDateTime
import nl.obleria.npo.NpoApplication
import nl.obleria.npo.data.player.PlayerEvents
import nl.obleria.npo.domain.model.PlayerState
import nl.obleria.npo.presentation.player.PlayerControlSheetFragment
import nl.obleria.npo.presentation.player.PlayerService
import nl.obleria.npo.presentation.player.PlayerViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import time.DateTimeConfig

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as NpoApplication
    private lateinit var service: PlayerService

    @Before
    fun handOverPlayerService() {
        service = Robolectric.buildService(PlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), service.onBind(Intent()))
    }

    private fun launch(intent: Intent = Intent()): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { ShadowLooper.idleMainLooper() }

    private val MainActivity.nav get() = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    private val MainActivity.player get() = ViewModelProvider(this)[PlayerViewModel::class.java]
    private val MainActivity.miniPlayer get() = IncludedToolbarBinding.bind(findViewById(R.id.toolbarInclude))
}
