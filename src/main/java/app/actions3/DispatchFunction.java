/*
 * Renders an OfferSubscribed together with a boolean flag through one of six composable functions,
 * chosen by kind. Kinds 0 through 4 each pick a specific screen function, and any other value
 * falls through to offerSubscribedSummary. The first invoke argument is cast to the Composer, and
 * the second argument is ignored.
 */
package app.actions3;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.offer.ui.OfferSubscribed;
import app.renretix.ShopScreensKt;
import app.receipt.SubscribeOfferContent;
import app.paymentsuccess.RechargeScreens;
import app.payment.ui4.RechargeScreenKt;

public final class DispatchFunction implements Function2 {
    public final int kind;
    public final OfferSubscribed offer;
    public final boolean flag;

    /**
     * The changed argument is not stored. Each invoke passes updateChangedFlags(1) to the chosen
     * composable instead.
     */
    public DispatchFunction(OfferSubscribed offerSubscribed, boolean flag, int changed, int kind) {
        this.kind = kind;
        this.offer = offerSubscribed;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Composer composer = (Composer) first;
        // For example, kind 3 goes to RechargeScreens.showOfferSubscribed, while kind 7 or -1
        // reaches the default branch and offerSubscribedSummary.
        switch (kind) {
            case 0:
                IxviVanNavigation.offerContent(this.offer, this.flag, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                SubscribeOfferContent.offerSubscribedItem(this.offer, this.flag, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                ShopScreensKt.offerSubscribedContent(this.offer, this.flag, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                RechargeScreens.showOfferSubscribed(this.offer, this.flag, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                RechargeScreenKt.offerSubscribedSection(this.offer, this.flag, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                RechargeScreenKt.offerSubscribedSummary(this.offer, this.flag, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
