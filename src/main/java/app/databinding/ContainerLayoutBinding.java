/*
 * Binds a constraint layout built from two included sections: a header wrapped in SectionBinding
 * and a footer wrapped in FooterSectionBinding. The root itself is exposed a second time as
 * contentLayout. Only bind exists here, so it must receive a view tree that was inflated
 * elsewhere.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resid.ViewIds;

public final class ContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SectionBinding headerSection;

  @NonNull
  public final FooterSectionBinding footerSection;

  private ContainerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull SectionBinding headerSection,
      @NonNull FooterSectionBinding footerSection) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerSection = headerSection;
    this.footerSection = footerSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is the root itself, cast before any lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException even when children are absent. contentLayout
      // and getRoot() return the same object.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.mainSection;
      // The headerSection field is filled from the mainSection ID, not from an ID of its own name.
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // The nested header bind runs before the footer is looked up, so a failure inside it
      // surfaces first and is not caught here.
      SectionBinding binding_headerSection = SectionBinding.bind(headerSection);

      id = ViewIds.footerSection;
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      FooterSectionBinding binding_footerSection = FooterSectionBinding.bind(footerSection);

      return new ContainerLayoutBinding((ConstraintLayout) rootView, contentLayout,
          binding_headerSection, binding_footerSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
