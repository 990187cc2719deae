package logging

import timber.log.Timber

/**
 * The app's logger, over Timber.
 */
object Logger {
    fun log(message: String) = Timber.i(message)

    fun d(t: Throwable) = Timber.d(t)

    fun e(t: Throwable, message: String) = Timber.e(t, message)
}
