/*
 * Maps a switch code to one no-argument action on a RewardsViewModel. The actions navigate back,
 * set the sheet-visible flow, hide the offer or redeemed dialogs, log a screen, select a fixed
 * city, or start data fetches through CoroutineLauncher. The view model's navigator, navHost and
 * cacheProvider are Lazy and are resolved only by the actions that need them. Codes 0 to 20 have
 * their own branches. Every other code runs a refresh that invalidates the cached points,
 * refetches them and hides the offer dialog.
 */
package rewards;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.loyalty.LoadPagesWorker;
import app.loyalty.LoyaltyPointsFetch2;
import app.loyalty.PointsFetch;
import app.loyalty.RangeRepository;
import app.model.RewardsViewModel;
import app.navhost.Destinations;
import app.navhost.NavHostState;
import app.navhost.ScreenTracker;
import async.CoroutineLauncher;
import cache.CacheProvider;
import kotlinx.coroutines.flow.MutableStateFlow;
import navigation.Navigator;
import network.CacheGroup;

public final class ScreenActions implements Function0<Unit> {
    public final int switchId;
    public final RewardsViewModel viewModel;

    public ScreenActions(RewardsViewModel rewardsViewModel, int i) {
        this.switchId = i;
        this.viewModel = rewardsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.switchId) {
            case 0:
                // Codes 0, 1, 3, 5 and 11 all pop the back stack of the navigator the same way.
                Navigator.popBackStack$default((Navigator) ((Lazy) this.viewModel.navigator).getValue(), null, 3);
                return Unit.INSTANCE;
            case 1:
                Navigator.popBackStack$default((Navigator) ((Lazy) this.viewModel.navigator).getValue(), null, 3);
                return Unit.INSTANCE;
            case 2: {
                // Code 2 shows the sheet. Setting TRUE through a read and compareAndSet leaves the
                // flow holding TRUE, even if another thread wrote between the read and the set.
                MutableStateFlow sheetVisible = this.viewModel.sheetVisible;
                Object current;
                // retry until the compare-and-set succeeds
                do {
                    current = sheetVisible.getValue();
                } while (!sheetVisible.compareAndSet(current, Boolean.TRUE));
                return Unit.INSTANCE;
            }
            case 3:
                Navigator.popBackStack$default((Navigator) ((Lazy) this.viewModel.navigator).getValue(), null, 3);
                return Unit.INSTANCE;
            case 4:
                // Codes 4 and 10 both clear the active screen and then log a screen view; they
                // differ only in the logged screen name.
                this.viewModel.activeScreen.update(null);
                ScreenTracker.logScreen(14, null, "claimed_voucher_screen", null, null);
                return Unit.INSTANCE;
            case 5:
                Navigator.popBackStack$default((Navigator) ((Lazy) this.viewModel.navigator).getValue(), null, 3);
                return Unit.INSTANCE;
            case 6: {
                RewardsViewModel viewModel = this.viewModel;
                // Any exception while selecting the fixed city is caught and dropped; only its
                // message is read.
                try {
                    viewModel.selectCity("Karachi");
                } catch (Exception e) {
                    e.getMessage();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                RewardsViewModel viewModel = this.viewModel;
                // Creating or launching the page load is wrapped, so an exception there does not
                // reach the caller.
                try {
                    RangeRepository repository = viewModel.getRepository();
                    ResponseHandler handler = new ResponseHandler(viewModel, 8);
                    CoroutineLauncher.launch(null, new LoadPagesWorker(true, repository, handler, null));
                } catch (Exception e) {
                    e.getMessage();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                RewardsViewModel viewModel = this.viewModel;
                // The selected voucher is cleared before navigating, so the home destination opens
                // with no voucher chosen.
                MutableStateFlow selectedVoucher = viewModel.selectedVoucher;
                Object current;
                do {
                    current = selectedVoucher.getValue();
                } while (!selectedVoucher.compareAndSet(current, null));
                // Navigation goes through the navigator held by navHost, not the navigator field
                // used by the back actions.
                Navigator.navigate$default(((NavHostState) ((Lazy) viewModel.navHost).getValue()).getNavigator(), Destinations.registry.home.route(), null, false, null, 1022);
                return Unit.INSTANCE;
            }
            case 9: {
                RewardsViewModel viewModel = this.viewModel;
                // Unlike code 7 and the default branch, this fetch is neither wrapped in a try
                // block nor preceded by cache invalidation.
                RangeRepository repository = viewModel.getRepository();
                ResponseHandler handler = new ResponseHandler(viewModel, 2);
                CoroutineLauncher.launch(null, new PointsFetch(repository, handler, null));
                return Unit.INSTANCE;
            }
            case 10:
                this.viewModel.activeScreen.update(null);
                ScreenTracker.logScreen(14, null, "saving_points_screen", null, null);
                return Unit.INSTANCE;
            case 11:
                Navigator.popBackStack$default((Navigator) ((Lazy) this.viewModel.navigator).getValue(), null, 3);
                return Unit.INSTANCE;
            case 12: {
                // Codes 12 and 13 hide the sheet by setting FALSE with the same loop that code 2
                // uses to set TRUE.
                MutableStateFlow sheetVisible = this.viewModel.sheetVisible;
                Object current;
                do {
                    current = sheetVisible.getValue();
                } while (!sheetVisible.compareAndSet(current, Boolean.FALSE));
                return Unit.INSTANCE;
            }
            case 13: {
                MutableStateFlow sheetVisible = this.viewModel.sheetVisible;
                Object current;
                do {
                    current = sheetVisible.getValue();
                } while (!sheetVisible.compareAndSet(current, Boolean.FALSE));
                return Unit.INSTANCE;
            }
            case 14: {
                // Codes 14, 16 and 17 only hide the redeemed dialog, and each checks for a null
                // callback first.
                Function1 showRedeemedDialog = this.viewModel.showRedeemedDialog;
                if (showRedeemedDialog != null) {
                    showRedeemedDialog.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                RewardsViewModel viewModel = this.viewModel;
                Function1 showRedeemedDialog = viewModel.showRedeemedDialog;
                if (showRedeemedDialog != null) {
                    showRedeemedDialog.invoke(Boolean.FALSE);
                }
                // The reload runs after the dialog is hidden, and it runs even when no dialog
                // callback is set.
                viewModel.reload();
                return Unit.INSTANCE;
            }
            case 16: {
                Function1 showRedeemedDialog = this.viewModel.showRedeemedDialog;
                if (showRedeemedDialog != null) {
                    showRedeemedDialog.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Function1 showRedeemedDialog = this.viewModel.showRedeemedDialog;
                if (showRedeemedDialog != null) {
                    showRedeemedDialog.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                // Codes 18 to 20 hide the offer dialog and do nothing if its callback is unset.
                Function1 showOfferDialog = this.viewModel.showOfferDialog;
                if (showOfferDialog != null) {
                    showOfferDialog.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Function1 showOfferDialog = this.viewModel.showOfferDialog;
                if (showOfferDialog != null) {
                    showOfferDialog.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Function1 showOfferDialog = this.viewModel.showOfferDialog;
                if (showOfferDialog != null) {
                    showOfferDialog.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Order matters here: the cached points entry in the DEFAULT group is dropped
                // before the fetch is launched, and the offer dialog is hidden last.
                RewardsViewModel viewModel = this.viewModel;
                ((CacheProvider) ((Lazy) viewModel.cacheProvider).getValue()).invalidate("3scale_loyalty_points/loyaltyPoints/points/get", CacheGroup.DEFAULT);
                RangeRepository repository = viewModel.getRepository();
                ResponseHandler handler = new ResponseHandler(viewModel, 10);
                CoroutineLauncher.launch(null, new LoyaltyPointsFetch2(repository, handler, null));
                Function1 showOfferDialog = viewModel.showOfferDialog;
                if (showOfferDialog != null) {
                    showOfferDialog.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
