/*
 * Three fields at offsets 1, 2 and 5 above 0x7F0F0000.
 */
package app.resid;

public abstract class AppResourceIds7f0f {
    public static int ResId2131689473 = 2131689473;
    public static int ResId2131689474 = 2131689474;
    public static int ResId2131689477 = 2131689477;
}
