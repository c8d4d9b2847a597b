/*
 * Builds a fresh state object from value each time it is invoked. Modes 2 and 5 convert the string
 * first; every other mode wraps it unchanged with mutableStateOf.
 */
package app.ixvivan;

import parsing.IntParser;
import runtime.ComposerUtils;
import runtime.IntRequestState;
import androidx.compose.ui.text.TextRangeKt;
import e3.TextFieldValues;

import kotlin.jvm.functions.Function0;

public final class ValueSupplierLambda implements Function0 {
    public final String value;
    public final int mode;

    public ValueSupplierLambda(String value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return ComposerUtils.mutableStateOf(this.value);
            case 1:
                return ComposerUtils.mutableStateOf(this.value);
            case 2:
                Integer parsed = IntParser.toIntOrNull(this.value);
                // When the parser returns null, the state starts at 0.
                return new IntRequestState(parsed != null ? parsed.intValue() : 0);
            case 3:
                return ComposerUtils.mutableStateOf(this.value);
            case 4:
                return ComposerUtils.mutableStateOf(this.value);
            case 5:
                String str = this.value;
                // The selection is collapsed at the string's length, placing the cursor after the
                // last character: "abc" gives the range 3 to 3. value must be non-null here, since
                // its length is read.
                return ComposerUtils.mutableStateOf(TextFieldValues.create(str, TextRangeKt.TextRange(str.length(), str.length()), 4));
            default:
                return ComposerUtils.mutableStateOf(this.value);
        }
    }
}
