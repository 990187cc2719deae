/*
 * Binds a constraint layout with an included header section and a RecyclerView. bind looks up the
 * included view under the actionButtons ID and hands it to ActionButtonsBinding.bind, then finds
 * the list under the itemList ID.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resid.ViewIds;

public final class HeaderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButtonsBinding headerSection;

  @NonNull
  public final RecyclerView recyclerView;

  private HeaderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButtonsBinding headerSection, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerSection = headerSection;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.actionButtons;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // The nested binding is built before the list lookup. An exception from it is therefore
      // thrown even when itemList is also absent, and it is not caught here.
      ActionButtonsBinding binding_headerSection = ActionButtonsBinding.bind(headerSection);

      id = ViewIds.itemList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new HeaderListBinding((ConstraintLayout) rootView, binding_headerSection, recyclerView);
    }
    // Reached only by a break; id names whichever of actionButtons or itemList returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
