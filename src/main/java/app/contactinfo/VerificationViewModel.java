package app.contactinfo;

import app.screens2.ComposeScreens;
import app.search.SearchController;
import eo.CoroutineLauncher;
import eo.CoroutineScopeFactory;
import eo.DispatcherHolder;
import flows.FlowBuilder;
import flows.MutableStateFlow;
import flows.StateFlowHolder;
import lo.DefaultDispatcher;
import lo.IoDispatcher;
import m5.ViewModelInstance;

/**
 * Each mutable flow has a matching read-only holder; card, address and error start as null,
 * loading as false.
 */
public final class VerificationViewModel extends ViewModelInstance {
    public final MutableStateFlow loading = FlowBuilder.stateFlow(false);

    /**
     * Keep this below loading's initializer, since field initializers run in textual order and
     * would otherwise wrap null.
     */
    public final StateFlowHolder loadingState = new StateFlowHolder(this.loading);

    public final MutableStateFlow selectedCard = FlowBuilder.stateFlow(null);

    public final MutableStateFlow selectedAddress = FlowBuilder.stateFlow(null);

    public final MutableStateFlow error = FlowBuilder.stateFlow(null);

    public final StateFlowHolder selectedCardState;

    public final StateFlowHolder selectedAddressState;

    public final StateFlowHolder errorState;

    public final Object sessionManager$delegate;

    public VerificationViewModel() {
        this.selectedCardState = new StateFlowHolder(this.selectedCard);
        this.selectedAddressState = new StateFlowHolder(this.selectedAddress);
        this.errorState = new StateFlowHolder(this.error);
        this.sessionManager$delegate = ComposeScreens.lazyInject(SearchController.class);
        // Unused read of the dispatcher holder before the coroutine is started on the IO dispatcher.
        DefaultDispatcher dispatcher = DispatcherHolder.INSTANCE;
        // Loading starts as soon as the view model is built, on a new IO-dispatcher scope;
        // construction does not wait for it.
        CoroutineLauncher.launch(CoroutineScopeFactory.create(IoDispatcher.INSTANCE), null, new SwipeLoadLambda(this, null), 3);
    }
}
