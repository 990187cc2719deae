/*
 * Binds a constraint layout with a RecyclerView and an included section wrapped in
 * ActionButtonsBinding. bind finds the list first and the included view second, throwing with the
 * resource name of the first one that is absent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resid.ViewIds;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ActionButtonsBinding toolbarSection;

  private RecyclerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ActionButtonsBinding toolbarSection) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbarSection = toolbarSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.recyclerView;
      // The list is looked up before the included section, the reverse of HeaderListBinding's
      // order. An absent list is therefore reported even when the section is absent too.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.actionButtons;
      View toolbarSection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSection == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught here and reach the caller unchanged.
      ActionButtonsBinding binding_toolbarSection = ActionButtonsBinding.bind(toolbarSection);

      return new RecyclerListBinding((ConstraintLayout) rootView, recyclerView,
          binding_toolbarSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
