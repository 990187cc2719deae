package app.util

import android.content.Context
import android.graphics.Color
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import com.google.android.material.color.MaterialColors

/** The colour the context's theme gives the attribute; transparent when the theme has none. */
@ColorInt
fun resolveColor(context: Context, @AttrRes attr: Int): Int = MaterialColors.getColor(context, attr, Color.TRANSPARENT)
