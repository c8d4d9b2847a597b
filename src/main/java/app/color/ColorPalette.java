/*
 * Palette that returns two fixed sets of seven long color values, one for variant 0 and one for
 * every other variant. Each accessor switches on the public variant field, and LIGHT and DARK are
 * shared instances for variants 0 and 1.
 */
package app.color;

// Variant 0 selects the light values, any other variant the dark ones.
public final class ColorPalette implements PaletteColors {

    public static final ColorPalette LIGHT = new ColorPalette(0);

    public static final ColorPalette DARK = new ColorPalette(1);

    public final int variant;

    /**
     * Any int is accepted. new ColorPalette(7) returns the same values as DARK, but it is a
     * separate object and, with no equals override, not equal to DARK.
     */
    public ColorPalette(int variant) {
        this.variant = variant;
    }

    @Override
    public final long primary() {
        switch (variant) {
            case 0:
                return 4291480266L;
            default:
                return 4286085240L;
        }
    }

    @Override
    public final long onPrimary() {
        switch (variant) {
            case 0:
                return 4294967295L;
            default:
                return 0L;
        }
    }

    @Override
    public final long tertiary() {
        switch (variant) {
            case 0:
                return 4283782485L;
            default:
                return 1191182336L;
        }
    }

    @Override
    public final long outline() {
        switch (variant) {
            case 0:
                // The light outline value repeats the light onPrimary value, and the dark tertiary
                // value repeats in onSurface.
                return 4294967295L;
            default:
                return 3724541952L;
        }
    }

    @Override
    public final long surfaceTint() {
        switch (variant) {
            case 0:
                return 4289243304L;
            default:
                return 4284111450L;
        }
    }

    @Override
    public final long secondary() {
        switch (variant) {
            case 0:
                return 4287137928L;
            default:
                return 4281874488L;
        }
    }

    @Override
    public final long onSurface() {
        switch (variant) {
            case 0:
                return 4282532418L;
            default:
                return 1191182336L;
        }
    }
}
