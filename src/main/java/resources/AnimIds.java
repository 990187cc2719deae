/*
 * Exposes the navigation enter, exit and pop animations as static ints taken from R.anim.
 */
package resources;

import app.R;

/**
 * The navigation animations.
 */
public abstract class AnimIds {
    public static int fadeEnter = R.anim.fade_enter;
    public static int fadeExit = R.anim.fade_exit;
    public static int slideEnter = R.anim.slide_enter;
    public static int slideExit = R.anim.slide_exit;
    public static int slidePopEnter = R.anim.slide_pop_enter;
    public static int slidePopExit = R.anim.slide_pop_exit;
    /**
     * An animation resource used where a transition should show no visible motion.
     */
    public static int noAnimation = R.anim.no_animation;
}
