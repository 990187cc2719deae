/*
 * Reports a feature as enabled, since isEnabled unconditionally returns true.
 */
package zc;

public abstract class FeatureSupport {
    public static boolean isEnabled() {
        return true;
    }
}
