/*
 * Wraps a Composer-and-Integer function so that each invoke calls
 * UfoneCheckoutLambdas.bridavexCheckoutDetailContent with eight values fixed at construction. The
 * call's result is returned as is. Nothing is cached or changed between calls, so repeated invokes
 * pass the same captured references every time.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.bridavex_connection.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Lazy;
import kotlin.jvm.functions.Function2;

import common.TextEditType;
import common.FormPasswordState;
import common.UfoneCheckoutLambdas;

/**
 * Function2 over a Composer and an Integer. It passes a FocusManager, four strings, the edit type,
 * the password state and the Lazy to bridavexCheckoutDetailContent.
 */
public final class BridavexCheckoutDetailContentLambda implements Function2 {

    public final FocusManager focusManager;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final TextEditType textEditType;
    public final FormPasswordState passwordState;
    /**
     * Passed on without calling its value(), so this class never forces the Lazy.
     */
    public final Lazy lazyValue;

    public BridavexCheckoutDetailContentLambda(FocusManager focusManager, String firstText, String secondText, String thirdText, String fourthText, TextEditType textEditType, FormPasswordState passwordState, Lazy lazyValue) {
        this.focusManager = focusManager;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.textEditType = textEditType;
        this.passwordState = passwordState;
        this.lazyValue = lazyValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts fix the argument order as Composer then Integer; a mismatched type throws
        // ClassCastException here.
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        // The four strings share one type, so reordering them in this call or in the constructor
        // compiles silently but sends each text to the wrong parameter.
        return UfoneCheckoutLambdas.bridavexCheckoutDetailContent(this.focusManager, this.firstText, this.secondText, this.thirdText, this.fourthText, this.textEditType, this.passwordState, this.lazyValue, composer, changed);
    }
}
