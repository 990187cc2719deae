package accessibility

import android.content.Context
import app.R
import nl.obleria.npo.domain.model.Broadcaster
import nl.obleria.npo.domain.model.PlayerItemType
import nl.obleria.npo.domain.model.Presenter

/**
 * Reads a program as "Nu live: name, gepresenteerd door A, B, omroep X / Y"; empty parts are left out.
 */
fun Context.getProgramContentDescription(
    name: String,
    coreBroadcasters: List<Broadcaster>?,
    radioPresenters: List<Presenter>?,
    usePrefix: Boolean,
): String = listOf(
    if (usePrefix) getString(R.string.a11yNowLive, name) else name,
    radioPresenters?.takeIf { it.isNotEmpty() }?.let { p -> getString(R.string.a11yPresenters, p.joinToString(", ") { it.name }) },
    broadcastersDescription(coreBroadcasters),
).filterNot { it.isNullOrBlank() }.joinToString(", ")

/**
 * Reads a player item as "kind, title, subtitle, omroep X / Y"; the kind is radio news, live or an episode.
 */
fun Context.getPlayerItemContentDescription(
    itemType: PlayerItemType,
    title: String,
    coreBroadcasters: List<Broadcaster>?,
    subtitle: String,
    isLive: Boolean,
): String = listOf(
    getString(
        when {
            itemType == PlayerItemType.RADIO_NEWS -> R.string.radioNews
            isLive -> R.string.a11yLive
            else -> R.string.a11yOnDemand
        }
    ),
    title,
    subtitle,
    broadcastersDescription(coreBroadcasters),
).filterNot { it.isNullOrBlank() }.joinToString(", ")

private fun Context.broadcastersDescription(coreBroadcasters: List<Broadcaster>?) =
    coreBroadcasters?.takeIf { it.isNotEmpty() }?.let { b -> getString(R.string.a11yBroadcasters, b.joinToString(" / ") { it.name }) }
