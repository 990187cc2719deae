/*
 * Binds an already inflated ConstraintLayout that contains an included action-buttons section and
 * a ComposeView. bind first finds the include's root and delegates to ActionButtonsBinding.bind.
 * The nested binding's own missing-view check therefore runs before the ComposeView is looked up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resid.ViewIds;

public final class ComposeContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ActionButtonsBinding headerInclude;

  private ComposeContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButtonsBinding headerInclude, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.headerInclude = headerInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeContainerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = ViewIds.headerInclude;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // If a child inside the include is missing, the exception comes from ActionButtonsBinding
      // and carries that child's ID, not from this method's handler.
      ActionButtonsBinding binding_headerInclude = ActionButtonsBinding.bind(headerInclude);

      id = ViewIds.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The nested binding comes before the ComposeView in the constructor, although the fields
      // are declared the other way round.
      return new ComposeContainerBinding((ConstraintLayout) rootView, binding_headerInclude,
          composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
