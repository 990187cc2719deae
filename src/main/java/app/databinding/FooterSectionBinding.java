package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The footer section that ContainerLayoutBinding and SectionedLayoutBinding include.
 * No view inside it is read, so it binds only its root.
 */
public final class FooterSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FooterSectionBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterSectionBinding bind(@NonNull View rootView) {
    return new FooterSectionBinding(rootView);
  }
}
