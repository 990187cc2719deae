/*
 * Binds a material card with a thumbnail, an action button, a linear progress indicator and three
 * text views. inflate builds the progressCard layout and calls bind. bind looks up six IDs in
 * order and throws with the resource name of the first absent one. Otherwise it returns the
 * references, with the root available as both getRoot and cardView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resid.AppResourceIdsD;
import app.resid.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView durationText;

  private ProgressCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView thumbnail, @NonNull MaterialButton actionButton,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView titleText,
      @NonNull MaterialCardView cardView, @NonNull TextView subtitleText,
      @NonNull TextView durationText) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.cardView = cardView;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Returning the inflated root lets bind
    // search the card itself rather than parent.
    View root = inflater.inflate(AppResourceIdsD.progressCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.thumbnail;
      // Lookups run in this order, so when several children are absent only the earliest one in
      // this sequence is named.
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ViewIds.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.headerText;
      // titleText comes from the headerText ID, while subtitleText and durationText below use
      // primaryText and secondaryText.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast sits between lookups: a wrong root type throws ClassCastException here only
      // if the first four children are present.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = ViewIds.primaryText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.secondaryText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // subtitleText and durationText are both TextViews and sit next to the titleText TextView in
      // the argument list, so their positions must match the constructor exactly.
      return new ProgressCardBinding((MaterialCardView) rootView, thumbnail, actionButton,
          progressBar, titleText, cardView, subtitleText, durationText);
    }
    // Example: if primaryText is absent, the last assignment before the break set id to
    // ViewIds.primaryText, and secondaryText is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
