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
 * The start command (see README): Robolectric is the host. Starts the launcher activity with an
 * intent from system properties (npo.link, npo.actionUrl, npo.identifier), starts each activity the
 * app asks for, prints the visible texts and writes a screenshot to npo.screenshot.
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
        var intent: Intent? = Intent(Intent.ACTION_MAIN).apply {
            System.getProperty("npo.link")?.let { data = Uri.parse(it) }
            System.getProperty("npo.actionUrl")?.let { putExtra("action_url", it) }
            System.getProperty("npo.identifier")?.let { putExtra("identifier", it) }
        }
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        while (true) {
            ShadowLooper.idleMainLooper()
            intent = shadowOf(activity).nextStartedActivity ?: break
            val type = intent.component?.className?.let { Class.forName(it) } ?: break
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(type as Class<Activity>, intent).setup().get()
        }
        ShadowLooper.idleMainLooper()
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
