/*
 * Builds click-handling modifiers and tests whether a key event counts as a click key. The
 * clickable builder picks its path from the indicator type. A node factory or null goes straight
 * into a ClickableElement. Any other factory is first wrapped through e_2's indication modifier
 * when an event holder exists, or through a composed modifier when it does not. Bits in the int
 * parameters mark omitted arguments that receive defaults.
 */
package androidx.compose.foundation;

import android.view.KeyEvent;

import androidx.compose.ui.Modifier;
import app.rewards.model.ModifierCompanion;
import app.rewards.model.ComposedModifier;

import app.flow.EventChannelHolder;

import app.ui.node.IndicatorFactory;
import app.ui.node.IndicatorNodeFactory;

import app.compose.screens.KeyCodes;
import app.compose.screens.KeyEventUtils;

import kotlin.jvm.functions.Function0;

import callbacks.CollectorCallback;

public abstract class d_2 {
    public static Modifier a(Modifier modifier2, EventChannelHolder eventChannelHolder, IndicatorFactory indicatorFactory, boolean z10, CollectorCallback collectorCallback, Function0 function0, int i2) {
        Modifier modifierA;
        // bits 4 and 16 mark the enabled flag and the callback as not passed
        boolean z11 = (i2 & 4) != 0 ? true : z10;
        if ((i2 & 16) != 0) {
            collectorCallback = null;
        }
        // A node factory is handed to the element itself, while null gives an element with no
        // factory.
        if (indicatorFactory instanceof IndicatorNodeFactory) {
            modifierA = new ClickableElement(eventChannelHolder, (IndicatorNodeFactory) indicatorFactory, z11, null, collectorCallback, function0);
        } else if (indicatorFactory == null) {
            modifierA = new ClickableElement(eventChannelHolder, null, z11, null, collectorCallback, function0);
        } else {
            ModifierCompanion modifierCompanion = ModifierCompanion.EMPTY;
            if (eventChannelHolder != null) {
                // The same eventChannelHolder feeds both the indication modifier and the click
                // element, so both see one event source.
                modifierA = e_2.a(modifierCompanion, eventChannelHolder, indicatorFactory).then(new ClickableElement(eventChannelHolder, null, z11, null, collectorCallback, function0));
            } else {
                // With no holder there is nothing to share, so the factory and click arguments go
                // to a c_2 instance that is passed to composed instead of building an element
                // directly.
                modifierA = ComposedModifier.composed(modifierCompanion, new c_2(indicatorFactory, z11, null, collectorCallback, function0));
            }
        }
        return modifier2.then(modifierA);
    }

    public static Modifier c(Modifier modifier2, EventChannelHolder eventChannelHolder, Function0 function0) {
        return modifier2.then(new CombinedClickableElement(eventChannelHolder, function0));
    }

    /**
     * Maps the platform event to a key value first, since the KeyCodes comparisons work on that
     * value rather than on the KeyEvent.
     */
    public static final boolean d(KeyEvent keyEvent) {
        long j2 = KeyEventUtils.mapKeyEvent(keyEvent);
        int defaultCode = KeyCodes.DEFAULT_CODE;
        // True only for center, enter, numpad enter or space; every other key gives false.
        return KeyCodes.sameKey(j2, KeyCodes.CENTER) || KeyCodes.sameKey(j2, KeyCodes.ENTER) || KeyCodes.sameKey(j2, KeyCodes.NUMPAD_ENTER) || KeyCodes.sameKey(j2, KeyCodes.SPACE);
    }

    public static Modifier b(Modifier modifier2, String str, Function0 function0, int i2) {
        if ((i2 & 2) != 0) {
            str = null;
        }
        // Bit 2 drops str to null, and b_2 always receives true as its first argument.
        return ComposedModifier.composed(modifier2, new b_2(true, str, function0));
    }
}
