/*
 * One field whose value 2131820544 is exactly 0x7F110000, offset zero.
 */
package app.resid;

public abstract class AppResourceIds7f11 {
    public static int ResId2131820544 = 2131820544;
}
