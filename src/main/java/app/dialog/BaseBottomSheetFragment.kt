/*
 * Base for modal bottom sheets: subclasses supply a layout resource, and this class inflates it,
 * applies a fixed theme and builds a BottomSheetDialog that skips the collapsed state and animates
 * on dismiss. The top corners are rounded by a tinted MaterialShapeDrawable, which a callback sets
 * as the sheet background on state changes. When the dialog is shown, the sheet is forced to
 * expanded. A subclass that makes shouldExpandFully return false turns off fit-to-contents sizing.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.R
import app.util.resolveColor
import nl.obleria.npo.presentation.util.ViewControllerRecreationStateHelper

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    protected abstract fun getLayoutResId(): Int

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewControllerRecreationState: ViewControllerRecreationStateHelper

    /**
     * Fixed at true; subclasses change the behaviour by overriding shouldExpandFully.
     */
    private val expandFully: Boolean = true

    open fun shouldExpandFully(): Boolean {
        return expandFully
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewControllerRecreationState = ViewControllerRecreationStateHelper(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onCreateDialog runs before the view is created, so the dialog normally exists here; the
        // listener fires each time it is shown.
        dialog?.setOnShowListener { expandSheetOnShow(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun getTheme(): Int {
        return R.style.ModalBottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.dismissWithAnimation = true

        // With collapsed skipped, dragging the sheet down from expanded goes straight to hidden.
        dialog.behavior.setSkipCollapsed(true)

        // Round only the top corners of the sheet
        val shapeAppearanceModel = ShapeAppearanceModel
            .builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, resources.getDimension(R.dimen.corner_radius_small))
            .setTopRightCorner(CornerFamily.ROUNDED, resources.getDimension(R.dimen.corner_radius_small))
            .build()

        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        // The theme colour is resolved once here, when the dialog is built.
        shapeDrawable.setTint(resolveColor(requireContext(), R.attr.colorSurfaceContainerLowest))

        // The drawable becomes the sheet background only inside onStateChanged, so it first
        // appears on a state change such as the switch to expanded made on show.
        dialog.behavior.addBottomSheetCallback(SheetStateCallback(shapeDrawable))

        if (!shouldExpandFully()) {
            dialog.behavior.setFitToContents(false)
        }

        return dialog
    }

    private fun expandSheetOnShow(dialogInterface: DialogInterface) {
        // Relies on onCreateDialog having produced a BottomSheetDialog; any other Dialog would
        // throw ClassCastException here.
        val dialog = dialogInterface as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.setSkipCollapsed(true)
    }

    private class SheetStateCallback(
        private val shapeDrawable: MaterialShapeDrawable,
    ) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            ViewCompat.setBackground(bottomSheet, shapeDrawable)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }
}
