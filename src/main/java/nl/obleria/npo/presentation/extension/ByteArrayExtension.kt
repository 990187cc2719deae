/*
 * Decodes a whole byte array of image data into a Bitmap without blocking the calling thread.
 */
package nl.obleria.npo.presentation.extension

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Decoding is CPU work, so it runs on the Default dispatcher and the caller just suspends.
 */
suspend fun ByteArray.toBitmap(): Bitmap = withContext(Dispatchers.Default) {
    BitmapFactory.decodeByteArray(this@toBitmap, 0, size)
}
