package app.util

import android.widget.ImageView
import app.R

/**
 * This build has no image loader: the view shows the placeholder and keeps the url as its tag.
 */
fun ImageView.load(url: String?) {
    setImageResource(R.drawable.image_placeholder)
    tag = url
}
