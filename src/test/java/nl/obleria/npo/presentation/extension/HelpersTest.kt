/*
 * Robolectric tests of the extension helpers, each built on the Robolectric application.
 * navigateSafely logs and toasts when navigation fails. textInputAsFlow emits text changes until
 * its collector is cancelled. toBitmap decodes PNG bytes. delayOnMainThread runs a block on the
 * main looper after a delay unless the owner is destroyed first. readDataStore returns one shared
 * DataStore stored as npo_id_prefs.
 */
package nl.obleria.npo.presentation.extension

import android.graphics.Bitmap
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatEditText
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import app.R
import app.prefs.readDataStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun failedNavigationIsLoggedAndToasted() {
        val logged = mutableListOf<String>()
        // The tree only collects messages. It is planted for the single call and uprooted straight
        // after, so other logging does not reach it.
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logged += message
            }
        }
        Timber.plant(tree)
        // No graph is set, so navigating throws inside navigateSafely
        NavController(app).navigateSafely(ActionOnlyNavDirections(1))
        Timber.uproot(tree)

        assertEquals(app.getString(R.string.navigationError), ShadowToast.getTextOfLatestToast())
        // single() also checks that exactly one message was logged.
        assertTrue(logged.single().startsWith("error while navigating"))
    }

    @Test
    fun textChangesFlowUntilCancelled() {
        // AppCompat widgets need an AppCompat theme, hence the themed context.
        val edit = AppCompatEditText(ContextThemeWrapper(app, R.style.AppTheme))
        val texts = mutableListOf<String>()
        // Dispatchers.Unconfined runs the collector at once on this thread, so "npo" is collected
        // during setText. After cancel, "radio" must not arrive.
        val job = CoroutineScope(Dispatchers.Unconfined).launch {
            edit.textInputAsFlow().collect { texts += it.toString() }
        }
        edit.setText("npo")
        job.cancel()
        edit.setText("radio")
        assertEquals(listOf("npo"), texts)
    }

    @Test
    fun bytesDecodeToBitmap() {
        // A 3 by 2 PNG is used. Comparing the width and height as a pair makes a swapped size
        // fail.
        val bytes = ByteArrayOutputStream().also {
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val bitmap = runBlocking { bytes.toBitmap() }
        assertEquals(3 to 2, bitmap.width to bitmap.height)
    }

    @Test
    fun delayedCodeRunsOnMainThreadUnlessOwnerIsDestroyed() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val ran = mutableListOf<Boolean>()
        controller.get().delayOnMainThread(1000) { ran += Looper.myLooper() == Looper.getMainLooper() }
        // After 999 ms nothing has run. One more ms reaches the 1000 ms delay, and the block runs
        // once on the main looper, adding true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999))
        assertEquals(emptyList<Boolean>(), ran)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(listOf(true), ran)

        controller.get().delayOnMainThread(1000) { ran += false }
        // The owner is destroyed before the delay passes, so after a full 1000 ms the list still
        // holds only the first true.
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(listOf(true), ran)
    }

    @Test
    fun dataStoreIsSharedAndStoredAsNpoIdPrefs() {
        val key = stringPreferencesKey("id")
        // Both calls return the same instance, so a value edited through one is read back through
        // the other.
        assertSame(app.readDataStore(), app.readDataStore())
        val stored = runBlocking {
            app.readDataStore().edit { it[key] = "npo" }
            app.readDataStore().data.first()[key]
        }
        assertEquals("npo", stored)
        // The preferences file sits in filesDir under datastore/npo_id_prefs.preferences_pb.
        assertTrue(File(app.filesDir, "datastore/npo_id_prefs.preferences_pb").exists())
    }
}
