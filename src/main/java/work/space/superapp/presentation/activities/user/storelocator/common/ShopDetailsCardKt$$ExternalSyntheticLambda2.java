/*
 * Holds nine store-card values captured at construction and hands them, plus a Composer and an
 * Integer of change flags, to a static method on ShopDetailsContent whenever it is invoked. Each
 * field keeps the object passed to the constructor, so the three MutableState fields point to the
 * very instances the caller holds. Any write to them on either side is seen by both.
 */
package work.space.superapp.presentation.activities.user.storelocator.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.ShopDetailsContent;

import work.space.superapp.data.remote.dto.storelocator.StoreItemResponse;

public final class ShopDetailsCardKt$$ExternalSyntheticLambda2 implements Function2 {
    public final String f$0;
    public final boolean f$1;
    public final MutableState f$2;
    public final StoreItemResponse f$3;
    public final Function0 f$4;
    public final boolean f$5;
    public final Lazy f$6;
    public final MutableState f$7;
    public final MutableState f$8;

    /**
     * The two booleans and three MutableState parameters are interchangeable by type, so their
     * order must match the forwarded call exactly.
     */
    public ShopDetailsCardKt$$ExternalSyntheticLambda2(String text, boolean enabled, MutableState state, StoreItemResponse storeItemResponse, Function0 onClick, boolean visible, Lazy lazyValue, MutableState dialogState, MutableState selectionState) {
        this.f$0 = text;
        this.f$1 = enabled;
        this.f$2 = state;
        this.f$3 = storeItemResponse;
        this.f$4 = onClick;
        this.f$5 = visible;
        this.f$6 = lazyValue;
        this.f$7 = dialogState;
        this.f$8 = selectionState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The result of the ShopDetailsContent call is returned unchanged.
        return ShopDetailsContent.$r8$lambda$1tMGvbFWCIMc6QiBsBrxTv3eny4(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, (Composer) composer, (Integer) changed);
    }
}
