package app.resid;

import app.R;

/**
 * Layouts (type 0x7f0d) that the card bindings inflate.
 */
public abstract class AppResourceIdsD {
    public static int actionCard = R.layout.action_card;
    public static int frameContainer = R.layout.banner_container;
    public static int pieProgressCard = R.layout.pie_progress_card;
    public static int progressCard = R.layout.progress_card;
}
