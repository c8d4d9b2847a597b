/*
 * Produces a DrawTarget indicator for an interaction source, given a Composer.
 */
package app.ui.node;

import app.flow.EventChannelHolder;
import app.runtime.Composer;

public interface IndicatorFactory {
    DrawTarget createIndicator(EventChannelHolder eventChannelHolder, Composer composer);
}
