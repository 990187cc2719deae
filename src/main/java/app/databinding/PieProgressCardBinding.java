/*
 * Binds a material card that holds an image, two buttons, a pie progress view, a linear progress
 * indicator and three text views, plus a guideline and an inner constraint layout. inflate builds
 * the pieProgressCard layout and hands its root to bind, which can also be called on a tree
 * inflated elsewhere. bind checks ten IDs in a fixed order and throws naming the first absent one.
 * Otherwise it returns all references, with the root reachable through both getRoot and the
 * cardView field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resid.AppResourceIdsD;
import app.resid.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import nl.obleria.npo.presentation.util.PieProgressView;

public final class PieProgressCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final PieProgressView pieProgress;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final LinearProgressIndicator linearProgress;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  private PieProgressCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline guideline,
      @NonNull ShapeableImageView imageView, @NonNull MaterialButton primaryButton,
      @NonNull PieProgressView pieProgress, @NonNull MaterialButton secondaryButton,
      @NonNull LinearProgressIndicator linearProgress, @NonNull MaterialCardView cardView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.imageView = imageView;
    this.primaryButton = primaryButton;
    this.pieProgress = pieProgress;
    this.secondaryButton = secondaryButton;
    this.linearProgress = linearProgress;
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PieProgressCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false in the inflater call so the returned view is the card root, not
    // parent; the view is added to parent afterwards only when asked.
    View root = inflater.inflate(AppResourceIdsD.pieProgressCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieProgressCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // primaryButton is read from the actionButton ID, and linearProgress below comes from the
      // progressBar ID. Field names and IDs differ throughout this method.
      id = ViewIds.actionButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.pieProgress;
      // A view under this ID that is not a PieProgressView fails with ClassCastException at this
      // assignment, not through the absent-ID path.
      PieProgressView pieProgress = ViewBindings.findChildViewById(rootView, id);
      if (pieProgress == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      LinearProgressIndicator linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      // The root is cast only after seven child lookups, so a wrong root type is reported only
      // once those children are all found. cardView and rootView end up as the same object.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // The title, subtitle and detail fields take the labelText, primaryText and secondaryText
      // IDs, in that order.
      id = ViewIds.labelText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.primaryText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.secondaryText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // Arguments follow constructor order. The two MaterialButtons share a type and so do the
      // three TextViews, so a reordering compiles and silently binds the wrong views.
      return new PieProgressCardBinding((MaterialCardView) rootView, contentLayout, guideline,
          imageView, primaryButton, pieProgress, secondaryButton, linearProgress, cardView,
          titleText, subtitleText, detailText);
    }
    // Reached only through a break, with id naming the lookup that returned null. For example, a
    // layout without the guideline stops at the second check and reports that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
