/*
 * Inflates or binds a profile card laid out in a ConstraintLayout with an avatar image, a badge
 * container, a shapeable photo and two text lines. bind resolves the five children in a fixed
 * order and reuses the root as cardLayout. A missing child aborts binding with an exception naming
 * its ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import resid.LayoutIds;
import app.resid.ViewIds;

public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final FrameLayout badgeContainer;

  /**
   * The same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ShapeableImageView photoImage;

  @NonNull
  public final TextView subtitleText;

  private ProfileCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage,
      @NonNull FrameLayout badgeContainer, @NonNull ConstraintLayout cardLayout,
      @NonNull TextView nameText, @NonNull ShapeableImageView photoImage,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.badgeContainer = badgeContainer;
    this.cardLayout = cardLayout;
    this.nameText = nameText;
    this.photoImage = photoImage;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent supplying layout params. The explicit addView that follows
    // decides attachment, so bind always sees the card's own root.
    View root = inflater.inflate(LayoutIds.profileCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookup order is avatarImage, badgeContainer, mainImage, primaryLabel and then
      // secondaryLabel. For example, with the avatar present and the badge absent, the message
      // names badgeContainer.
      id = ViewIds.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.badgeContainer;
      FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      // photoImage comes from the shared mainImage ID and must be a ShapeableImageView. A plain
      // ImageView under that ID fails the generic assignment with ClassCastException instead of
      // reaching the missing-view path.
      id = ViewIds.mainImage;
      ShapeableImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // Taken from the root, so it cannot be missing. The cast comes before only the two text
      // lookups.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      // nameText and subtitleText read the primaryLabel and secondaryLabel IDs, the same IDs that
      // CardItemBinding uses for price and rating.
      id = ViewIds.primaryLabel;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.secondaryLabel;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ProfileCardBinding((ConstraintLayout) rootView, avatarImage, badgeContainer,
          cardLayout, nameText, photoImage, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
