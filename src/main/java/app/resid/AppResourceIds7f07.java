/*
 * Twenty fields, each equal to the number its name ends with, sorted ascending at offsets 92 to
 * 996 above 0x7F070000.
 */
package app.resid;

public abstract class AppResourceIds7f07 {
    /**
     * Offsets 92 and 93, from 2131165276 and 2131165277 minus 2131165184.
     */
    public static int ResId2131165276 = 2131165276;
    public static int ResId2131165277 = 2131165277;
    public static int ResId2131165335 = 2131165335;
    public static int ResId2131165338 = 2131165338;
    public static int ResId2131165345 = 2131165345;
    public static int ResId2131165430 = 2131165430;
    public static int ResId2131165853 = 2131165853;
    public static int ResId2131165897 = 2131165897;
    public static int ResId2131165903 = 2131165903;
    public static int ResId2131165904 = 2131165904;
    /**
     * Offset 933 starts the last ten fields, which all fall between 933 and 996.
     */
    public static int ResId2131166117 = 2131166117;
    public static int ResId2131166124 = 2131166124;
    public static int ResId2131166152 = 2131166152;
    public static int ResId2131166158 = 2131166158;
    public static int ResId2131166160 = 2131166160;
    public static int ResId2131166163 = 2131166163;
    /**
     * Offsets 987, 988 and 989 are consecutive.
     */
    public static int ResId2131166171 = 2131166171;
    public static int ResId2131166172 = 2131166172;
    public static int ResId2131166173 = 2131166173;
    public static int ResId2131166180 = 2131166180;
}
