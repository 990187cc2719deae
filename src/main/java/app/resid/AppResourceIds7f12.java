/*
 * Seven fields at offsets 0 to 3 and 8 to 10 above 0x7F120000, each named after its value.
 */
package app.resid;

public abstract class AppResourceIds7f12 {
    public static int ResId2131886080 = 2131886080;
    public static int ResId2131886081 = 2131886081;
    public static int ResId2131886082 = 2131886082;
    public static int ResId2131886083 = 2131886083;
    public static int ResId2131886088 = 2131886088;
    public static int ResId2131886089 = 2131886089;
    public static int ResId2131886090 = 2131886090;
}
