/*
 * Binds an already inflated ConstraintLayout holding two MaterialButtons, and has no inflate
 * method of its own. bind looks up the left button and then the right, and reuses the root as
 * buttonLayout. The view passed in must be the layout's root and of type ConstraintLayout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resid.ViewIds;

public final class DualButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final MaterialButton leftButton;

  @NonNull
  public final MaterialButton rightButton;

  private DualButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonLayout, @NonNull MaterialButton leftButton,
      @NonNull MaterialButton rightButton) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualButtonBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = ViewIds.leftButton;
      MaterialButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = ViewIds.rightButton;
      MaterialButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // buttonLayout is the root itself, not a child. The cast runs only after both buttons are
      // found, so a missing button is reported before a wrong root type.
      ConstraintLayout buttonLayout = (ConstraintLayout) rootView;

      // The root and buttonLayout refer to the same object.
      return new DualButtonBinding((ConstraintLayout) rootView, buttonLayout, leftButton, rightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
