// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which is not on Maven Central:
// only the members the app calls. The fetched values come from the local JSON file (an object of
// key -> value; a value that is not a string is kept as its JSON text) named by the system
// property "npo.remoteConfig"; without it there are no values. reload() re-reads the file, as a
// real-time update would, and hands the changed keys to the update listeners.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonParser
import java.io.File

class FirebaseRemoteConfig {
    var configSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set
    private var fetched = emptyMap<String, String>()
    private var active = emptyMap<String, String>()
    private val listeners = mutableListOf<ConfigUpdateListener>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> = try {
        fetched = read()
        activate()
    } catch (e: Exception) {
        Tasks.forException(FirebaseRemoteConfigException("Fetch failed", e))
    }

    /** Makes the fetched values active; true when they differ from the active ones. */
    fun activate(): Task<Boolean> = Tasks.forResult(fetched != active).also { active = fetched }

    fun getString(key: String): String = active[key].orEmpty()

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener) {
        listeners += listener
    }

    fun reload() {
        val values = try {
            read()
        } catch (e: Exception) {
            return listeners.forEach { it.onError(FirebaseRemoteConfigException("Update failed", e)) }
        }
        val changed = (values.keys + fetched.keys).filterTo(HashSet()) { values[it] != fetched[it] }
        fetched = values
        if (changed.isNotEmpty()) listeners.forEach { it.onUpdate(ConfigUpdate(changed)) }
    }

    private fun read(): Map<String, String> = System.getProperty("npo.remoteConfig")?.let { path ->
        JsonParser.parseString(File(path).readText()).asJsonObject.entrySet()
            .associate { (key, value) -> key to if (value.isJsonPrimitive) value.asString else value.toString() }
    }.orEmpty()

    companion object {
        private val default by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = default
    }
}

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        // The library's default: 12 hours.
        private var minimumFetchInterval = 12 * 60 * 60L

        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { minimumFetchInterval = seconds }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchInterval)
    }
}

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()

class ConfigUpdate(val updatedKeys: Set<String>)

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}

class FirebaseRemoteConfigException(message: String, cause: Throwable? = null) : Exception(message, cause)
