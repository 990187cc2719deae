package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The top section that SectionedLayoutBinding includes.
 * No view inside it is read, so it binds only its root.
 */
public final class TopSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private TopSectionBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopSectionBinding bind(@NonNull View rootView) {
    return new TopSectionBinding(rootView);
  }
}
