/*
 * Captures what an OTP input field is given: a coroutine scope, keyboard controller, focus
 * manager, current text value, selection state, two callbacks and a Modifier. On each invocation
 * with a Composer and an Integer, it forwards them to OtpTextFieldLambdas.otpTextFieldContent.
 */
package work.space.superapp.presentation.common.otp_textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import shared.OtpSelectionState;
import shared.OtpTextFieldLambdas;

public final class OtpTextFieldLambda3 implements Function2 {
    public final CoroutineScope scope;
    public final SoftwareKeyboardController controller;
    public final FocusManager focusManager;
    public final Function0 onDone;
    /**
     * TextFieldValue is an immutable snapshot, so this holder always forwards the value it was
     * built with; a newer value needs a new instance.
     */
    public final TextFieldValue value;
    public final OtpSelectionState selectionState;
    public final Function1 onValueChange;
    public final Modifier modifier;

    /**
     * The parameter named gestures fills selectionState. The two function parameters fill onDone
     * and onValueChange, in that order.
     */
    public OtpTextFieldLambda3(CoroutineScope scope, SoftwareKeyboardController controller, FocusManager manager, Function0 function, TextFieldValue value, OtpSelectionState gestures, Function1 function1, Modifier modifier) {
        this.scope = scope;
        this.controller = controller;
        this.focusManager = manager;
        this.onDone = function;
        this.value = value;
        this.selectionState = gestures;
        this.onValueChange = function1;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return OtpTextFieldLambdas.otpTextFieldContent(this.scope, this.controller, this.focusManager, this.onDone, this.value, this.selectionState, this.onValueChange, this.modifier, (Composer) o1, (Integer) o2);
    }
}
