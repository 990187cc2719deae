/*
 * Holds a flat table of int values, one per public static field, where each field's value equals
 * the number spelled in its own name, so reading ResourceIds.resourceN yields N unless something
 * has reassigned it. The class has no methods and no instance state; every value lives in a static
 * field initialized once when the JVM first loads the class. Because the fields are not final, the
 * compiler does not inline them into callers, so each read goes through the class at run time and
 * sees any later reassignment.
 */
package app.resid;

/**
 * Declared abstract, so it cannot be instantiated directly; the fields are reached through the
 * class name, and a subclass would share these same static fields rather than get its own copies.
 */
public abstract class ResourceIds {
    /**
     * Each value fits in a positive int: 2131231171 is below Integer.MAX_VALUE of 2147483647, so
     * no initializer here overflows.
     */
    public static int resource2131231171 = 2131231171;
    public static int resource2131231173 = 2131231173;
    public static int resource2131231177 = 2131231177;
    public static int resource2131231189 = 2131231189;
    public static int resource2131231323 = 2131231323;
    public static int resource2131231324 = 2131231324;
    public static int resource2131231327 = 2131231327;
    public static int resource2131231328 = 2131231328;
    public static int resource2131231335 = 2131231335;
    public static int resource2131231337 = 2131231337;
    public static int resource2131231338 = 2131231338;
    public static int resource2131231340 = 2131231340;
    public static int resource2131231341 = 2131231341;
    public static int resource2131231343 = 2131231343;
    public static int resource2131231348 = 2131231348;
    public static int resource2131231350 = 2131231350;
    public static int resource2131231351 = 2131231351;
    public static int resource2131231352 = 2131231352;
    public static int resource2131231353 = 2131231353;
    public static int resource2131231355 = 2131231355;
    public static int resource2131231356 = 2131231356;
    public static int resource2131231357 = 2131231357;
    public static int resource2131231358 = 2131231358;
    public static int resource2131231361 = 2131231361;
    public static int resource2131231362 = 2131231362;
    public static int resource2131231368 = 2131231368;
    /**
     * From here the declarations alternate between two numeric ranges, but static initializers run
     * in textual order and no field reads another, so that order changes no value.
     */
    public static int resource2131231075 = 2131231075;
    public static int resource2131231369 = 2131231369;
    public static int resource2131231076 = 2131231076;
    public static int resource2131231370 = 2131231370;
    public static int resource2131231077 = 2131231077;
    public static int resource2131231371 = 2131231371;
    public static int resource2131231078 = 2131231078;
    public static int resource2131231373 = 2131231373;
    public static int resource2131231079 = 2131231079;
    public static int resource2131231377 = 2131231377;
    public static int resource2131231080 = 2131231080;
    public static int resource2131231378 = 2131231378;
    public static int resource2131231083 = 2131231083;
    public static int resource2131231379 = 2131231379;
    public static int resource2131231084 = 2131231084;
    public static int resource2131231380 = 2131231380;
    public static int resource2131231089 = 2131231089;
    public static int resource2131231394 = 2131231394;
    public static int resource2131231090 = 2131231090;
    public static int resource2131231396 = 2131231396;
    public static int resource2131231091 = 2131231091;
    public static int resource2131231398 = 2131231398;
    public static int resource2131231106 = 2131231106;
    public static int resource2131231491 = 2131231491;
    public static int resource2131231107 = 2131231107;
    public static int resource2131231507 = 2131231507;
    public static int resource2131231114 = 2131231114;
    public static int resource2131231509 = 2131231509;
    public static int resource2131231115 = 2131231115;
    public static int resource2131231510 = 2131231510;
    public static int resource2131231118 = 2131231118;
    public static int resource2131231511 = 2131231511;
    public static int resource2131231120 = 2131231120;
    public static int resource2131231512 = 2131231512;
    public static int resource2131231121 = 2131231121;
    public static int resource2131231513 = 2131231513;
    public static int resource2131231123 = 2131231123;
    public static int resource2131231514 = 2131231514;
    public static int resource2131231124 = 2131231124;
    public static int resource2131231128 = 2131231128;
    public static int resource2131231129 = 2131231129;
    public static int resource2131231130 = 2131231130;
    public static int resource2131231132 = 2131231132;
    public static int resource2131231133 = 2131231133;
    /**
     * Name and value match only by how each line is written; nothing in the class checks this, so
     * a new field could differ without any error.
     */
    public static int resource2131231134 = 2131231134;
}
