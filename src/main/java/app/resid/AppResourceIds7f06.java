/*
 * Twelve fields in ascending order, each named after its value, all between 0x7F060000 and
 * 0x7F06FFFF, at offsets from 34 (2131099682) to 895 (2131100543).
 */
package app.resid;

public abstract class AppResourceIds7f06 {
    public static int ResId2131099682 = 2131099682;
    public static int ResId2131099684 = 2131099684;
    public static int ResId2131099695 = 2131099695;
    public static int ResId2131099717 = 2131099717;
    /**
     * The values jump from offset 69 to 759 here, and the remaining fields cluster between 759 and
     * 895.
     */
    public static int ResId2131100407 = 2131100407;
    public static int ResId2131100497 = 2131100497;
    public static int ResId2131100499 = 2131100499;
    public static int ResId2131100501 = 2131100501;
    public static int ResId2131100502 = 2131100502;
    public static int ResId2131100514 = 2131100514;
    public static int ResId2131100539 = 2131100539;
    public static int ResId2131100543 = 2131100543;
}
