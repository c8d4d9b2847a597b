/*
 * Function1 callback whose case index picks one of three billing actions, each of which passes a
 * suspend lambda and the stored scope to i0_2.p. Index 0 expects an Item, starts
 * SelectOfferSuspendLambda and attaches ViewModelActionLambda to the returned Job. Index 1 expects
 * a Boolean, starts ClearOfferSuspendLambda and keeps no Job. Any other index expects a Boolean,
 * starts RefreshOfferSuspendLambda and attaches an OfferSelectionHandler built from the view model
 * and pricing data.
 */
package app.offers5;

import eo.i0_2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import app.billing.BillingViewModel;
import app.billing.ViewModelActionLambda;
import app.billing.pricing.PricingPlaneData;

import app.catalog.Item;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectLauncher implements Function1 {
    public final int caseIndex;
    public final CoroutineScope scope;
    public final BillingViewModel viewModel;
    public final PricingPlaneData pricingData;

    public EffectLauncher(CoroutineScope coroutineScope, BillingViewModel billingViewModel, PricingPlaneData pricingPlaneData, int n) {
        this.caseIndex = n;
        this.scope = coroutineScope;
        this.viewModel = billingViewModel;
        this.pricingData = pricingPlaneData;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.caseIndex) {
            default: {
                ((Boolean)object).booleanValue();
                BillingViewModel billingViewModel = this.viewModel;
                PricingPlaneData pricingPlaneData = this.pricingData;
                CoroutineScope coroutineScope = this.scope;
                RefreshOfferSuspendLambda refreshOfferSuspendLambda = new RefreshOfferSuspendLambda(billingViewModel, coroutineScope, null);
                Job jobHandle = i0_2.p(coroutineScope, null, refreshOfferSuspendLambda, 3);
                OfferSelectionHandler offerSelectionHandler = new OfferSelectionHandler(billingViewModel, pricingPlaneData, 1);
                // invokeOnCompletion runs the handler once the job finishes, whether it completes
                // normally, fails or is cancelled.
                jobHandle.invokeOnCompletion(offerSelectionHandler);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Boolean)object).booleanValue();
                BillingViewModel billingViewModel = this.viewModel;
                PricingPlaneData pricingPlaneData = this.pricingData;
                CoroutineScope coroutineScope = this.scope;
                ClearOfferSuspendLambda clearOfferSuspendLambda = new ClearOfferSuspendLambda(billingViewModel, pricingPlaneData);
                // The returned Job is not kept, so no follow-up is attached to the clear step.
                i0_2.p(coroutineScope, null, clearOfferSuspendLambda, 3);
                return Unit.INSTANCE;
            }
            // Case 0 has no body and leaves the switch to reach the Item path below.
            case 0: 
        }
        // This path requires an Item. A Boolean argument here would throw ClassCastException.
        Item item = (Item)object;
        BillingViewModel billingViewModel = this.viewModel;
        PricingPlaneData pricingPlaneData = this.pricingData;
        CoroutineScope coroutineScope = this.scope;
        SelectOfferSuspendLambda selectOfferSuspendLambda = new SelectOfferSuspendLambda(billingViewModel, pricingPlaneData, item);
        Job jobHandle = i0_2.p(coroutineScope, null, selectOfferSuspendLambda, 3);
        ViewModelActionLambda viewModelActionLambda = new ViewModelActionLambda(billingViewModel, 3);
        // ViewModelActionLambda with argument 3 runs after the select job ends in any way,
        // cancellation included.
        jobHandle.invokeOnCompletion(viewModelActionLambda);
        return Unit.INSTANCE;
    }
}
