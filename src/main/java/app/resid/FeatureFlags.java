/*
 * Holds isEnabled, which takes no input and always returns true.
 */
package app.resid;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
