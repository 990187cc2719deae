/*
 * Holds two screen helpers: one routes the volume keys to the music stream, the other shows a
 * two-button Material dialog from string resources.
 */
package nl.obleria.npo.presentation.util

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import androidx.annotation.StringRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object Util {
    /**
     * The volume keys control the playback volume while the activity is shown.
     */
    fun setupActivity(activity: Activity) {
        activity.volumeControlStream = AudioManager.STREAM_MUSIC
    }

    fun showDialog(
        context: Context,
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes positiveId: Int,
        @StringRes negativeId: Int,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit = {},
        cancelable: Boolean = true,
    ) {
        // Each button runs its action and then the dialog closes, as AlertDialog buttons do.
        // negativeAction defaults to doing nothing. With cancelable false, back and outside taps
        // do not dismiss the dialog, so only a button can close it.
        MaterialAlertDialogBuilder(context)
            .setTitle(titleResId)
            .setMessage(messageResId)
            .setPositiveButton(positiveId) { _, _ -> positiveAction() }
            .setNegativeButton(negativeId) { _, _ -> negativeAction() }
            .setCancelable(cancelable)
            .show()
    }
}
