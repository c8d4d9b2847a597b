/*
 * Groups several click actions of a bill-payment flow into one no-argument function, with the
 * branch fixed at construction choosing what invoke() does. Branches 0 to 3 pass FALSE and the
 * Item held in the shared state to the view model's payment-result callback when it is set, with 2
 * and 3 also logging analytics and 3 then selecting a payment method. Branches 4 onward clear one
 * view-model flag, navigate away and set the same state to TRUE. The state therefore holds an Item
 * for the early branches and a Boolean for the later ones.
 */
package app.family.actions;

import androidx.compose.runtime.MutableState;

import app.billpay.ui.BillPaymentViewModel;
import app.screens3.DashboardScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.navhost.NavHostState;

import app.analytics4.AnalyticsTracker;

import app.catalog.Item;

public final class SubscribeClickHandler implements Function0 {
    // Selects which click action invoke() performs
    public final int branch;
    public final BillPaymentViewModel viewModel;
    public final MutableState state;

    public SubscribeClickHandler(BillPaymentViewModel viewModel, MutableState state, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.branch) {
            // Cases 0, 1 and 2 run the same callback call; only case 2 logs an analytics event
            // first.
            case 0: {
                Function2 paymentResult = this.viewModel.getOnPaymentResult();
                if (paymentResult != null) {
                    paymentResult.invoke(Boolean.FALSE, (Item) this.state.getValue());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Function2 paymentResult = this.viewModel.getOnPaymentResult();
                if (paymentResult != null) {
                    paymentResult.invoke(Boolean.FALSE, (Item) this.state.getValue());
                }
                return Unit.INSTANCE;
            }
            case 2: {
                AnalyticsTracker.instance.trackScreenView("IxveZo Subscribe Price Confirmation Cancel Clicked");
                Function2 paymentResult = this.viewModel.getOnPaymentResult();
                if (paymentResult != null) {
                    paymentResult.invoke(Boolean.FALSE, (Item) this.state.getValue());
                }
                return Unit.INSTANCE;
            }
            case 3: {
                AnalyticsTracker.instance.trackScreenView("IxveZo Subscribe Price Confirmation Yes Clicked");
                BillPaymentViewModel model = this.viewModel;
                Function2 paymentResult = model.getOnPaymentResult();
                if (paymentResult != null) {
                    paymentResult.invoke(Boolean.FALSE, (Item) this.state.getValue());
                }
                // Runs even when no payment-result callback is set, since it sits outside the null
                // check.
                model.handleMethodSelection("IXVEZO");
                return Unit.INSTANCE;
            }
            case 4: {
                BillPaymentViewModel model = this.viewModel;
                // The refresh flag is cleared before leaving home, and the state is set to TRUE
                // only after navigation.
                model.isRefreshingState().setValue(Boolean.FALSE);
                model.goToHome();
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 5: {
                BillPaymentViewModel model = this.viewModel;
                model.isAutoRenewState().setValue(Boolean.FALSE);
                // Unlike case 4 and the default, this branch navigates by route into root_graph
                // through the nav controller instead of calling goToHome.
                model.getNavController().navigate(DashboardScreen.instance.route.route(), "root_graph", false, null);
                MutableState mutableState = this.state;
                mutableState.setValue(Boolean.TRUE);
                String.valueOf(((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            // Any branch value outside 0 to 5 falls here and clears the wallet flag.
            default: {
                BillPaymentViewModel model = this.viewModel;
                model.isWalletEnabledState().setValue(Boolean.FALSE);
                model.goToHome();
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
