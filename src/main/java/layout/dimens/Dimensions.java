/*
 * Horizontal layout measures: start and end padding, item spacing and a scaled copy.
 */
package layout.dimens;

public interface Dimensions {
    float getEndPadding();

    float getStartPadding();

    float getXSpacing();

    FixedDimensions scale(float f);
}
