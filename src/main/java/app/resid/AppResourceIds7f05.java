/*
 * Two fields at consecutive offsets 5 and 6 above 0x7F050000.
 */
package app.resid;

public abstract class AppResourceIds7f05 {
    public static int ResId2131034117 = 2131034117;
    public static int ResId2131034118 = 2131034118;
}
