/*
 * Holds a composition local key seeded with the default indication, and builds the indication
 * modifier that d_2 chains before click elements.
 */
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;
import app.rewards.model.ComposedModifier;

import app.flow.EventChannelHolder;

import app.ui.node.IndicatorFactory;
import app.ui.node.IndicatorNodeFactory;
import app.ui.node.IndicationDefaults;
import app.ui.node.IndicationComposed;

import composition.CompositionLocalKey;

public abstract class e_2 {
    public static final CompositionLocalKey a;

    static {
        IndicationDefaults indicationDefaults = IndicationDefaults.DEFAULT;
        a = new CompositionLocalKey(indicationDefaults);
    }

    /**
     * A null factory returns modifier2 unchanged. A node factory becomes an element tied to
     * eventChannelHolder. Any other factory goes through composed with an IndicationComposed whose
     * first argument is 0.
     */
    public static final Modifier a(Modifier modifier2, EventChannelHolder eventChannelHolder, IndicatorFactory indicatorFactory) {
        if (indicatorFactory == null) {
            return modifier2;
        }
        if (indicatorFactory instanceof IndicatorNodeFactory) {
            return modifier2.then(new IndicationModifierElement(eventChannelHolder, (IndicatorNodeFactory) indicatorFactory));
        }
        return ComposedModifier.composed(modifier2, new IndicationComposed(0, indicatorFactory, eventChannelHolder));
    }
}
