/*
 * Draws progress as a filled pie wedge sized to the view. Setting progress invalidates the view,
 * so the next frame draws the new slice.
 */
package nl.obleria.npo.presentation.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.R
import com.google.android.material.color.MaterialColors

/**
 * Draws [progress] (0 to 1) as a pie slice, clockwise from the top.
 */
class PieProgressView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The colour is resolved once, at construction, from colorPrimary in this view's theme.
        color = MaterialColors.getColor(this@PieProgressView, R.attr.colorPrimary)
    }
    /**
     * Reused for every draw, so onDraw allocates nothing.
     */
    private val bounds = RectF()

    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        // The angle -90 starts the wedge at twelve o'clock, and useCenter=true closes it to the
        // centre. Example: progress 0.25 sweeps 90 degrees, which fills the quarter up to three
        // o'clock.
        canvas.drawArc(bounds, -90f, progress * 360f, true, paint)
    }
}
