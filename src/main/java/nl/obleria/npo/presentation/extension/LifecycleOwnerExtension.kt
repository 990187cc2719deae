package nl.obleria.npo.presentation.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Creates a coroutine that runs the given [codeToRun] after the [delayMillis], on the main thread.
 */
fun LifecycleOwner.delayOnMainThread(delayMillis: Long, codeToRun: () -> Unit): Job {
    // The job is cancelled when the owner is destroyed, so codeToRun never runs afterwards.
    // Immediate skips a redispatch when already on the main thread.
    return lifecycleScope.launch(Dispatchers.Main.immediate) {
        delay(delayMillis)
        codeToRun()
    }
}
