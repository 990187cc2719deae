/*
 * Exposes a ConstraintLayout-rooted detail card with an image area, two buttons and three text
 * views. inflate builds the tree and bind fills every field. contentLayout is taken from the root
 * itself, and the other eight come from child lookups in a fixed order. The first absent child
 * ends binding with an exception naming its ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import resid.LayoutIds;
import app.resid.ViewIds;

public final class DetailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private root, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the order in which bind produces its values, not the field declaration
   * order. Adding a view means updating both this list and the call in bind.
   */
  private DetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage,
      @NonNull CardView cardView, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull FrameLayout imageFrame,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.firstButton = firstButton;
    this.iconImage = iconImage;
    this.imageFrame = imageFrame;
    this.secondButton = secondButton;
    this.detailText = detailText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView call below rather than by the inflater. The returned
    // binding's root is therefore always the inflated layout and never the parent.
    View root = inflater.inflate(LayoutIds.detailCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // This cast happens before any lookup. A root of the wrong type throws ClassCastException at
      // once, before any missing child could be reported.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // iconImage is bound from ViewIds.mainImage. CardItemBinding and ProfileCardBinding use that
      // same ID for other fields, which works because each lookup is confined to its own root.
      id = ViewIds.mainImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The CardView and the FrameLayout are both required. Because checks stop at the first
      // failure, an absent imageCard is the one reported even when imageFrame is also missing.
      id = ViewIds.imageCard;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.mainButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.extraButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.imageFrame;
      FrameLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = ViewIds.detailTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.detailSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.detailBody;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      return new DetailCardBinding((ConstraintLayout) rootView, contentLayout, iconImage, cardView,
          firstButton, secondButton, imageFrame, titleText, subtitleText, detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
