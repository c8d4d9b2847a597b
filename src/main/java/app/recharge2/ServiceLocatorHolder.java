package app.recharge2;

import app.bills.BillDetailsRepository;
import app.navhost.NavHostState;
import app.screens2.ComposeScreens;

public final class ServiceLocatorHolder extends androidx.lifecycle.ViewModel {
    /**
     * savedStateHandle and userJourneyTracker both request NavHostState; dialNumberQrCodeParser
     * requests BillDetailsRepository.
     */
    public final Object savedStateHandle = ComposeScreens.lazyInject(NavHostState.class);
    public final Object dialNumberQrCodeParser = ComposeScreens.lazyInject(BillDetailsRepository.class);
    public final Object userJourneyTracker = ComposeScreens.lazyInject(NavHostState.class);

    /** The two NavHostState lazies under the names the payment web view reads them by. */
    @SuppressWarnings("unchecked")
    public kotlin.Lazy<NavHostState> getResultService() {
        return (kotlin.Lazy<NavHostState>) savedStateHandle;
    }

    /** The NavHostState lazies under the names the payment web view dialog's button reads them by. */
    @SuppressWarnings("unchecked")
    public kotlin.Lazy<NavHostState> getRootNavHostLazy() {
        return (kotlin.Lazy<NavHostState>) userJourneyTracker;
    }

    @SuppressWarnings("unchecked")
    public kotlin.Lazy<NavHostState> getNavHostLazy() {
        return (kotlin.Lazy<NavHostState>) savedStateHandle;
    }

    /** The BillDetailsRepository lazy under the name the payment web view reads it by (the card payment's form). */
    @SuppressWarnings("unchecked")
    public kotlin.Lazy<BillDetailsRepository> getBillDetailsRepository() {
        return (kotlin.Lazy<BillDetailsRepository>) dialNumberQrCodeParser;
    }

    @SuppressWarnings("unchecked")
    public kotlin.Lazy<NavHostState> getFirstService() {
        return (kotlin.Lazy<NavHostState>) userJourneyTracker;
    }
}
