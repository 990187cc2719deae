/*
 * Holds three pieces of end-of-life content from Firebase Remote Config, one message and two
 * banners, in state flows that start at null. The constructor applies the fetch settings.
 * fetchEndOfLifeMessages fetches and activates once, runs all three update methods on success, and
 * subscribes to real-time updates. Each update method parses one JSON key as a list and keeps the
 * entry whose channel equals the current channel slug.
 */
package nl.obleria.npo.data.manager

import buildconfig.BuildConfigProvider
import channel.CurrentChannelSlugProvider
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.google.gson.reflect.TypeToken
import domain.RemoteConfigManager
import json.GsonProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger
import nl.obleria.npo.domain.model.EndOfLifeBannerContent
import nl.obleria.npo.domain.model.EndOfLifeMessage

class RemoteConfigManagerImpl(
    private val currentChannelSlug: CurrentChannelSlugProvider,
    private val remoteConfig: FirebaseRemoteConfig,
    buildConfigProvider: BuildConfigProvider
) : RemoteConfigManager {

    /**
     * In debug builds the minimum fetch interval is 3600 seconds (60 * 60); other builds leave the
     * settings builder untouched.
     */
    private val configSettings = remoteConfigSettings {
        if (buildConfigProvider.isDebug()) {
            setMinimumFetchIntervalInSeconds(60 * 60L)
        }
    }

    /**
     * Each flow stays null until a parse finds an entry for the current channel, and returns to
     * null when the key is empty or no entry matches.
     */
    private val _endOfLifeMessageFlow = MutableStateFlow<EndOfLifeMessage?>(null)
    override val endOfLifeMessageFlow = _endOfLifeMessageFlow.asStateFlow()
    private val _homeBannerFlow = MutableStateFlow<EndOfLifeBannerContent?>(null)
    override val homeBannerFlow = _homeBannerFlow.asStateFlow()
    private val _podcastBannerFlow = MutableStateFlow<EndOfLifeBannerContent?>(null)
    override val podcastBannerFlow = _podcastBannerFlow.asStateFlow()

    init {
        remoteConfig.setConfigSettingsAsync(configSettings)
    }

    override fun fetchEndOfLifeMessages() {
        val fetchTask = remoteConfig.fetchAndActivate()
        // Only success is handled here, so a failed fetchAndActivate leaves all three flows as
        // they were.
        fetchTask.addOnSuccessListener {
            updateEndOfLifeMessage()
            updateHomeBanner()
            updatePodcastBanner()
        }
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onError(error: FirebaseRemoteConfigException) {
                Logger.log("RemoteConfig not fetched.")
            }

            // Each listed key triggers its own activate call and refreshes only its own flow, so
            // an update that touches all three keys activates three times.
            override fun onUpdate(configUpdate: ConfigUpdate) {
                if (configUpdate.updatedKeys.contains("endOfLifeMessage")) {
                    remoteConfig.activate().addOnSuccessListener { updateEndOfLifeMessage() }
                }
                if (configUpdate.updatedKeys.contains("androidEndOfLifeHomeBanner")) {
                    remoteConfig.activate().addOnSuccessListener { updateHomeBanner() }
                }
                if (configUpdate.updatedKeys.contains("androidEndOfLifePodcastBanner")) {
                    remoteConfig.activate().addOnSuccessListener { updatePodcastBanner() }
                }
            }
        })
    }

    private fun updateHomeBanner() {
        // An empty string becomes null. Gson then returns null, so null is stored.
        val homeBannerJsonString = remoteConfig.getString("androidEndOfLifeHomeBanner")
            .takeIf { it.isNotEmpty() }

        // The slug is read when the update runs, so a later channel change takes effect only at
        // the next update. For example, with two entries whose channels are a and b and a current
        // slug of b, the second entry is stored; with a slug of c, null is stored.
        _homeBannerFlow.value = GsonProvider.gson().fromJson<List<EndOfLifeBannerContent>>(
            homeBannerJsonString,
            object : TypeToken<List<EndOfLifeBannerContent>>() {}.type
        )?.firstOrNull { it.channel == currentChannelSlug.get() }
    }

    private fun updateEndOfLifeMessage() {
        val endOfLifeJsonString = remoteConfig.getString("endOfLifeMessage")
            .takeIf { it.isNotEmpty() }

        _endOfLifeMessageFlow.value = GsonProvider.gson().fromJson<List<EndOfLifeMessage>>(
            endOfLifeJsonString,
            object : TypeToken<List<EndOfLifeMessage>>() {}.type
        )?.firstOrNull { it.channel == currentChannelSlug.get() }
    }

    /**
     * Uses the same read, parse and channel-match steps as updateHomeBanner, but for the podcast
     * banner key and flow.
     */
    private fun updatePodcastBanner() {
        val podcastBannerJsonString = remoteConfig.getString("androidEndOfLifePodcastBanner")
            .takeIf { it.isNotEmpty() }

        _podcastBannerFlow.value = GsonProvider.gson().fromJson<List<EndOfLifeBannerContent>>(
            podcastBannerJsonString,
            object : TypeToken<List<EndOfLifeBannerContent>>() {}.type
        )?.firstOrNull { it.channel == currentChannelSlug.get() }
    }

    companion object
}
