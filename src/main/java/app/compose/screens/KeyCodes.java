/*
 * Precomputes long key values by passing integer codes through CodecUtils.packIntPair, exposes
 * thirteen of them as constants, and compares keys by plain equality. Class initialization runs
 * the field initializers first and then the static block. That block packs further codes and
 * passes groups of five codes to AppUtils.validateFiveValues, discarding every result. Code 0 is
 * exposed only as an int, not packed.
 */
package app.compose.screens;

import app.codec2.CodecUtils;

import app.util.helpers.AppUtils;

/**
 * Abstract with only static members, so it is used through its constants and never instantiated
 * directly.
 */
public abstract class KeyCodes {
    /**
     * Unlike the fields below, this is the raw int and not a packIntPair result, so passing it to
     * sameKey widens the raw 0 rather than a packed value.
     */
    public static final int code0 = 0;
    /**
     * Each long constant is the packIntPair result for the number in its name, computed once when
     * the class is initialized.
     */
    public static final long code4 = CodecUtils.packIntPair(4);
    public static final long code19 = CodecUtils.packIntPair(19);
    public static final long code20 = CodecUtils.packIntPair(20);
    public static final long code21 = CodecUtils.packIntPair(21);
    public static final long code22 = CodecUtils.packIntPair(22);
    public static final long code23 = CodecUtils.packIntPair(23);
    public static final long code61 = CodecUtils.packIntPair(61);
    public static final long code62 = CodecUtils.packIntPair(62);
    public static final long code66 = CodecUtils.packIntPair(66);
    public static final long code92 = CodecUtils.packIntPair(92);
    public static final long code93 = CodecUtils.packIntPair(93);
    public static final long code111 = CodecUtils.packIntPair(111);
    public static final long code160 = CodecUtils.packIntPair(160);

    static {
        // These calls run once, after all the field initializers above, and their return values
        // are kept nowhere, so any effect they have comes from inside CodecUtils.
        CodecUtils.packIntPair(0);
        CodecUtils.packIntPair(1);
        CodecUtils.packIntPair(2);
        CodecUtils.packIntPair(3);
        CodecUtils.packIntPair(6);
        CodecUtils.packIntPair(60);
        CodecUtils.packIntPair(63);
        CodecUtils.packIntPair(64);
        CodecUtils.packIntPair(65);
        CodecUtils.packIntPair(67);
        CodecUtils.packIntPair(80);
        CodecUtils.packIntPair(82);
        CodecUtils.packIntPair(83);
        CodecUtils.packIntPair(84);
        CodecUtils.packIntPair(112);
        CodecUtils.packIntPair(157);
        CodecUtils.packIntPair(158);
        CodecUtils.packIntPair(159);
        CodecUtils.packIntPair(288);
        // Each call passes five codes at once. The groups do not follow numeric order, and a code
        // such as 5 or 24 closes a group of larger numbers, so moving a code changes the arguments
        // a call receives.
        AppUtils.validateFiveValues(259, 260, 261, 262, 263);
        AppUtils.validateFiveValues(280, 281, 282, 283, 5);
        AppUtils.validateFiveValues(268, 269, 270, 271, 24);
        AppUtils.validateFiveValues(25, 26, 27, 28, 7);
        AppUtils.validateFiveValues(8, 9, 10, 11, 12);
        AppUtils.validateFiveValues(13, 14, 15, 16, 81);
        AppUtils.validateFiveValues(69, 17, 70, 18, 29);
        AppUtils.validateFiveValues(30, 31, 32, 33, 34);
        AppUtils.validateFiveValues(35, 36, 37, 38, 39);
        AppUtils.validateFiveValues(40, 41, 42, 43, 44);
        AppUtils.validateFiveValues(45, 46, 47, 48, 49);
        AppUtils.validateFiveValues(50, 51, 52, 53, 54);
        AppUtils.validateFiveValues(55, 56, 57, 58, 59);
        AppUtils.validateFiveValues(113, 114, 115, 116, 117);
        AppUtils.validateFiveValues(118, 119, 120, 121, 122);
        AppUtils.validateFiveValues(123, 124, 277, 278, 279);
        AppUtils.validateFiveValues(68, 71, 72, 76, 73);
        AppUtils.validateFiveValues(74, 75, 77, 78, 79);
        AppUtils.validateFiveValues(94, 95, 96, 97, 98);
        AppUtils.validateFiveValues(99, 100, 101, 102, 103);
        AppUtils.validateFiveValues(104, 105, 106, 107, 108);
        AppUtils.validateFiveValues(109, 110, 188, 189, 190);
        AppUtils.validateFiveValues(191, 192, 193, 194, 195);
        AppUtils.validateFiveValues(196, 197, 198, 199, 200);
        AppUtils.validateFiveValues(201, 202, 203, 125, 131);
        AppUtils.validateFiveValues(132, 133, 134, 135, 136);
        AppUtils.validateFiveValues(137, 138, 139, 140, 141);
        AppUtils.validateFiveValues(142, 143, 144, 145, 146);
        AppUtils.validateFiveValues(147, 148, 149, 150, 151);
        AppUtils.validateFiveValues(152, 153, 154, 155, 156);
        AppUtils.validateFiveValues(161, 162, 163, 126, 127);
        AppUtils.validateFiveValues(85, 86, 130, 87, 88);
        AppUtils.validateFiveValues(89, 90, 128, 222, 129);
        AppUtils.validateFiveValues(226, 272, 273, 274, 275);
        AppUtils.validateFiveValues(91, 164, 165, 166, 167);
        AppUtils.validateFiveValues(168, 169, 170, 171, 172);
        AppUtils.validateFiveValues(173, 174, 175, 176, 177);
        AppUtils.validateFiveValues(178, 179, 180, 181, 182);
        AppUtils.validateFiveValues(183, 184, 185, 186, 187);
        AppUtils.validateFiveValues(204, 205, 206, 207, 208);
        AppUtils.validateFiveValues(209, 210, 211, 212, 213);
        AppUtils.validateFiveValues(214, 215, 216, 217, 218);
        AppUtils.validateFiveValues(219, 220, 221, 223, 224);
        AppUtils.validateFiveValues(276, 225, 229, 230, 231);
        AppUtils.validateFiveValues(232, 233, 234, 235, 236);
        AppUtils.validateFiveValues(237, 238, 239, 240, 241);
        AppUtils.validateFiveValues(242, 243, 244, 245, 246);
        AppUtils.validateFiveValues(247, 248, 249, 250, 251);
        AppUtils.validateFiveValues(252, 253, 254, 255, 256);
        AppUtils.validateFiveValues(257, 258, 264, 265, 266);
        AppUtils.validateFiveValues(267, 284, 285, 286, 287);
    }

    /**
     * Compares two packed keys with plain long equality and does no unpacking, so two keys match
     * only when every bit matches; for example, sameKey(code19, code19) is true.
     */
    public static final boolean sameKey(long key, long other) {
        return key == other;
    }
}
