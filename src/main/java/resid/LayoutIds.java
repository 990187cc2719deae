/*
 * Exposes layout resource ids as static ints, so Java and Kotlin code can refer to layouts through
 * this class instead of through R directly.
 */
package resid;

import app.R;

/**
 * The layouts that the bindings inflate.
 */
public abstract class LayoutIds {
    /**
     * Each field copies its R.layout id when the class is initialised.
     */
    public static int buttonText = R.layout.button_text;
    public static int cardItem = R.layout.card_item;
    public static int coordinator = R.layout.coordinator;
    public static int detailCard = R.layout.detail_card;
    public static int frameContainer = R.layout.frame_container;
    public static int imageGallery = R.layout.image_gallery;
    public static int mainNavigation = R.layout.main_navigation;
    public static int profileCard = R.layout.profile_card;
    public static int singleButton = R.layout.single_button;
    public static int textItem = R.layout.text_item;
}
