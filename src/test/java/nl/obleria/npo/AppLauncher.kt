package nl.obleria.npo

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import nl.obleria.npo.presentation.SplashActivity
import nl.obleria.npo.presentation.player.PlayerService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The start command (see README): Robolectric is the host. Starts the launcher activity, or the
 * activity that a link (npo.link) resolves to, with extras from system properties (npo.actionUrl,
 * npo.identifier), starts each activity the app asks for, prints the visible texts and writes a
 * screenshot to npo.screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The host creates the bound service and hands its binder to bindService
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlayerService::class.java), service.onBind(Intent()))
        // A link is a VIEW intent that the system resolves through the package manager; else the launcher starts
        val link = System.getProperty("npo.link")
        val launch = (if (link == null) Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity::class.java)
            else Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)).apply {
            System.getProperty("npo.actionUrl")?.let { putExtra("action_url", it) }
            System.getProperty("npo.identifier")?.let { putExtra("identifier", it) }
        }
        val first = app.packageManager.resolveActivity(launch, 0)?.activityInfo ?: error("No activity of the app takes $link")
        var intent: Intent? = launch.setClassName(first.packageName, first.name)
        lateinit var activity: Activity
        // Each started activity of the app is started in turn; one outside it (no component) ends the run
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            ShadowLooper.idleMainLooper()
            intent = shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }
        }
        println("Screen: ${activity.javaClass.simpleName}")
        val roots = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        roots.forEach { printTexts(it) }
        System.getProperty("npo.screenshot")?.let { path ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: $path")
        }
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
