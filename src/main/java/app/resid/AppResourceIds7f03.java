/*
 * One field, value 2130903046, which is 0x7F030000 plus offset 6.
 */
package app.resid;

public abstract class AppResourceIds7f03 {
    public static int ResId2130903046 = 2130903046;
}
