package nl.obleria.npo.data.manager

import androidx.appcompat.app.A_2
import buildconfig.BuildConfigProvider
import channel.CurrentChannelSlugProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import domain.RemoteConfigManager
import json.GsonProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger
import reflect.TypeToken
import remoteconfig.ConfigUpdate
import remoteconfig.ConfigUpdateListener
import remoteconfig.remoteConfigSettings

class RemoteConfigManagerImpl(
    private val currentChannelSlug: CurrentChannelSlugProvider,
    private val remoteConfig: FirebaseRemoteConfig,
    buildConfigProvider: BuildConfigProvider
) : RemoteConfigManager {

    /**
     * The minimum fetch interval is only set for debug builds (60 * 60 = 3600 seconds, one hour).
     * Release builds keep the library's default.
     */
    private val configSettings = remoteConfigSettings {
        if (buildConfigProvider.isDebug()) {
            setMinimumFetchIntervalInSeconds(60 * 60L)
        }
    }

    /**
     * Each flow starts as null and stays that way until an update method runs after a successful
     * fetch.
     */
    private val _endOfLifeMessageFlow = MutableStateFlow<Any?>(null)
    override val endOfLifeMessageFlow = _endOfLifeMessageFlow.asStateFlow()
    private val _homeBannerFlow = MutableStateFlow<Any?>(null)
    override val homeBannerFlow = _homeBannerFlow.asStateFlow()
    private val _podcastBannerFlow = MutableStateFlow<Any?>(null)
    override val podcastBannerFlow = _podcastBannerFlow.asStateFlow()

    init {
        remoteConfig.setConfigSettingsAsync(configSettings)
    }

    override fun fetchEndOfLifeMessages() {
        val fetchTask = remoteConfig.i()
        // The three updates run only on success. If the task fails, every flow keeps its current
        // value.
        fetchTask.addOnSuccessListener {
            updateEndOfLifeMessage()
            updateHomeBanner()
            updatePodcastBanner()
        }
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onError(error: FirebaseRemoteConfigException) {
                // Errors are only logged. No flow is changed and no retry is scheduled here.
                Logger.log("RemoteConfig not fetched.")
            }

            override fun onUpdate(configUpdate: ConfigUpdate) {
                // Each key is checked on its own so only the changed value is re-read. These
                // strings must match the keys read in the update methods.
                if (configUpdate.updatedKeys.contains("endOfLifeMessage")) {
                    remoteConfig.f().addOnSuccessListener { updateEndOfLifeMessage() }
                }
                if (configUpdate.updatedKeys.contains("androidEndOfLifeHomeBanner")) {
                    remoteConfig.f().addOnSuccessListener { updateHomeBanner() }
                }
                if (configUpdate.updatedKeys.contains("androidEndOfLifePodcastBanner")) {
                    remoteConfig.f().addOnSuccessListener { updatePodcastBanner() }
                }
            }
        })
    }

    private fun updateHomeBanner() {
        // An empty string becomes null. Gson then returns null, so the block below is skipped.
        val homeBannerJsonString = remoteConfig.getString("androidEndOfLifeHomeBanner")
            .takeIf { it.isNotEmpty() }

        GsonProvider.gson().fromJson<List<Any>>(
            homeBannerJsonString,
            object : TypeToken<List<Any>>() {}.type
        )?.let { homeBanners ->
            // Any entry in the parsed list aborts the update with a NullPointerException.
            val iterator = homeBanners.iterator()
            if (iterator.hasNext()) {
                A_2.a(iterator.next())
                throw NullPointerException()
            }
            A_2.a(null)
        }
        // This line is reached only when nothing was parsed or the list is empty, and it then
        // always stores null.
        _homeBannerFlow.value = null
    }

    private fun updateEndOfLifeMessage() {
        val endOfLifeJsonString = remoteConfig.getString("endOfLifeMessage")
            .takeIf { it.isNotEmpty() }

        GsonProvider.gson().fromJson<List<Any>>(
            endOfLifeJsonString,
            object : TypeToken<List<Any>>() {}.type
        )?.let { endOfLifeMessages ->
            // Any entry in the parsed list aborts the update with a NullPointerException.
            val iterator = endOfLifeMessages.iterator()
            if (iterator.hasNext()) {
                A_2.a(iterator.next())
                throw NullPointerException()
            }
            A_2.a(null)
        }
        _endOfLifeMessageFlow.value = null
    }

    private fun updatePodcastBanner() {
        val podcastBannerJsonString = remoteConfig.getString("androidEndOfLifePodcastBanner")
            .takeIf { it.isNotEmpty() }

        GsonProvider.gson().fromJson<List<Any>>(
            podcastBannerJsonString,
            object : TypeToken<List<Any>>() {}.type
        )?.let { podcastBanners ->
            // Any entry in the parsed list aborts the update with a NullPointerException.
            val iterator = podcastBanners.iterator()
            if (iterator.hasNext()) {
                A_2.a(iterator.next())
                throw NullPointerException()
            }
            A_2.a(null)
        }
        _podcastBannerFlow.value = null
    }

    companion object
}
