package app.resid;

public abstract class AppResourceIds7f04 {
    /**
     * Eleven fields, each equal to the number in its name, listed in ascending order at offsets
     * above 0x7F040000 from 354 (2130968930) to 1449 (2130970025), with gaps.
     */
    public static int ResId2130968930 = 2130968930;
    /**
     * 2130968962 and 2130968963 sit at adjacent offsets 386 and 387.
     */
    public static int ResId2130968962 = 2130968962;
    public static int ResId2130968963 = 2130968963;
    public static int ResId2130969080 = 2130969080;
    public static int ResId2130969291 = 2130969291;
    public static int ResId2130969429 = 2130969429;
    public static int ResId2130969693 = 2130969693;
    public static int ResId2130969947 = 2130969947;
    public static int ResId2130969951 = 2130969951;
    public static int ResId2130970020 = 2130970020;
    public static int ResId2130970025 = 2130970025;
}
