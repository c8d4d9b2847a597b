/*
 * Contract for horizontal placement from a packed size, a content width and a layout direction.
 */
package app.compose.lambdas;

import ui.density.IntRect;
import androidx.compose.ui.unit.LayoutDirection;

public interface HorizontalOffsetProvider {
    int computeOffset(IntRect density,long size,int clusterWidth,LayoutDirection layoutDirection);
}
