/*
 * Acts as a no-argument callback that starts checkout work in the given coroutine scope. It
 * captures the focus manager, the currency, locale, session and token strings, the view model and
 * the validation form state when it is built. Each invoke hands all of them to a new
 * IxviVanNavigation block started through CoroutineBuilders.launch.
 */
package app.checkout;

import androidx.compose.ui.focus.FocusManager;

import app.checkout.model.ValidationFormState;

import app.sync.CheckoutViewModel;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoroutineLauncher implements Function0 {
    public final String currency;
    /**
     * Named itemModel but holds the FocusManager passed to the constructor.
     */
    public final FocusManager itemModel;
    /**
     * Named repository but holds the ValidationFormState.
     */
    public final ValidationFormState repository;
    public final String sessionId;
    public final CoroutineScope scope;
    public final String locale;
    public final CheckoutViewModel checkoutState;
    public final String token;

    public CoroutineLauncher(final CoroutineScope scope, final FocusManager itemModel, final String currency, final String locale, final String sessionId, final String token, final CheckoutViewModel checkoutState, final ValidationFormState repository) {
        this.scope = scope;
        this.itemModel = itemModel;
        this.currency = currency;
        this.locale = locale;
        this.sessionId = sessionId;
        this.token = token;
        this.checkoutState = checkoutState;
        this.repository = repository;
    }

    @Override
    public Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        // Each call builds a fresh IxviVanNavigation and launches it. Nothing here cancels
        // jobs launched by earlier calls, so repeated calls start separate jobs.
        IxviVanNavigation block = new IxviVanNavigation(itemModel, currency, locale, sessionId, token, checkoutState, repository, null);
        // invoke returns Unit right after launching and does not wait for the job to finish.
        CoroutineBuilders.launch(coroutineScope, null, block, 3);
        return Unit.INSTANCE;
    }
}
