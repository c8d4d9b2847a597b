package app.compose.lambdas;

import ui.density.IntRect;

/**
 * size packs the height into its low 32 bits, and the result is a y offset.
 */
public interface VerticalOffsetProvider {
    int computeOffset(IntRect density, long size, int clusterHeight);
}
