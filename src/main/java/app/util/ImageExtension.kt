/*
 * Gives ImageView a load(url) that hands the url on to loadImageUrl.
 */
package app.util

import android.widget.ImageView
import extensions.loadImageUrl

fun ImageView.load(url: String?) = loadImageUrl(url)
