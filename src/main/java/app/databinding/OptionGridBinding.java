/*
 * Binds a constraint layout that combines an included header section with a nested options layout
 * holding four option rows and two labels. bind binds the header through ActionButtonsBinding,
 * then finds the options container and its six children in order, throwing with the resource name
 * of the first absent ID. Only bind exists here, so the view tree must be inflated elsewhere.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resid.ViewIds;

public final class OptionGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButtonsBinding headerSection;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout optionOne;

  @NonNull
  public final LinearLayout optionTwo;

  @NonNull
  public final LinearLayout optionThree;

  @NonNull
  public final LinearLayout optionFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  private OptionGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButtonsBinding headerSection, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout optionOne, @NonNull LinearLayout optionTwo,
      @NonNull LinearLayout optionThree, @NonNull LinearLayout optionFour,
      @NonNull TextView labelOne, @NonNull TextView labelTwo) {
    this.rootView = rootView;
    this.headerSection = headerSection;
    this.contentLayout = contentLayout;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // headerSection is taken from the actionButtons ID and bound before any other lookup, so its
      // nested bind runs even if later children are absent.
      id = ViewIds.actionButtons;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      ActionButtonsBinding binding_headerSection = ActionButtonsBinding.bind(headerSection);

      id = ViewIds.optionsLayout;
      // contentLayout here is the nested container found under optionsLayout, not the root;
      // getRoot returns the root.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.optionOne;
      // The four option rows share the LinearLayout type and the two labels share TextView, so the
      // pairing of ID to field holds only by position. Swapping IDs or constructor arguments
      // compiles without error.
      LinearLayout optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = ViewIds.optionTwo;
      LinearLayout optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = ViewIds.optionThree;
      LinearLayout optionThree = ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = ViewIds.optionFour;
      LinearLayout optionFour = ViewBindings.findChildViewById(rootView, id);
      if (optionFour == null) {
        break missingId;
      }

      id = ViewIds.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ViewIds.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      // The root cast comes only after all eight lookups pass.
      return new OptionGridBinding((ConstraintLayout) rootView, binding_headerSection, contentLayout,
          optionOne, optionTwo, optionThree, optionFour, labelOne, labelTwo);
    }
    // Example: if labelOne is found but labelTwo is not, id ends at ViewIds.labelTwo, and that
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
