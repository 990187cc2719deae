/*
 * Binds the main navigation layout. Its ConstraintLayout root has two required children, a bottom
 * navigation bar and a primary fragment container. It also has two that may be absent, a second
 * fragment container and an included toolbar. bind fails only when a required child is missing.
 * The optional ones become null fields, so callers must null-check secondaryFragment and
 * toolbarInclude before use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import resid.LayoutIds;
import app.resid.ViewIds;

public final class MainNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * The same object as the root. It is never looked up as a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FragmentContainerView primaryFragment;

  /**
   * Null when the bound layout has no view with ViewIds.secondaryFragment.
   */
  @Nullable
  public final FragmentContainerView secondaryFragment;

  /**
   * Null when the toolbar include is absent. Otherwise it holds a nested binding built from that
   * include's root.
   */
  @Nullable
  public final IncludedToolbarBinding toolbarInclude;

  private MainNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ConstraintLayout contentLayout,
      @NonNull FragmentContainerView primaryFragment,
      @Nullable FragmentContainerView secondaryFragment,
      @Nullable IncludedToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.contentLayout = contentLayout;
    this.primaryFragment = primaryFragment;
    this.secondaryFragment = secondaryFragment;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached only by the explicit addView below, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(LayoutIds.mainNavigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNavigationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = ViewIds.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The root doubles as contentLayout. The cast sits between the two required lookups, so a
      // root of the wrong type is detected only after bottomNavigation is found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.primaryFragment;
      FragmentContainerView primaryFragment = ViewBindings.findChildViewById(rootView, id);
      if (primaryFragment == null) {
        break missingId;
      }

      // Neither optional lookup breaks out. Overwriting id here therefore does not affect the
      // error path, which can only be reached from the two required checks above.
      id = ViewIds.secondaryFragment;
      FragmentContainerView secondaryFragment = ViewBindings.findChildViewById(rootView, id);

      id = ViewIds.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      // The nested bind runs only when the include exists, and it can still throw for views
      // missing inside the toolbar.
      IncludedToolbarBinding binding_toolbarInclude = toolbarInclude == null ? null : IncludedToolbarBinding.bind(toolbarInclude);

      return new MainNavigationBinding((ConstraintLayout) rootView, bottomNavigation, contentLayout,
          primaryFragment, secondaryFragment, binding_toolbarInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
