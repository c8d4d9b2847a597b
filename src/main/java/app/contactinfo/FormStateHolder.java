package app.contactinfo;

import app.navhost.NavHostState;
import app.screens2.ComposeScreens;
import app.search.SearchController;
import flows.FlowBuilder;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModel;
import kotlinx.serialization.json.Json;

/**
 * Each *State field is the very same flow as its partner, not a read-only view, so callers holding
 * either can write to it.
 */
public final class FormStateHolder extends ViewModel {
    public final Object configProvider$delegate;

    public final Object navigator$delegate;

    public final Object sessionManager$delegate;

    public final MutableStateFlow nameValid;

    public final MutableStateFlow nameValidState;

    public final MutableStateFlow dobValid;

    public final MutableStateFlow dobValidState;

    public final MutableStateFlow addressText;

    public final MutableStateFlow addressTextState;

    public final MutableStateFlow cityText;

    public final MutableStateFlow cityTextState;

    public FormStateHolder() {
        this.configProvider$delegate = ComposeScreens.lazyInject(Json.class);
        this.navigator$delegate = ComposeScreens.lazyInject(NavHostState.class);
        this.sessionManager$delegate = ComposeScreens.lazyInject(SearchController.class);
        // The form starts with both checks false and both texts empty.
        this.nameValid = FlowBuilder.stateFlow(false);
        this.nameValidState = this.nameValid;
        this.dobValid = FlowBuilder.stateFlow(false);
        this.dobValidState = this.dobValid;
        this.addressText = FlowBuilder.stateFlow("");
        this.addressTextState = this.addressText;
        this.cityText = FlowBuilder.stateFlow("");
        this.cityTextState = this.cityText;
    }
}
