/*
 * Handles a contact picked for recharge: it clears the loading flag, reads the phone number,
 * normalizes it and hands the result to onValid. A missing number shows the localized
 * select-valid-number snackbar and onValid is not called. When validateFormat is set, a number
 * that fails the check gets the same snackbar and is also not passed on.
 */
package app.recharge.ui;

import app.forms.SnackbarMessages;
import app.forms.ValidationPatterns;

import app.language.LocalizedLabels;

import app.remote2.Contact;

import ao.i_2;

import androidx.compose.runtime.MutableState;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhoneNumberSubmitAction implements Function1 {
    public final boolean validateFormat;
    public final MutableState loading;
    public final Function1 onValid;
    public final Object strings;

    public PhoneNumberSubmitAction(MutableState loading, boolean validateFormat, Function1 onValid, Lazy strings) {
        this.loading = loading;
        this.validateFormat = validateFormat;
        this.onValid = onValid;
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object v1) {
        Contact selected = (Contact)v1;
        MutableState loading = this.loading;
        Boolean falseVal = Boolean.FALSE;
        // Loading is cleared first, so every exit path, including a null contact, leaves it false.
        loading.setValue(falseVal);

        if (selected == null) {
            return Unit.INSTANCE;
        }
        String number = selected.getPhoneNumber();

        if (number == null) {
            SnackbarMessages.showMessage(((LocalizedLabels)((Lazy)strings).getValue()).getLabel("COMMON_SCREEN_lbl_select_valid_mobile_number"), 0L, 253);
            return Unit.INSTANCE;
        }

        // The number goes through i_2.I0 four times, with the pairs (" ", ""), ("-", ""), ("+92",
        // "0") and ("+", "") in that order.
        String replaced = i_2.I0(number, " ", "");
        replaced = i_2.I0(replaced, "-", "");
        replaced = i_2.I0(replaced, "+92", "0");
        replaced = i_2.I0(replaced, "+", "");

        if (validateFormat) {
            boolean matches = ValidationPatterns.phonePattern.matches(replaced);

            // Both a phonePattern match and a length of exactly 11 are needed; a 10- or
            // 12-character result is rejected even if the pattern matches.
            if (!matches || replaced.length() != 11) {
                Lazy strings = (Lazy)PhoneNumberSubmitAction.this.strings;

                LocalizedLabels labels = (LocalizedLabels)strings.getValue();
                String msg = labels.getLabel("COMMON_SCREEN_lbl_select_valid_mobile_number");
                SnackbarMessages.showMessage(msg, 0L, 253);
                return Unit.INSTANCE;
            }

            Function1 onValid = PhoneNumberSubmitAction.this.onValid;

            onValid.invoke(replaced);
        } else {
            Function1 onValid = PhoneNumberSubmitAction.this.onValid;

            onValid.invoke(replaced);
        }

        return Unit.INSTANCE;
    }
}
