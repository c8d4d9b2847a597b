package app.ui.screens2;

import kotlinx.coroutines.CoroutineScope;
import app.coroutines.CoroutineLauncher;

import app.ui.loading.ProgressLambda;
import app.credit.ShowCreditLimitDialog;
import app.credit.ShowCreditLimitDialogAlt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * dependency is always the Lazy passed in. Each variant hands it to its coroutine unresolved.
 */
public final class LazyLauncher implements Function0 {
    public final int variant;

    public final Object dependency;

    public final CoroutineScope scope;

    public LazyLauncher(CoroutineScope scope, Lazy lazy, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.dependency = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Only variant 0 attaches a completion handler, ProgressLambda(15). Variant 2 and
                // any unlisted value show ShowCreditLimitDialog.
                CoroutineLauncher.launch(this.scope, null, new AnalyticsLogger((Lazy) this.dependency, null), 3).invokeOnCompletion(new ProgressLambda(15));
                return Unit.INSTANCE;
            case 1:
                CoroutineLauncher.launch(this.scope, null, new ShowCreditLimitDialogAlt((Lazy) this.dependency, null), 3);
                return Unit.INSTANCE;
            default:
                CoroutineLauncher.launch(this.scope, null, new ShowCreditLimitDialog((Lazy) this.dependency, null), 3);
                return Unit.INSTANCE;
        }
    }
}
