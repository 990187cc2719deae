/*
 * Six fields at offsets 68, 353, 355, 425, 428 and 1325 above 0x7F150000, each named after its
 * value.
 */
package app.resid;

public abstract class AppResourceIds7f15 {
    public static int ResId2132082756 = 2132082756;
    public static int ResId2132083041 = 2132083041;
    public static int ResId2132083043 = 2132083043;
    public static int ResId2132083113 = 2132083113;
    public static int ResId2132083116 = 2132083116;
    public static int ResId2132084013 = 2132084013;
}
