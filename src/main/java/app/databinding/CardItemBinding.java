/*
 * Wraps a card layout whose root is a MaterialCardView and exposes eight child views plus the root
 * itself. inflate creates the tree, and bind resolves the children in a fixed order, stopping at
 * the first absent one and naming its ID in the exception. The cardView field and getRoot both
 * return the same root object, cast from the view passed to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import resid.LayoutIds;
import app.resid.ViewIds;

public final class CardItemBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind also stores this same object in cardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final ShapeableImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Parameters arrive in a different order from the field declarations, so each argument is
   * matched to its field by name. The single call in bind must pass them in exactly this order.
   */
  private CardItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton actionButton,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView iconImage, @NonNull TextView priceText, @NonNull TextView ratingText,
      @NonNull ShapeableImageView thumbnailImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand. That way bind always receives the
    // layout's own root, not the parent that inflate returns when attachToRoot is true.
    View root = inflater.inflate(LayoutIds.cardItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups run in this order, and the first null among them decides which ID appears in the
      // exception. For example, if both mainImage and iconImage were absent, only mainImage would
      // be reported.
      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // thumbnailImage comes from ViewIds.mainImage. The next lookups likewise take IDs whose
      // names differ from their field names.
      id = ViewIds.mainImage;
      ShapeableImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = ViewIds.mainButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // No lookup is done here because the card view is the root itself, so it cannot be missing.
      // The cast still throws ClassCastException if the root is of another type.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = ViewIds.cardTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.cardSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // priceText and ratingText are read from the primaryLabel and secondaryLabel IDs.
      // ProfileCardBinding uses the same IDs, resolved there within a different root.
      id = ViewIds.primaryLabel;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.secondaryLabel;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // Passes the root twice, once as the root and once as cardView, following the constructor's
      // parameter order rather than the field order.
      return new CardItemBinding((MaterialCardView) rootView, actionButton, cardView, contentLayout, iconImage, priceText, ratingText, thumbnailImage, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
