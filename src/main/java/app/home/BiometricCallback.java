/*
 * Runs one of several biometric-related actions on a HomeViewModel, chosen by the kind fixed at
 * construction. Kind 0 clears the menu state, kind 1 records a disabled choice, and kind 2 saves
 * and records an enabled choice and then navigates. Any other value launches a BiometricLaunchTask
 * coroutine. Kinds 1 and 2 report to AnalyticsTracker before calling the owner's optional
 * callbacks, and each path returns Unit so the object can serve as a Kotlin no-argument function.
 */
package app.home;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.analytics4.AnalyticsTracker;
import app.remote2.PreferenceStore;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScopeFactory;
import coroutines.DispatcherHolder;
import lo.DefaultDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;

public final class BiometricCallback implements Function0 {
    /**
     * Selects the branch in invoke and never changes after construction; anything other than 0, 1
     * or 2 takes the default branch.
     */
    public final int kind;
    public final HomeViewModel owner;

    public BiometricCallback(final HomeViewModel owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default: {
                final CoroutineDispatcher scheduler = DispatcherHolder.defaultScheduler;
                // Starts BiometricLaunchTask on a new scope built from DefaultDispatcher and
                // returns at once without waiting for it to finish.
                CoroutineLauncher.launch(CoroutineScopeFactory.create(DefaultDispatcher.instance), null, new BiometricLaunchTask(this.owner, null), 3);
                return Unit.INSTANCE;
            }
            case 0:
                this.owner.menuState = null;
                return Unit.INSTANCE;
            case 1: {
                final AnalyticsTracker tracker = AnalyticsTracker.instance;
                tracker.trackBiometricLogin("biometric disabled");
                final Function1 onOfferClick = this.owner.onOfferClick;
                // The callback is optional on the owner; when it is null the analytics event is
                // still recorded and nothing else happens.
                if (onOfferClick != null) {
                    onOfferClick.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ((PreferenceStore)((Lazy)this.owner.offerService).getValue()).putLocalString("isBioEnable", "true");
                final AnalyticsTracker tracker2 = AnalyticsTracker.instance;
                tracker2.trackBiometricLogin("biometric enabled");
                final Function1 onOfferClick2 = this.owner.onOfferClick;
                if (onOfferClick2 != null) {
                    onOfferClick2.invoke(Boolean.FALSE);
                }
                // onNavigate gets true only on this path, after onOfferClick has already been
                // given false.
                final Function1 onNavigate = this.owner.onNavigate;
                if (onNavigate != null) {
                    onNavigate.invoke(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
