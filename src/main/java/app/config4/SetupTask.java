/*
 * Runnable with two modes, chosen by the constructor that was called. The one-argument form sets
 * mode 0, which only dereferences the context. The form that also takes a RemoteConfig sets mode
 * 1, which dereferences the context and then hands one fresh setup action per log category to
 * CategoryGate.whenEnabled.
 */
package app.config4;

import app.screens.SetupContext;
import app.screens.SetupStep;
import app.startup.SetupAction;

public final class SetupTask implements Runnable {
    /**
     * Holds 0 or 1. run() treats any value other than 0 like 1.
     */
    public final int caseIndex;
    public final SetupContext context;

    public SetupTask(SetupContext context) {
        this.caseIndex = 0;
        this.context = context;
    }

    /**
     * The config argument only selects mode 1.
     */
    public SetupTask(SetupContext context, RemoteConfig config) {
        this.caseIndex = 1;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                // getClass() throws NullPointerException when context is null, so a null context
                // fails before any work is done.
                this.context.getClass();
                return;
            default:
                this.context.getClass();
                // Hand one setup callback to each category.
                CategoryGate.whenEnabled(new SetupAction(18), LogCategory.AAM);
                // SetupAction takes the integers 18 through 29 and SetupStep takes 0 through 3, so
                // each category receives a distinct action instance. The calls are made in the
                // order written, one per category.
                CategoryGate.whenEnabled(new SetupStep(1), LogCategory.RestrictiveDataFiltering);
                CategoryGate.whenEnabled(new SetupStep(2), LogCategory.PrivacyProtection);
                CategoryGate.whenEnabled(new SetupStep(3), LogCategory.EventDeactivation);
                CategoryGate.whenEnabled(new SetupAction(19), LogCategory.BannedParamFiltering);
                CategoryGate.whenEnabled(new SetupAction(20), LogCategory.IapLogging);
                CategoryGate.whenEnabled(new SetupAction(21), LogCategory.StdParamEnforcement);
                CategoryGate.whenEnabled(new SetupAction(22), LogCategory.ProtectedMode);
                CategoryGate.whenEnabled(new SetupAction(23), LogCategory.MACARuleMatching);
                CategoryGate.whenEnabled(new SetupAction(24), LogCategory.BlocklistEvents);
                CategoryGate.whenEnabled(new SetupAction(25), LogCategory.FilterRedactedEvents);
                CategoryGate.whenEnabled(new SetupAction(26), LogCategory.FilterSensitiveParams);
                CategoryGate.whenEnabled(new SetupAction(27), LogCategory.CloudBridge);
                CategoryGate.whenEnabled(new SetupAction(28), LogCategory.GPSARATriggers);
                CategoryGate.whenEnabled(new SetupAction(29), LogCategory.GPSPACAProcessing);
                CategoryGate.whenEnabled(new SetupStep(0), LogCategory.GPSTopicsObservation);
                return;
        }
    }
}
