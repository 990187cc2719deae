/*
 * Each field holds the number its name ends with, and every value lies between 0x7F010000 and
 * 0x7F01FFFF, matching the class-name suffix.
 */
package app.resid;

public abstract class AppResourceIds7f01 {
    /**
     * 2130772013 is entry 45. Entries 47 to 66 have no field.
     */
    public static int ResId2130772013 = 2130772013;
    public static int ResId2130772014 = 2130772014;
    /**
     * Offset 67 (2130772035 minus 2130771968); this field and the next four cover offsets 67 to 71
     * without a break.
     */
    public static int ResId2130772035 = 2130772035;
    public static int ResId2130772036 = 2130772036;
    public static int ResId2130772037 = 2130772037;
    public static int ResId2130772038 = 2130772038;
    public static int ResId2130772039 = 2130772039;
}
