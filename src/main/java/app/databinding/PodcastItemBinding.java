package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.R;
import app.resid.ViewIds;

/**
 * Binding for one podcast row: image, name and broadcasters.
 */
public final class PodcastItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView podcastImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView broadcasters;

  private PodcastItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView podcastImage, @NonNull TextView title,
      @NonNull TextView broadcasters) {
    this.rootView = rootView;
    this.podcastImage = podcastImage;
    this.title = title;
    this.broadcasters = broadcasters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.podcast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = ViewIds.podcastImage;
      ShapeableImageView podcastImage = ViewBindings.findChildViewById(rootView, id);
      if (podcastImage == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.broadcasters;
      TextView broadcasters = ViewBindings.findChildViewById(rootView, id);
      if (broadcasters == null) {
        break missingId;
      }

      return new PodcastItemBinding((LinearLayout) rootView, podcastImage, title, broadcasters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
