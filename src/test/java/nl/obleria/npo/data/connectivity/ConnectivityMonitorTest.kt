/*
 * Checks that ConnectivityMonitor turns ConnectivityManager network callbacks into a LiveData
 * sequence of ConnectivityState values and unregisters its callbacks on stop. The test records
 * every emitted state, calls the shadow manager's registered callbacks by hand, and idles the main
 * looper after each step so posted updates reach the observer before the next callback runs.
 */
package nl.obleria.npo.data.connectivity

import android.net.ConnectivityManager
import android.os.Looper
import nl.obleria.npo.domain.model.ConnectivityState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class ConnectivityMonitorTest {
    @Test
    fun followsTheDefaultNetworkUntilStopped() {
        val app = RuntimeEnvironment.getApplication()
        val manager = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val monitor = ConnectivityMonitor(app)
        val states = mutableListOf<ConnectivityState>()
        monitor.state.observeForever { states += it }
        val network = ShadowNetwork.newInstance(1)

        // The expected list holds three states for two callback calls, so one CONNECTED must
        // arrive before onLost is called.
        monitor.start()
        shadowOf(Looper.getMainLooper()).idle()
        manager.networkCallbacks.forEach { it.onLost(network) }
        shadowOf(Looper.getMainLooper()).idle()
        manager.networkCallbacks.forEach { it.onAvailable(network) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(ConnectivityState.CONNECTED, ConnectivityState.DISCONNECTED, ConnectivityState.CONNECTED), states)

        // The shadow lists no callbacks after stop, so stop must unregister every callback that
        // start registered.
        monitor.stop()
        assertTrue(manager.networkCallbacks.isEmpty())
    }
}
