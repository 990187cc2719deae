/*
 * Collects fifteen typed references from a card-rooted layout into one object. bind walks fourteen
 * child IDs in a fixed order, stops at the first absent one and throws naming it, and otherwise
 * builds the binding with the root cast to CardView. The root is exposed twice, through getRoot
 * and through the public cardView field, and both are the same object. Every field is final, so
 * the binding reflects the views found at bind time and has to be rebuilt for a freshly inflated
 * tree.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resid.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds the mini player's views. The constructor is private and there is no inflater entry point,
 * so instances come only from bind on an already inflated view.
 */
public final class IncludedToolbarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton leftButton;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final MaterialButton rightButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircularProgressIndicator circularProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * divider is typed only as View, so any view class under this ID is accepted; bind checks only
   * that it is present.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialCardView overlayCard;

  private IncludedToolbarBinding(@NonNull CardView rootView, @NonNull MaterialButton leftButton,
      @NonNull ShapeableImageView imageView, @NonNull MaterialButton rightButton,
      @NonNull CardView cardView, @NonNull CircularProgressIndicator circularProgress,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout buttonRow,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull LinearLayout infoLayout, @NonNull View divider,
      @NonNull ImageView iconImage, @NonNull FrameLayout frameContainer,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialCardView overlayCard) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.imageView = imageView;
    this.rightButton = rightButton;
    this.cardView = cardView;
    this.circularProgress = circularProgress;
    this.progressBar = progressBar;
    this.buttonRow = buttonRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.infoLayout = infoLayout;
    this.divider = divider;
    this.iconImage = iconImage;
    this.frameContainer = frameContainer;
    this.contentLayout = contentLayout;
    this.overlayCard = overlayCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.leftButton;
      // findChildViewById returns its match cast to the declared type. A view of another class
      // under this ID therefore throws ClassCastException at this assignment rather than taking
      // the absent-ID path.
      MaterialButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      // The imageView field comes from the cardImage ID.
      id = ViewIds.cardImage;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.rightButton;
      MaterialButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The root cast sits in the middle of the lookups. Three child checks run before it, so a
      // wrong root type is reported here as ClassCastException only if the first three children
      // exist.
      CardView cardView = (CardView) rootView;

      id = ViewIds.circularProgress;
      CircularProgressIndicator circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.buttonRow;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      // titleText and subtitleText are read from the primaryText and secondaryText IDs. Both are
      // TextViews, so keeping them in this order is what keeps each field on its intended view.
      id = ViewIds.primaryText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.secondaryText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // contentLayout is read from the cardContent ID.
      id = ViewIds.cardContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.overlayCard;
      MaterialCardView overlayCard = ViewBindings.findChildViewById(rootView, id);
      if (overlayCard == null) {
        break missingId;
      }

      // rootView and cardView receive the same CardView. The argument list must match the
      // constructor order, where several neighbours share a type (two MaterialButtons, two
      // TextViews, two LinearLayouts), so a swap would still compile.
      return new IncludedToolbarBinding((CardView) rootView, leftButton, imageView, rightButton,
          cardView, circularProgress, progressBar, buttonRow, titleText, subtitleText,
          infoLayout, divider, iconImage, frameContainer, contentLayout, overlayCard);
    }
    // Example: with every view present except divider, id was last set to ViewIds.divider. The
    // message names that resource, and the four later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
