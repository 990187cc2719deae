/*
 * Gives ImageView a loadUrl for non-null urls, passed on through load.
 */
package imaging

import android.widget.ImageView
import app.util.load

fun ImageView.loadUrl(url: String) = load(url)
