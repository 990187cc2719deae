/*
 * Holds typed references to the four required child views of a layout whose root is a
 * ConstraintLayout, looked up once from a view that is already inflated. There is no inflate
 * method here. Callers pass in a view they got elsewhere, such as the include root that
 * ComposeContainerBinding hands over. bind is the only way to build an instance, and the private
 * constructor just stores what bind found.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resid.ViewIds;

public final class ActionButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView messageText;

  private ActionButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionButtonsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below while id
    // still holds the ID that was being searched. For example, if the divider is found but the
    // primary button is not, id equals ViewIds.primaryButton when the break happens.
    missingId: {
      id = ViewIds.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException rather than with the missing-view message.
      return new ActionButtonsBinding((ConstraintLayout) rootView, dividerView, primaryButton,
          secondaryButton, messageText);
    }
    // Converts the numeric ID into its full resource name, so the exception text identifies the
    // view within the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
