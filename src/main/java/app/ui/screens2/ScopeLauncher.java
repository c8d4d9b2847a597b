package app.ui.screens2;

import kotlinx.coroutines.CoroutineScope;
import app.coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.sync.CheckoutViewModel;
import app.availability.RefreshAction;
import app.availability.ReloadAction;
import app.checkout.StartupEffect;
import app.actions5.CheckoutRefreshEffectKt;
import app.shop2.ResetSessionEffectCoroutine;
import app.shop2.ResetSessionCoroutine;
import app.shop2.ErrorHandler;
import app.checkout4.LoadCheckoutLambda;
import app.checkout4.ResetStateLambda;

/**
 * Launches one of nine coroutines on scope for viewModel. Variant 8, and any unlisted value, runs
 * ResetStateLambda.
 */
public final class ScopeLauncher implements Function0 {
    public final int variant;

    public final CoroutineScope scope;

    public final CheckoutViewModel viewModel;

    public ScopeLauncher(CoroutineScope scope, CheckoutViewModel viewModel, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The second argument of ViewModelCallback differs per variant (0, 5, 3). Keep
                // each one with its coroutine when reordering cases.
                CoroutineLauncher.launch(this.scope, null, new ScreenInitLambda(this.viewModel), 3).invokeOnCompletion(new ViewModelCallback(this.viewModel, 0));
                return Unit.INSTANCE;
            case 1:
                CoroutineLauncher.launch(this.scope, null, new RefreshAction(this.viewModel), 3).invokeOnCompletion(new ViewModelCallback(this.viewModel, 5));
                return Unit.INSTANCE;
            case 2:
                CoroutineLauncher.launch(this.scope, null, new ReloadAction(this.viewModel), 3).invokeOnCompletion(new ViewModelCallback(this.viewModel, 3));
                return Unit.INSTANCE;
            case 3:
                // Variants 3, 4, 7 and the default attach no completion handler.
                CoroutineLauncher.launch(this.scope, null, new StartupEffect(this.viewModel), 3);
                return Unit.INSTANCE;
            case 4:
                CoroutineLauncher.launch(this.scope, null, CheckoutRefreshEffectKt.checkoutRefreshEffect(this.viewModel), 3);
                return Unit.INSTANCE;
            case 5:
                // Variants 5 and 6 use ErrorHandler with tags 0 and 1 instead of
                // ViewModelCallback.
                CoroutineLauncher.launch(this.scope, null, new ResetSessionEffectCoroutine(this.viewModel), 3).invokeOnCompletion(new ErrorHandler(this.viewModel, 0));
                return Unit.INSTANCE;
            case 6:
                CoroutineLauncher.launch(this.scope, null, new ResetSessionCoroutine(this.viewModel), 3).invokeOnCompletion(new ErrorHandler(this.viewModel, 1));
                return Unit.INSTANCE;
            case 7:
                CoroutineLauncher.launch(this.scope, null, new LoadCheckoutLambda(this.viewModel), 3);
                return Unit.INSTANCE;
            default:
                CoroutineLauncher.launch(this.scope, null, new ResetStateLambda(this.viewModel), 3);
                return Unit.INSTANCE;
        }
    }
}
