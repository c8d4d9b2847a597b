/*
 * Holds six values captured by the Bridavex main screen and, when invoked with padding, a Composer
 * and an Integer, passes all nine to BridavexConnectionMainScreenKt.mainScreenLambda. It keeps no
 * state beyond these final references, so one instance can be invoked any number of times.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.bridavex_connection.bridavex_main_screen;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import o.ComposeInputMethodManagerImpl;
import o.TextEditType;
import o.TextRangeState;
import o.BridavexConnectionMainScreenKt;

public final class BridavexConnectionMainScreenKt$$ExternalSyntheticLambda4 implements Function3 {
    public final TextRangeState textRangeState;
    public final ComposeInputMethodManagerImpl composeInputMethodManagerImpl;
    public final CoroutineScope coroutineScope;
    public final ScrollState scrollState;
    public final TextEditType textEditType;
    public final MutableState mutableState;

    /**
     * Parameters come in the same order that mainScreenLambda takes them, not the order the fields
     * are declared in; keep the two aligned when adding or removing a captured value.
     */
    public BridavexConnectionMainScreenKt$$ExternalSyntheticLambda4(ScrollState scrollState, TextEditType textEditType, TextRangeState textRangeState, ComposeInputMethodManagerImpl composeInputMethodManagerImpl, CoroutineScope coroutineScope, MutableState mutableState) {
        this.scrollState = scrollState;
        this.textEditType = textEditType;
        this.textRangeState = textRangeState;
        this.composeInputMethodManagerImpl = composeInputMethodManagerImpl;
        this.coroutineScope = coroutineScope;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each call casts the untyped arguments to PaddingValues, Composer and Integer; a value of
        // another type throws ClassCastException, while null passes through the casts unchanged.
        return BridavexConnectionMainScreenKt.mainScreenLambda(this.scrollState, this.textEditType, this.textRangeState, this.composeInputMethodManagerImpl, this.coroutineScope, this.mutableState, (PaddingValues) obj, (Composer) obj2, (Integer) obj3);
    }
}
