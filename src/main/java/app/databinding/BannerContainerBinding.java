/*
 * Binds a frame layout whose one required child is an included section, wrapping that child in its
 * own EndOfLifeBannerBinding. inflate builds the frameContainer layout and delegates to bind,
 * which finds the child, binds it, and returns both references together.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resid.AppResourceIdsD;
import app.resid.ViewIds;

public final class BannerContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EndOfLifeBannerBinding endOfLifeBanner;

  private BannerContainerBinding(@NonNull FrameLayout rootView,
      @NonNull EndOfLifeBannerBinding endOfLifeBanner) {
    this.rootView = rootView;
    this.endOfLifeBanner = endOfLifeBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the view handed to bind is the
    // layout's own root and not parent.
    View root = inflater.inflate(AppResourceIdsD.frameContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerContainerBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block: if contentSection is absent, the method
    // throws at once with that ID's resource name.
    int id = ViewIds.contentSection;
    View contentSection = ViewBindings.findChildViewById(rootView, id);
    if (contentSection == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Any exception from the nested bind is not caught here and passes straight to the caller.
    EndOfLifeBannerBinding binding_contentSection = EndOfLifeBannerBinding.bind(contentSection);

    return new BannerContainerBinding((FrameLayout) rootView, binding_contentSection);
  }
}
