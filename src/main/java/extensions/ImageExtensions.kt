package extensions

import android.widget.ImageView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.R
import kotlinx.coroutines.launch
import nl.obleria.npo.presentation.extension.toBitmap

fun ImageView.loadImage(image: String?) = loadImageUrl(image)

/**
 * Nothing is fetched here: the view shows the placeholder and keeps the url in its tag.
 */
fun ImageView.loadImageUrl(url: String?) {
    tag = url
    setImageResource(R.drawable.image_placeholder)
}

/**
 * Decodes the stored album art off the main thread and shows it, while the view's screen lives.
 */
fun ImageView.loadAlbumArt(albumArt: ByteArray) {
    findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
        setImageBitmap(albumArt.toBitmap())
    }
}
