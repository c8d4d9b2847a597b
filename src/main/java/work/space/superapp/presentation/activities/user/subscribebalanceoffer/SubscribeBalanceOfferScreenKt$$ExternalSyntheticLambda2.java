/*
 * Acts as a three-argument function of padding, Composer and change flags for the balance-offer
 * screen. It closes over a screen state, a loading flag, a view model, a Context and a Lazy. Each
 * call forwards the five captured values, followed by the three call arguments, to a static method
 * on SubscribeBalanceOfferContent.
 */
package work.space.superapp.presentation.activities.user.subscribebalanceoffer;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;

import ui.OfferScreenState;
import ui.SubscribeBalanceOfferContent;

import work.space.superapp.presentation.viewModels.ixvezo.IxveZoViewModel;

public final class SubscribeBalanceOfferScreenKt$$ExternalSyntheticLambda2 implements Function3 {
    public final OfferScreenState f$0;
    public final boolean f$1;
    public final IxveZoViewModel f$2;
    public final Context f$3;
    public final Lazy f$4;

    public SubscribeBalanceOfferScreenKt$$ExternalSyntheticLambda2(OfferScreenState screenState, boolean isLoading, IxveZoViewModel ixveZoViewModel, Context context, Lazy lazyValue) {
        this.f$0 = screenState;
        this.f$1 = isLoading;
        this.f$2 = ixveZoViewModel;
        this.f$3 = context;
        this.f$4 = lazyValue;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object padding, Object composer, Object changed) {
        // The first invoke argument must be a PaddingValues, and it is passed after the captured
        // values. A different type throws ClassCastException.
        return SubscribeBalanceOfferContent.$r8$lambda$Rlkp1Az83tK_91SijgZa6gby_UA(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, (PaddingValues) padding, (Composer) composer, (Integer) changed);
    }
}
