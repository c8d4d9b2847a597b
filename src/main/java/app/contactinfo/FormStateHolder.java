/*
 * Keeps the validity flags and entered text of a form in four MutableStateFlows, and lazily
 * injects a Json instance, the NavHostState and a SearchController. Each flow has a second field
 * that points to the very same flow object, so a value set through either name is seen through
 * both.
 */
package app.contactinfo;

import app.navhost.NavHostState;
import app.screens2.ComposeScreens;
import app.search.SearchController;
import kotlin.Lazy;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModel;
import kotlinx.serialization.json.Json;

public final class FormStateHolder extends ViewModel {
    public final Object configProvider$delegate;

    public final Object navigator$delegate;

    public final Object sessionManager$delegate;

    public final MutableStateFlow<Boolean> nameValid;

    public final MutableStateFlow<Boolean> nameValidState;

    public final MutableStateFlow<Boolean> dobValid;

    public final MutableStateFlow<Boolean> dobValidState;

    public final MutableStateFlow<String> addressText;

    public final MutableStateFlow<String> addressTextState;

    public final MutableStateFlow<String> cityText;

    public final MutableStateFlow<String> cityTextState;

    public FormStateHolder() {
        this.configProvider$delegate = ComposeScreens.lazyInject(Json.class);
        this.navigator$delegate = ComposeScreens.lazyInject(NavHostState.class);
        this.sessionManager$delegate = ComposeScreens.lazyInject(SearchController.class);
        // Both validity flags start false, and both text flows start empty until the form writes
        // to them.
        this.nameValid = StateFlowKt.MutableStateFlow(false);
        // This is the same instance, not a read-only view, so holders of nameValidState can also
        // set the value.
        this.nameValidState = this.nameValid;
        this.dobValid = StateFlowKt.MutableStateFlow(false);
        this.dobValidState = this.dobValid;
        this.addressText = StateFlowKt.MutableStateFlow("");
        this.addressTextState = this.addressText;
        this.cityText = StateFlowKt.MutableStateFlow("");
        this.cityTextState = this.cityText;
    }

    /**
     * The delegate fields are typed Object, so each getter casts back to Lazy and leaves resolving
     * it to the caller.
     */
    @SuppressWarnings("unchecked")
    public final Lazy<Json> getConfigProvider() {
        return (Lazy<Json>) this.configProvider$delegate;
    }

    @SuppressWarnings("unchecked")
    public final Lazy<SearchController> getSessionManager() {
        return (Lazy<SearchController>) this.sessionManager$delegate;
    }

    @SuppressWarnings("unchecked")
    public final Lazy<NavHostState> getNavigator() {
        return (Lazy<NavHostState>) this.navigator$delegate;
    }
}
