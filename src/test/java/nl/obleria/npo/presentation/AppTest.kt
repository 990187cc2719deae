/*
 * Shared base for Robolectric tests of the app's activities. Each test gets a fresh PlayerService
 * whose binder is registered with the shadow application before any activity binds to it, and the
 * remote config property is cleared afterwards. Subclasses call launch() to build and set up
 * MainActivity, then read and drive the visible view tree with views(), texts() and tap(). idle()
 * advances the main looper by 100 ms after each step, so posted work and short delays run.
 */
package nl.obleria.npo.presentation

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.time.Duration
import nl.obleria.npo.NpoApplication
import nl.obleria.npo.presentation.player.PlayerService
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts MainActivity as the host does: PlayerService's binder is handed to bindService.
 */
abstract class AppTest {
    protected val app get() = RuntimeEnvironment.getApplication() as NpoApplication
    protected lateinit var service: PlayerService
    protected lateinit var controller: ActivityController<MainActivity>
    protected val activity get() = controller.get()
    /**
     * These are resolved on every access, so they follow the activity most recently built by
     * launch() or recreated by the controller.
     */
    protected val nav get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    @Before
    fun handOverPlayerService() {
        // The view model factory keeps the first test's Application in a static field
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        service = Robolectric.buildService(PlayerService::class.java).create().get()
        // This must run before launch(), because bindService only returns this service's binder
        // once it is registered here.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), service.onBind(Intent()))
    }

    @After
    fun clearRemoteConfig() {
        System.clearProperty("npo.remoteConfig")
    }

    /**
     * MainActivityTest shows that without this exemption, a prompt dialog appears on every launch.
     */
    protected fun exemptFromBatteryOptimizations(exempt: Boolean = true) =
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, exempt)

    /** Gives the remote config stand-in these values, as a fetch or an update would. */
    protected fun remoteConfig(json: String) {
        // Each call writes a new temp file and points the property at it. reload makes the config
        // read that file, and idle lets listeners act on the new values.
        System.setProperty("npo.remoteConfig", File.createTempFile("remote", ".json").apply { writeText(json) }.path)
        FirebaseRemoteConfig.getInstance().reload()
        idle()
    }

    protected fun launch(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        return activity
    }

    /**
     * This only runs tasks due within 100 ms of the shadow clock, so longer delays need an
     * explicit idleFor.
     */
    protected fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Walks the tree depth first from the decor view and keeps only shown views, so a hidden
     * parent drops its whole subtree.
     */
    protected fun views(v: View = activity.window.decorView): List<View> =
        if (!v.isShown) emptyList() else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    protected fun texts() = views().filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Finds the first shown TextView with exactly this text and clicks the nearest view with a
     * click listener, itself or an ancestor. It throws NoSuchElementException when no such view
     * exists.
     */
    protected fun tap(text: String) = views().first { it is TextView && it.text == text }.let { v ->
        generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
    }
}
