package app.contactinfo;

import androidx.lifecycle.ViewModel;
import app.screens2.ComposeScreens;
import app.search.SearchController;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Each mutable flow has a matching read-only holder; card, address and error start as null,
 * loading as false.
 */
public final class VerificationViewModel extends ViewModel {
    public final MutableStateFlow loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /**
     * Keep this below loading's initializer, since field initializers run in textual order and
     * would otherwise wrap null.
     */
    public final StateFlow loadingState = FlowKt.asStateFlow(this.loading);

    public final MutableStateFlow selectedCard = StateFlowKt.MutableStateFlow(null);

    public final MutableStateFlow selectedAddress = StateFlowKt.MutableStateFlow(null);

    public final MutableStateFlow error = StateFlowKt.MutableStateFlow(null);

    public final StateFlow selectedCardState;

    public final StateFlow selectedAddressState;

    public final StateFlow errorState;

    public final Object sessionManager$delegate;

    private final CoroutineScope loadScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    public VerificationViewModel() {
        this.selectedCardState = FlowKt.asStateFlow(this.selectedCard);
        this.selectedAddressState = FlowKt.asStateFlow(this.selectedAddress);
        this.errorState = FlowKt.asStateFlow(this.error);
        this.sessionManager$delegate = ComposeScreens.lazyInject(SearchController.class);
        // Unused read of the dispatcher holder before the coroutine is started on the IO dispatcher.
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Loading starts as soon as the view model is built, on its own IO-dispatcher scope that
        // onCleared cancels; construction does not wait for it.
        BuildersKt.launch(this.loadScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SwipeLoadLambda(this));
    }

    @Override
    protected void onCleared() {
        CoroutineScopeKt.cancel(this.loadScope, null);
        super.onCleared();
    }

    public final SearchController getSessionManager() {
        return (SearchController) ((Lazy) this.sessionManager$delegate).getValue();
    }

    /**
     * Raises the flag the login ID help sheet is shown by (ToggleAction kind 0 does the same).
     */
    public final void showInfo() {
        this.loading.setValue(Boolean.TRUE);
    }
}
