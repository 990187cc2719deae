/*
 * Each int array begins with the number in its name and is sorted ascending, and a field named for
 * that number plus IndexN holds N, the position of one element in that array.
 */
package app.resid;

public abstract class Styleables {
    public static int Styleable2130969145Index0 = 0;
    public static int Styleable2130969703Index0 = 0;
    /**
     * Only positions 1 and 2 of the four-element array have index fields, selecting 2130968735 and
     * 2130968736.
     */
    public static int Styleable2130968734Index1 = 1;
    public static int Styleable2130969145Index1 = 1;
    public static int Styleable2130969703Index1 = 1;
    public static int Styleable2130968734Index2 = 2;
    public static int Styleable2130969145Index2 = 2;
    public static int Styleable2130969703Index2 = 2;
    public static int[] Styleable2130968734 = new int[]{2130968734, 2130968735, 2130968736, 2130968737};
    public static int[] Styleable2130969400 = new int[]{2130969400, 2130969401, 2130969402, 2130969655, 2130969658, 2130969729, 2130969741, 2130969974, 2130969985};
    /**
     * For example, Styleable2130969145[Styleable2130969145Index2] is 2130969845.
     */
    public static int[] Styleable2130969145 = new int[]{2130969145, 2130969624, 2130969845};
    public static int[] Styleable2130969703 = new int[]{2130969703, 2130969704, 2130969705};
}
