/*
 * Binds a constraint layout made of three included sections, each wrapped in its own binding type,
 * and exposes the root again as contentLayout. bind finds and binds top, middle and bottom in that
 * order, so each nested bind runs before the next section is even looked up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resid.ViewIds;

public final class SectionedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopSectionBinding topSection;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SectionBinding middleSection;

  @NonNull
  public final FooterSectionBinding bottomSection;

  private SectionedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopSectionBinding topSection, @NonNull ConstraintLayout contentLayout,
      @NonNull SectionBinding middleSection, @NonNull FooterSectionBinding bottomSection) {
    this.rootView = rootView;
    this.topSection = topSection;
    this.contentLayout = contentLayout;
    this.middleSection = middleSection;
    this.bottomSection = bottomSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionedLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.topSection;
      View topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }
      // An exception from TopSectionBinding.bind propagates before the middle and bottom sections
      // are checked.
      TopSectionBinding binding_topSection = TopSectionBinding.bind(topSection);

      // contentLayout is the root itself. The cast happens after the top section is bound, so a
      // wrong root type surfaces only once that step succeeds.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.mainSection;
      // The middle section uses the mainSection ID and the bottom section uses footerSection, the
      // same IDs and binding types that ContainerLayoutBinding reads.
      View middleSection = ViewBindings.findChildViewById(rootView, id);
      if (middleSection == null) {
        break missingId;
      }
      SectionBinding binding_middleSection = SectionBinding.bind(middleSection);

      id = ViewIds.footerSection;
      View bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }
      FooterSectionBinding binding_bottomSection = FooterSectionBinding.bind(bottomSection);

      return new SectionedLayoutBinding((ConstraintLayout) rootView, binding_topSection,
          contentLayout, binding_middleSection, binding_bottomSection);
    }
    // id names whichever of topSection, mainSection or footerSection returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
