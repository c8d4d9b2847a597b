/*
 * Compose restart lambda for TextComposables.formTextField. The constructor captures the field's
 * twenty-eight parameters plus three changed masks and a defaults mask, with no checks. Each
 * invoke rebuilds the masks and repeats the call with the composer it is handed, so a
 * recomposition redraws the field exactly as first requested.
 */
package app.forms;

import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

import androidx.compose.material3.TextFieldColors;

public final class FormContentLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String value;
    public final String label;
    public final String placeholder;
    public final int minLines;
    public final int maxLines;
    public final boolean singleLine;
    public final String supportingText;
    public final boolean enabled;
    public final long backgroundColor;
    /**
     * The field holds a FontWeight and fills formTextField's eleventh parameter slot.
     */
    public final FontWeight fontFamily;
    public final long cursorColor;
    public final long focusedColor;
    public final long unfocusedColor;
    public final androidx.compose.foundation.shape.RoundedCornerShape shape;
    public final Function1 onValueChange;
    public final boolean readOnly;
    public final boolean visible;
    public final int keyboardType;
    public final Function1 onKeyboardAction;
    public final Function1 onFocusChanged;
    public final Function1 onLongPress;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    /**
     * The pattern is stored as given, and null or any Regex reaches formTextField unchanged.
     */
    public final Regex pattern;
    public final TextFieldColors colors;
    public final int imeAction;
    public final int maxLength;
    /**
     * Three change masks are needed because the parameter list is too long for one int under
     * Compose's per-parameter bit packing. They stay in parameter order: the first covers the
     * leading parameters and the third the last ones.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    /**
     * defaultFlags is handed on untouched, so parameters it marks as defaulted keep defaulted
     * status on every re-run.
     */
    public final int defaultFlags;

    /**
     * Every argument is stored as received. Nulls, minLines above maxLines or a negative maxLength
     * reach formTextField unchanged on each invoke.
     */
    public FormContentLambda(androidx.compose.ui.Modifier modifier, String value, String label, String placeholder, int minLines,
                              int maxLines, boolean singleLine, String supportingText, boolean enabled,
                              long backgroundColor, FontWeight fontFamily, long cursorColor, long focusedColor,
                              long unfocusedColor, androidx.compose.foundation.shape.RoundedCornerShape shape, Function1 onValueChange,
                              boolean readOnly, boolean visible, int keyboardType,
                              Function1 onKeyboardAction, Function1 onFocusChanged,
                              Function1 onLongPress, Function2 leadingIcon,
                              Function2 trailingIcon, Regex pattern,
                              TextFieldColors colors, int imeAction, int maxLength,
                              int changedFlags, int changedFlags2, int changedFlags3,
                              int defaultFlags) {
        this.modifier = modifier;
        this.value = value;
        this.label = label;
        this.placeholder = placeholder;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.supportingText = supportingText;
        this.enabled = enabled;
        this.backgroundColor = backgroundColor;
        this.fontFamily = fontFamily;
        this.cursorColor = cursorColor;
        this.focusedColor = focusedColor;
        this.unfocusedColor = unfocusedColor;
        this.shape = shape;
        this.onValueChange = onValueChange;
        this.readOnly = readOnly;
        this.visible = visible;
        this.keyboardType = keyboardType;
        this.onKeyboardAction = onKeyboardAction;
        this.onFocusChanged = onFocusChanged;
        this.onLongPress = onLongPress;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.pattern = pattern;
        this.colors = colors;
        this.imeAction = imeAction;
        this.maxLength = maxLength;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        // The incoming int is not used, because the stored masks drive the call instead.
        int intValue = ((Integer) p1).intValue();
        // Only the first mask gets bit 0 set, e.g. changedFlags 6 becomes 7. By Compose convention
        // this forces the restarted call to execute. The second and third masks go through
        // c1.c_2.u without the extra bit.
        int changed = changedFlags | 1;
        changed = c1.c_2.u(changed);
        int changed2 = changedFlags2;
        changed2 = c1.c_2.u(changed2);
        int changed3 = changedFlags3;
        changed3 = c1.c_2.u(changed3);
        // The argument order must match formTextField exactly: composer after maxLength, then the
        // three masks, then defaultFlags. Many neighbours share a type (minLines and maxLines, the
        // three colour longs, the Function1 callbacks), so a swapped field would still compile but
        // pass the wrong values.
        TextComposables.formTextField(
            modifier, value, label, placeholder, minLines,
            maxLines, singleLine, supportingText, enabled, backgroundColor,
            fontFamily, cursorColor, focusedColor, unfocusedColor, shape,
            onValueChange, readOnly, visible, keyboardType, onKeyboardAction,
            onFocusChanged, onLongPress, leadingIcon, trailingIcon, pattern,
            colors, imeAction, maxLength, composer, changed,
            changed2, changed3, defaultFlags
        );
        return Unit.INSTANCE;
    }
}
