/*
 * Builds one shared static int table whose length is the length of the array returned by
 * ArrayUtils.f(9), then fills its first nine slots with the values 1 to 9 in the static
 * initializer. The filling runs once, when the class is first initialized, and all readers then
 * share the same public array.
 */
package app.state;

import z0.ArrayUtils;

/**
 * Lookup table used by switch based enum handlers.
 */
public abstract class SwitchMapHolder {

    /**
     * Slot order is not value order: 0→1, 1→2, 2→4, 3→5, 4→6, 5→7, 6→3, 7→8, 8→9. Any slot past
     * index 8 keeps Java's default of 0.
     */
    public static final int[] ordinalMap = new int[ArrayUtils.f(9).length];

    static {
        // Each handler catches only NoSuchFieldError. If the array had fewer than nine slots, the
        // ArrayIndexOutOfBoundsException raised here would escape and fail class initialization.
        try {
            ordinalMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[6] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[2] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[3] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[4] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[5] = 7;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }

    }
}
