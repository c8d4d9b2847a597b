/*
 * Forwards each of the four edge queries to whichever HttpResponseUtils is stored in a
 * MutableState at the time of the call. Replacing the stored value sends all later calls to the
 * new measurer without creating a new wrapper. Snapshot readers of these methods see the swap.
 */
package app.compose.lambdas;

import layout.HttpResponseUtils;
import runtime.ComposerUtils;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class DelegatingIntrinsicsMeasurer implements HttpResponseUtils {

    /**
     * Must hold an HttpResponseUtils. Any other value makes every getter throw ClassCastException.
     */
    public final MutableState delegate;

    public DelegatingIntrinsicsMeasurer(HttpResponseUtils measurer) {
        this.delegate = ComposerUtils.mutableStateOf(measurer);
    }

    @Override
    public int getBottom(Density density) {
        return ((HttpResponseUtils) this.delegate.getValue()).getBottom(density);
    }

    @Override
    public int getLeft(Density density, LayoutDirection layoutDirection) {
        return ((HttpResponseUtils) this.delegate.getValue()).getLeft(density, layoutDirection);
    }

    @Override
    public int getRight(Density density, LayoutDirection layoutDirection) {
        return ((HttpResponseUtils) this.delegate.getValue()).getRight(density, layoutDirection);
    }

    @Override
    public int getTop(Density density) {
        return ((HttpResponseUtils) this.delegate.getValue()).getTop(density);
    }
}
