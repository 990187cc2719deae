/*
 * Four fields at consecutive offsets 38 to 41 above 0x7F020000, each named after its value.
 */
package app.resid;

public abstract class AppResourceIds7f02 {
    public static int ResId2130837542 = 2130837542;
    public static int ResId2130837543 = 2130837543;
    public static int ResId2130837544 = 2130837544;
    public static int ResId2130837545 = 2130837545;
}
