/*
 * Creates or binds a ConstraintLayout-rooted layout holding a ComposeView and an included footer
 * section, which is wrapped in its own IncludedFooterBinding. inflate loads the compose_host
 * layout resource and passes the detached root to bind. bind resolves the ComposeView before the
 * footer, and then delegates the footer's inner lookups to the nested binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.resid.ViewIds;

/**
 * Binding for a layout that hosts a ComposeView above an included footer.
 */
public final class ComposeHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final IncludedFooterBinding footer;

  private ComposeHostBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView,
      @NonNull IncludedFooterBinding footer) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeHostBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent but not attached. The parent still supplies layout params, and
    // attaching is left to the addView call that follows, which runs only when requested.
    View root = inflater.inflate(R.layout.compose_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeHostBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = ViewIds.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = ViewIds.footer;
      // The footer is first looked up as a plain View, so a missing include is reported under
      // ViewIds.footer. Only after that does IncludedFooterBinding.bind resolve its inner views,
      // and it can throw for those separately.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      IncludedFooterBinding binding_footer = IncludedFooterBinding.bind(footer);

      return new ComposeHostBinding((ConstraintLayout) rootView, composeView, binding_footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
