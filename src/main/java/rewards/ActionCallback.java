/*
 * Holds a RewardsViewModel and a switch code that chooses which two-argument action invoke runs.
 * Code 0 takes a from and a to timestamp and starts a points fetch through CoroutineLauncher.
 * Codes 1 and 2 draw the points overview and history screens in the given Composer. Any other code
 * reacts to a redemption status passed as the second argument. Every branch returns Unit.
 */
package rewards;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.analytics4.AnalyticsTracker;
import app.loyalty.LoadPagesWorker;
import app.loyalty.LoyaltyPointsFetch2;
import app.loyalty.RangeRepository;
import app.model.AnalyticsEventAction;
import app.model.RewardsViewModel;
import app.async.CoroutineLauncher;
import loyaltypoints.LoyaltyOffersResponse;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ActionCallback implements Function2 {
    public final int switchId;
    public final RewardsViewModel viewModel;

    public ActionCallback(RewardsViewModel rewardsViewModel, int i) {
        this.switchId = i;
        this.viewModel = rewardsViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0: {
                // Both arguments are unboxed from Long, so a null or a non-Long argument fails
                // here.
                long from = (Long) obj;
                long to = (Long) obj2;
                RewardsViewModel viewModel = this.viewModel;
                RangeRepository repository = viewModel.getRepository();
                // The from and to range reaches the fetch only through this callback; the worker
                // itself gets the repository and a false flag.
                AnalyticsEventAction callback = new AnalyticsEventAction(viewModel, from, to, 1);
                CoroutineLauncher.INSTANCE.start(null, new LoyaltyPointsFetch2(false, repository, (Function1) callback));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int flags = ComposerUtils.updateChangedFlags(1);
                PointsScreens.PointsOverview(this.viewModel, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int flags = ComposerUtils.updateChangedFlags(1);
                PointsScreens.PointsHistory(this.viewModel, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                // The first argument is not read in this branch. Any status other than "200",
                // including null, falls through to return Unit with no effect.
                String status = (String) obj2;
                // A "200" status means the redemption went through.
                if (status != null && status.equals("200")) {
                    AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                    RewardsViewModel viewModel = this.viewModel;
                    LoyaltyOffersResponse offer = viewModel.getCurrentOffer();
                    // A missing offer, title or id falls back to "-", so the event always carries
                    // both keys. For example, an offer with a title but a null id logs offer_id
                    // "-".
                    String offerId = "-";
                    String offerName;
                    if (offer == null || (offerName = offer.getTitle()) == null) {
                        offerName = "-";
                    }
                    if (offer != null) {
                        String id = offer.getId();
                        if (id != null) {
                            offerId = id;
                        }
                    }
                    HashMap map = new HashMap();
                    map.put("offer_name", offerName);
                    map.put("offer_id", offerId);
                    tracker.trackEvent("offer_redeemed", map);
                    Function1 showRedeemedDialog = viewModel.getShowRedeemedDialog();
                    // The dialog callback is optional and is skipped when unset.
                    if (showRedeemedDialog != null) {
                        showRedeemedDialog.invoke(Boolean.TRUE);
                    }
                    // The page reload starts last, after the event is tracked and the dialog is
                    // requested.
                    RangeRepository repository = viewModel.getRepository();
                    SavingsStateUpdater handler = new SavingsStateUpdater(viewModel, 3);
                    CoroutineLauncher.INSTANCE.start(null, (Function1) new LoadPagesWorker(repository, (Function1) handler));
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Variant whose switch code comes from its third argument.
     */
    public ActionCallback(RewardsViewModel rewardsViewModel, int i, int i1) {
        this.switchId = i1;
        this.viewModel = rewardsViewModel;
    }
}
