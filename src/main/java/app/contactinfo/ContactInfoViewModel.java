/*
 * Holds the contact-info screen's state and hands a submit step to a coroutine. Its three
 * dependencies are requested through ComposeScreens.lazyInject at construction and stored untyped.
 * Each getter casts its field back to a Lazy without resolving it. submit starts
 * SetLinkedOpenedLambda with this view model and the given flag.
 */
package app.contactinfo;

import app.account2.AccountRepository;
import app.language.LocalizedLabels;
import app.navhost.NavHostState;
import app.screens2.ComposeScreens;
import eo.CoroutineLauncher;
import eo.CoroutineScopeFactory;
import eo.DispatcherHolder;
import flows.FlowBuilder;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.Dispatchers;
import lo.IoDispatcher;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import java.util.List;
import kotlin.Lazy;
import navigation.savable.UserProfileDetails;

public final class ContactInfoViewModel extends ViewModel {
    public final Object navigator$delegate;

    public final Object repository$delegate;

    public final MutableStateFlow contactInfo;

    /**
     * Carries lists of UserProfileDetails to observers; nothing in this class posts to it.
     */
    public final MutableLiveData<List<UserProfileDetails>> events;

    public int step;

    public final Object analyticsTracker$delegate;

    public ContactInfoViewModel() {
        this.navigator$delegate = ComposeScreens.lazyInject(NavHostState.class);
        this.repository$delegate = ComposeScreens.lazyInject(AccountRepository.class);
        this.contactInfo = FlowBuilder.stateFlow("");
        this.events = new MutableLiveData<>();
        this.analyticsTracker$delegate = ComposeScreens.lazyInject(LocalizedLabels.class);
    }

    public final Lazy<NavHostState> getNavigator() {
        return (Lazy<NavHostState>) this.navigator$delegate;
    }

    public final Lazy<AccountRepository> getRepository() {
        return (Lazy<AccountRepository>) this.repository$delegate;
    }

    /**
     * Yields the lazily injected LocalizedLabels.
     */
    public final Lazy<LocalizedLabels> getAnalyticsTracker() {
        return (Lazy<LocalizedLabels>) this.analyticsTracker$delegate;
    }

    public final void submit(final boolean opened) {
        // Unused read of the dispatcher holder before the coroutine is started on the IO dispatcher.
        Dispatchers dispatcher = DispatcherHolder.INSTANCE;
        // A new scope on the IO dispatcher is created on every call, so separate submits each get
        // their own scope.
        CoroutineLauncher.launch(CoroutineScopeFactory.create(IoDispatcher.INSTANCE), null, new SetLinkedOpenedLambda(this, opened), 3);
    }
}
