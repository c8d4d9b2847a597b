/*
 * Turns fifteen captured values into a single-argument function over LazyListScope. Each invoke
 * forwards them, with the scope last, to PersonalDetailsLazyContent.personalDetailsLazyContent and
 * returns its result. Unlike the other wrappers, it receives no Composer or Integer.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.ptcl_connection_checkout.data_forms;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import common.PersonalDetailsLazyContent;
import common.TextEditType;
import common.FormPasswordState;

import work.space.superapp.presentation.activities.user.dashboard.shop.data.PtclConnectionCheckOutData;

public final class PCcheckoutPersonalDetailsLazyLambda implements Function1 {

    /**
     * The three booleans sit at positions 1, 8 and 14 of the fifteen values, between strings.
     * Being primitives, they are never null, while any of the eight strings may be.
     */
    public final boolean firstFlag;
    public final String firstText;
    public final TextEditType textEditType;
    public final PtclConnectionCheckOutData checkoutData;
    public final FormPasswordState passwordState;
    public final String secondText;
    public final Lazy lazyValue;
    public final boolean secondFlag;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final String sixthText;
    public final String seventhText;
    public final boolean thirdFlag;
    public final String eighthText;

    /**
     * Parameter order must match the field order and the callee's order exactly. For example,
     * swapping thirdText and fourthText still compiles, because both are String.
     */
    public PCcheckoutPersonalDetailsLazyLambda(boolean firstFlag, String firstText, TextEditType textEditType, PtclConnectionCheckOutData checkoutData, FormPasswordState passwordState, String secondText, Lazy lazyValue, boolean secondFlag, String thirdText, String fourthText, String fifthText, String sixthText, String seventhText, boolean thirdFlag, String eighthText) {
        this.firstFlag = firstFlag;
        this.firstText = firstText;
        this.textEditType = textEditType;
        this.checkoutData = checkoutData;
        this.passwordState = passwordState;
        this.secondText = secondText;
        this.lazyValue = lazyValue;
        this.secondFlag = secondFlag;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.thirdFlag = thirdFlag;
        this.eighthText = eighthText;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only a LazyListScope is accepted; any other argument throws ClassCastException.
        LazyListScope listScope = (LazyListScope) obj;
        // The scope is passed last, after all fifteen captured values, as the callee expects.
        return PersonalDetailsLazyContent.personalDetailsLazyContent(this.firstFlag, this.firstText, this.textEditType, this.checkoutData, this.passwordState, this.secondText, this.lazyValue, this.secondFlag, this.thirdText, this.fourthText, this.fifthText, this.sixthText, this.seventhText, this.thirdFlag, this.eighthText, listScope);
    }
}
