/*
 * Tests DeepLinkUtil.parse on push deep links built from example.org URLs. Each known first path
 * segment, with or without one id segment, must map to its action, and the second segment becomes
 * the id. An unknown segment, a missing sub channel or an extra segment gives UNKNOWN, and a URL
 * without a path gives null.
 */
package nl.obleria.npo.presentation.util

import android.net.Uri
import nl.obleria.npo.presentation.util.DeepLinkUtil.DeepLinkResultAction.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkUtilTest {
    private fun parse(url: String) =
        DeepLinkUtil.parse(DeepLinkUtil.DeepLink(Uri.parse(url), DeepLinkUtil.DeepLinkType.PUSH))

    @Test
    fun eachPathFormGivesItsActionAndId() {
        mapOf(
            "/nieuws" to OPEN_NEWS, "/nieuws/a1" to OPEN_ARTICLE, "/podcasts" to OPEN_PODCAST,
            "/podcasts/p1" to OPEN_PODCAST_WITH_ID, "/speellijsten" to OPEN_R4_PLAYLIST,
            "/speellijsten/l1" to OPEN_R4_PLAYLIST_WITH_ID, "/concerten" to OPEN_R4_CONCERT,
            "/concerten/c1" to OPEN_R4_CONCERT_WITH_ID, "/luister-live" to LISTEN_LIVE, "/kijk-live" to WATCH_LIVE,
            "/appje" to OPEN_MESSENGER, "/appje/m1" to OPEN_MESSENGER_WITH_ID, "/web" to OPEN_WEB,
            "/programmas" to OPEN_PROGRAMME, "/programmas/x1" to OPEN_PROGRAMME_WITH_ID, "/kanaal/soul" to OPEN_SUB_CHANNEL,
        ).forEach { (path, action) ->
            val result = parse("https://example.org$path")!!
            // The path is the assertion message, so a failure names the link.
            // "/nieuws/a1".split("/") is ["", "nieuws", "a1"], so index 2 is the id. For "/nieuws"
            // it is null.
            assertEquals(path, action, result.action)
            assertEquals(path, path.split("/").getOrNull(2), result.id)
        }
    }

    @Test
    fun linksOutsideTheSchemeAreUnknownAndNoPathIsNoLink() {
        assertEquals(UNKNOWN, parse("https://example.org/onbekend")!!.action)
        // /kanaal only matches with a sub channel such as /kanaal/soul. /luister-live takes no id,
        // so an extra segment gives UNKNOWN.
        assertEquals(UNKNOWN, parse("https://example.org/kanaal")!!.action)
        assertEquals(UNKNOWN, parse("https://example.org/luister-live/extra")!!.action)
        // The root path yields no result at all, not an UNKNOWN one.
        assertNull(parse("https://example.org/"))
    }
}
