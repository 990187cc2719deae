/*
 * Tests how RemoteConfigManagerImpl picks the current channel's end-of-life message and banners
 * out of remote config JSON, and how it sets the fetch interval. Each test writes JSON into a temp
 * file whose path is in the npo.remoteConfig system property, builds a manager through fetched(),
 * and idles the main looper so the results land in the three flows. The radio-1 entries exist only
 * to be skipped; the expected values are the radio-2 ones, so the channel provider must yield
 * radio-2 here.
 */
package nl.obleria.npo.data.manager

import android.content.pm.ApplicationInfo
import android.os.Looper
import buildconfig.BuildConfigProvider
import channel.CurrentChannelSlugProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.time.ZonedDateTime
import nl.obleria.npo.domain.model.EndOfLifeBannerContent
import nl.obleria.npo.domain.model.EndOfLifeMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteConfigManagerImplTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The property is set when the test instance is built, before any manager reads config, and
     * tearDown clears it again.
     */
    private val file = File.createTempFile("remote", ".json").also { System.setProperty("npo.remoteConfig", it.path) }
    private val remoteConfig = FirebaseRemoteConfig()
    private val message = EndOfLifeMessage("radio-2", "Wij stoppen", "Luister verder", false, ZonedDateTime.parse("2030-01-01T00:00+01:00"))
    private val banner = EndOfLifeBannerContent("radio-2", "Nieuwe app", "Stap over", true, true)
    /**
     * o is an entry for another channel that must be skipped; b is the banner entry expected to
     * equal banner.
     */
    private val o = """{"channel":"radio-1"}"""
    private val b = """{"channel":"radio-2","title":"Nieuwe app","description":"Stap over","urgent":true,"visible":true}"""
    /**
     * Every key lists the other channel's entry first, so the manager must search each list rather
     * than take its first element.
     */
    private val all = """{"endOfLifeMessage":[$o,
        {"channel":"radio-2","title":"Wij stoppen","description":"Luister verder","endDate":"2030-01-01T00:00+01:00"}],
        "androidEndOfLifeHomeBanner":[$o,$b],"androidEndOfLifePodcastBanner":[$o,$b]}"""

    @After
    fun tearDown() {
        System.clearProperty("npo.remoteConfig")
    }

    /**
     * The JSON is written before the manager is built, so the fetch started in apply reads it. The
     * debug flag is set on the shared application info and stays set for the rest of that test.
     */
    private fun fetched(json: String, debug: Boolean = false) = file.writeText(json).let {
        if (debug) app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        RemoteConfigManagerImpl(CurrentChannelSlugProvider(app), remoteConfig, BuildConfigProvider(app))
            .apply { fetchEndOfLifeMessages(); shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun keepsTheCurrentChannelsEntries() {
        val manager = fetched(all)
        assertEquals(message, manager.endOfLifeMessageFlow.value)
        assertEquals(banner, manager.homeBannerFlow.value)
        assertEquals(banner, manager.podcastBannerFlow.value)
    }

    @Test
    fun configUpdateStoresNullForAnotherChannelOnlyAnEmptyOrAMissingKey() {
        val manager = fetched(all)
        // The update keeps only a radio-1 message, gives the home banner an empty string and drops
        // the podcast banner key. Each case must set its flow to null instead of keeping the
        // earlier radio-2 value.
        file.writeText("""{"endOfLifeMessage":[{"channel":"radio-1"}],"androidEndOfLifeHomeBanner":""}""")
        remoteConfig.reload()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(manager.endOfLifeMessageFlow.value)
        assertNull(manager.homeBannerFlow.value)
        assertNull(manager.podcastBannerFlow.value)
    }

    @Test
    fun onlyDebugBuildsFetchAtMostHourly() {
        // A non-debug build must set 12 * 3600 = 43200 seconds. After FLAG_DEBUGGABLE is set, the
        // next manager must write 3600 seconds to the same remoteConfig instance.
        fetched("{}")
        assertEquals(12 * 3600L, remoteConfig.configSettings.minimumFetchIntervalInSeconds)
        fetched("{}", debug = true)
        assertEquals(3600L, remoteConfig.configSettings.minimumFetchIntervalInSeconds)
    }
}
