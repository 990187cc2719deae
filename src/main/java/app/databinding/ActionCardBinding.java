/*
 * Wraps an inflated card layout and gives callers typed references to its seven required child
 * views. inflate turns the layout resource into a view tree and then calls bind. bind looks up
 * each child by ID in a fixed order and either builds the binding or throws, naming the first ID
 * it could not find. Callers that already hold the view tree can call bind directly. Either way
 * the binding only keeps references to the views and does not create them.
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

public final class ActionCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ActionCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton firstButton, @NonNull ConstraintLayout layoutContainer,
      @NonNull MaterialButton secondButton, @NonNull Guideline guideline,
      @NonNull ShapeableImageView imageView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.layoutContainer = layoutContainer;
    this.secondButton = secondButton;
    this.guideline = guideline;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while still returning the inflated card root rather than parent. The view is added by
    // hand only when asked, so bind always receives the card's own root.
    View root = inflater.inflate(AppResourceIdsD.actionCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionCardBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it stays in scope after a break. Every break
    // follows an assignment to it, so it always holds the ID of the lookup that just failed.
    int id;
    missingId: {
      id = ViewIds.firstButton;
      // findChildViewById searches below rootView and returns null when no descendant carries the
      // ID. A null here skips every later lookup, so only the first absent view is ever reported.
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      // The layoutContainer field is filled from the contentLayout ID. Field name and ID name
      // differ, so renaming one does not rename the other.
      id = ViewIds.contentLayout;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = ViewIds.secondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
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

      // The root cast runs only after all seven lookups succeed, so a root of the wrong type with
      // an absent child reports the absent ID first; otherwise the cast throws ClassCastException.
      // Arguments must stay in constructor order: the two buttons share a type and so do the two
      // text views, so a swap would compile and bind the wrong views.
      return new ActionCardBinding((MaterialCardView) rootView, firstButton, layoutContainer,
          secondButton, guideline, imageView, titleText, subtitleText);
    }
    // Reached only through a break. Example: if the first button is found but the contentLayout
    // lookup returns null, id still holds ViewIds.contentLayout, and the message carries that
    // resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
