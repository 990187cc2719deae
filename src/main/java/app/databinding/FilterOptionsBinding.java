/*
 * Binds an already inflated ConstraintLayout containing a title, a RadioGroup and an included
 * footer. Lookups run title, then group, then footer. The footer's root is handed to
 * IncludedFooterBinding.bind, and the resulting binding is stored instead of the raw view, so
 * callers reach footer views through that nested binding.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resid.ViewIds;

public final class FilterOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludedFooterBinding footer;

  @NonNull
  public final RadioGroup optionsGroup;

  @NonNull
  public final TextView titleText;

  private FilterOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludedFooterBinding footer, @NonNull RadioGroup optionsGroup,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.footer = footer;
    this.optionsGroup = optionsGroup;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterOptionsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = ViewIds.optionsTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.optionsGroup;
      RadioGroup optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = ViewIds.footer;
      // If the footer include is absent, the error names ViewIds.footer. If it is present but
      // incomplete, any failure comes from the nested bind instead.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      IncludedFooterBinding binding_footer = IncludedFooterBinding.bind(footer);

      return new FilterOptionsBinding((ConstraintLayout) rootView, binding_footer, optionsGroup,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
