/*
 * Publishes connected or disconnected as LiveData. start posts the state of the active network now
 * and then registers for default-network changes; stop unregisters the same callback object, so
 * every start needs a stop before the next start.
 */
package nl.obleria.npo.data.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nl.obleria.npo.domain.model.ConnectivityState

/**
 * Follows the device's default network from start() to stop().
 */
class ConnectivityMonitor(context: Context) {
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    /**
     * Written with postValue, because network callbacks run off the main thread; observers get the
     * value later, on the main thread.
     */
    private val mutableState = MutableLiveData<ConnectivityState>()
    val state: LiveData<ConnectivityState> = mutableState

    private val callback = object : ConnectivityManager.NetworkCallback() {
        // Only availability and loss are followed; capability changes leave the state as it is.
        override fun onAvailable(network: Network) = mutableState.postValue(ConnectivityState.CONNECTED)

        override fun onLost(network: Network) = mutableState.postValue(ConnectivityState.DISCONNECTED)
    }

    /**
     * The current state is posted before registering, so observers get a value even before any
     * callback arrives.
     */
    fun start() {
        mutableState.postValue(
            if (connectivityManager.activeNetwork != null) ConnectivityState.CONNECTED else ConnectivityState.DISCONNECTED
        )
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    fun stop() = connectivityManager.unregisterNetworkCallback(callback)
}
