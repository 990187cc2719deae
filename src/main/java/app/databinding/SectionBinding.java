package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The main section that ContainerLayoutBinding and SectionedLayoutBinding include.
 * No view inside it is read, so it binds only its root.
 */
public final class SectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SectionBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionBinding bind(@NonNull View rootView) {
    return new SectionBinding(rootView);
  }
}
