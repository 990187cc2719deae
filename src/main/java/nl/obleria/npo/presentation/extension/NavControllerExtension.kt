/*
 * Defines shared transition presets and a navigate wrapper that logs the error and shows a toast
 * instead of letting a navigation failure crash the app.
 */
package nl.obleria.npo.presentation.extension

import android.widget.Toast
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.navOptions
import logging.Logger
import resources.AnimIds
import resources.StringIds

val fadeAnim = navOptions {
    anim {
        enter = AnimIds.fadeEnter
        exit = AnimIds.fadeExit
        popEnter = AnimIds.fadeEnter
        popExit = AnimIds.fadeExit
    }
}

/**
 * Unlike fadeAnim, pops use their own slide resources instead of reusing the enter and exit ones.
 */
val slideAnim = navOptions {
    anim {
        enter = AnimIds.slideEnter
        exit = AnimIds.slideExit
        popEnter = AnimIds.slidePopEnter
        popExit = AnimIds.slidePopExit
    }
}

/**
 * Sets every transition, including pops, to the no-animation resource.
 */
val noAnim = navOptions {
    anim {
        enter = AnimIds.noAnimation
        exit = AnimIds.noAnimation
        popEnter = AnimIds.noAnimation
        popExit = AnimIds.noAnimation
    }
}

@Suppress("kotlin:S6310", "TooGenericExceptionCaught")
fun NavController.navigateSafely(
    directions: NavDirections,
    extras: Navigator.Extras? = null,
    navOptions: NavOptions = slideAnim,
) {
    try {
        // When extras are given, navOptions is not passed on, so the default slide animation or
        // any caller options are dropped.
        when (extras) {
            null -> navigate(directions, navOptions)
            else -> navigate(directions, extras)
        }
    } catch (exception: Exception) {
        // The directions are included in the message so the failed route can be identified in
        // logs.
        Logger.e(exception, "error while navigating: $directions")
        Toast.makeText(context, StringIds.navigationError, Toast.LENGTH_LONG).show()
    }
}
