package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an included footer, a single view without children.
 */
public final class IncludedFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludedFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedFooterBinding bind(@NonNull View rootView) {
    return new IncludedFooterBinding(rootView);
  }
}
