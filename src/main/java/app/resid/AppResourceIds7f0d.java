/*
 * Declares 122 fields, each equal to the number in its name, within 0x7F0D0000 to 0x7F0DFFFF at
 * offsets 30 to 330. The declaration order interleaves three ascending runs row by row: the first
 * field of each group lies in 30 to 130, the second in 131 to 194, and the third in 195 to 330,
 * and from the nineteenth row on only the first two runs continue. Reading down the file therefore
 * does not visit values in order, so sort by value when looking for gaps or duplicates. Each
 * initializer is a literal, so moving lines changes no value.
 */
package app.resid;

public abstract class AppResourceIds7f0d {
    /**
     * First row holds offsets 30, 131 and 195 (2131558430 minus 2131558400, and so on). The fields
     * are static but not final, so none is a constant expression: none can be a switch case label,
     * and an assignment anywhere in the program changes the value every reader sees.
     */
    public static int ResId2131558430 = 2131558430;
    public static int ResId2131558531 = 2131558531;
    public static int ResId2131558595 = 2131558595;
    public static int ResId2131558431 = 2131558431;
    public static int ResId2131558532 = 2131558532;
    public static int ResId2131558596 = 2131558596;
    /**
     * The middle run skips from offset 132 to 137 here, and the values in between have no field.
     */
    public static int ResId2131558432 = 2131558432;
    public static int ResId2131558537 = 2131558537;
    public static int ResId2131558597 = 2131558597;
    public static int ResId2131558433 = 2131558433;
    public static int ResId2131558539 = 2131558539;
    public static int ResId2131558598 = 2131558598;
    public static int ResId2131558434 = 2131558434;
    public static int ResId2131558540 = 2131558540;
    public static int ResId2131558599 = 2131558599;
    public static int ResId2131558435 = 2131558435;
    public static int ResId2131558541 = 2131558541;
    public static int ResId2131558600 = 2131558600;
    /**
     * The first run skips offset 36 here, and three rows later it skips offsets 38 to 40.
     */
    public static int ResId2131558437 = 2131558437;
    public static int ResId2131558542 = 2131558542;
    public static int ResId2131558601 = 2131558601;
    public static int ResId2131558441 = 2131558441;
    public static int ResId2131558543 = 2131558543;
    public static int ResId2131558602 = 2131558602;
    /**
     * The third run skips offsets 203 and 204 here, then jumps from 207 to 291 three rows down.
     */
    public static int ResId2131558442 = 2131558442;
    public static int ResId2131558544 = 2131558544;
    public static int ResId2131558605 = 2131558605;
    public static int ResId2131558443 = 2131558443;
    public static int ResId2131558545 = 2131558545;
    public static int ResId2131558606 = 2131558606;
    public static int ResId2131558444 = 2131558444;
    public static int ResId2131558546 = 2131558546;
    public static int ResId2131558607 = 2131558607;
    public static int ResId2131558445 = 2131558445;
    public static int ResId2131558547 = 2131558547;
    public static int ResId2131558691 = 2131558691;
    public static int ResId2131558446 = 2131558446;
    public static int ResId2131558548 = 2131558548;
    public static int ResId2131558692 = 2131558692;
    public static int ResId2131558447 = 2131558447;
    public static int ResId2131558549 = 2131558549;
    public static int ResId2131558694 = 2131558694;
    public static int ResId2131558448 = 2131558448;
    public static int ResId2131558550 = 2131558550;
    public static int ResId2131558700 = 2131558700;
    public static int ResId2131558449 = 2131558449;
    public static int ResId2131558551 = 2131558551;
    public static int ResId2131558702 = 2131558702;
    /**
     * The middle run skips offsets 152 and 153 here.
     */
    public static int ResId2131558450 = 2131558450;
    public static int ResId2131558554 = 2131558554;
    public static int ResId2131558716 = 2131558716;
    /**
     * Last three-value row: offset 330 ends the third run, which holds 18 values.
     */
    public static int ResId2131558451 = 2131558451;
    public static int ResId2131558555 = 2131558555;
    public static int ResId2131558730 = 2131558730;
    /**
     * From here each row holds two values; the first run jumps from 51 to 64, then to 81 and 94,
     * before climbing mostly in steps of one to 130.
     */
    public static int ResId2131558464 = 2131558464;
    public static int ResId2131558556 = 2131558556;
    public static int ResId2131558481 = 2131558481;
    public static int ResId2131558557 = 2131558557;
    public static int ResId2131558494 = 2131558494;
    public static int ResId2131558558 = 2131558558;
    public static int ResId2131558495 = 2131558495;
    public static int ResId2131558559 = 2131558559;
    public static int ResId2131558496 = 2131558496;
    public static int ResId2131558560 = 2131558560;
    public static int ResId2131558497 = 2131558497;
    public static int ResId2131558561 = 2131558561;
    public static int ResId2131558498 = 2131558498;
    /**
     * Offset 162 has no field, and the middle run resumes at 163 and runs unbroken to 188.
     */
    public static int ResId2131558563 = 2131558563;
    public static int ResId2131558499 = 2131558499;
    public static int ResId2131558564 = 2131558564;
    public static int ResId2131558500 = 2131558500;
    public static int ResId2131558565 = 2131558565;
    public static int ResId2131558501 = 2131558501;
    public static int ResId2131558566 = 2131558566;
    public static int ResId2131558502 = 2131558502;
    public static int ResId2131558567 = 2131558567;
    /**
     * First-run gaps at offsets 103, 106, 113, 116 and 120 appear in this and the following rows.
     */
    public static int ResId2131558504 = 2131558504;
    public static int ResId2131558568 = 2131558568;
    public static int ResId2131558505 = 2131558505;
    public static int ResId2131558569 = 2131558569;
    public static int ResId2131558507 = 2131558507;
    public static int ResId2131558570 = 2131558570;
    public static int ResId2131558508 = 2131558508;
    public static int ResId2131558571 = 2131558571;
    public static int ResId2131558509 = 2131558509;
    public static int ResId2131558572 = 2131558572;
    public static int ResId2131558510 = 2131558510;
    public static int ResId2131558573 = 2131558573;
    public static int ResId2131558511 = 2131558511;
    public static int ResId2131558574 = 2131558574;
    public static int ResId2131558512 = 2131558512;
    public static int ResId2131558575 = 2131558575;
    public static int ResId2131558514 = 2131558514;
    public static int ResId2131558576 = 2131558576;
    public static int ResId2131558515 = 2131558515;
    public static int ResId2131558577 = 2131558577;
    public static int ResId2131558517 = 2131558517;
    public static int ResId2131558578 = 2131558578;
    public static int ResId2131558518 = 2131558518;
    public static int ResId2131558579 = 2131558579;
    public static int ResId2131558519 = 2131558519;
    public static int ResId2131558580 = 2131558580;
    public static int ResId2131558521 = 2131558521;
    public static int ResId2131558581 = 2131558581;
    public static int ResId2131558522 = 2131558522;
    public static int ResId2131558582 = 2131558582;
    public static int ResId2131558523 = 2131558523;
    public static int ResId2131558583 = 2131558583;
    public static int ResId2131558524 = 2131558524;
    public static int ResId2131558584 = 2131558584;
    public static int ResId2131558525 = 2131558525;
    public static int ResId2131558585 = 2131558585;
    public static int ResId2131558526 = 2131558526;
    public static int ResId2131558586 = 2131558586;
    public static int ResId2131558527 = 2131558527;
    public static int ResId2131558587 = 2131558587;
    public static int ResId2131558528 = 2131558528;
    public static int ResId2131558588 = 2131558588;
    public static int ResId2131558529 = 2131558529;
    /**
     * Offsets 189 and 190 have no field, so 191 follows 188.
     */
    public static int ResId2131558591 = 2131558591;
    public static int ResId2131558530 = 2131558530;
    /**
     * Last row: offset 130 ends the first run and 194 ends the middle run, each run with 52
     * values, giving 122 fields in total.
     */
    public static int ResId2131558594 = 2131558594;
}
