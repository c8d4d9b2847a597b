package app.contactinfo;

import app.analytics4.AnalyticsTracker;
import app.navhost.NavHostState;
import app.screens3.IxviVanMainScreen;
import app.screens3.IxviVanOTPVerificationScreen;
import app.screens3.IdentificationVerificationScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The kind picks the action; 0 to 4 are handled explicitly, and any other value only submits the
 * OTP.
 */
public final class ContactActions implements Function0 {
    public final int kind;

    public final ProfileUpdateViewModel screen;

    public ContactActions(ProfileUpdateViewModel profileupdateviewmodel, int kind) {
        this.kind = kind;
        this.screen = profileupdateviewmodel;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                NavHostState.navigate(this.screen.getContactRepository(), IxviVanOTPVerificationScreen.INSTANCE.route.toRoute(), IxviVanMainScreen.INSTANCE.route.toRoute(), false, null, 1016);
                return Unit.INSTANCE;
            case 1:
                AnalyticsTracker.instance.trackVerifyOtpClick();
                this.screen.submitOtp();
                return Unit.INSTANCE;
            case 2:
                NavHostState.popBackStackTo(this.screen.getContactRepository(), null, 3);
                return Unit.INSTANCE;
            case 3:
                AnalyticsTracker.instance.trackAction("NOT_MY_CONTACT_INFORMATION_clicked", "NOT MY CONTACT INFORMATION clicked");
                ProfileUpdateViewModel viewmodel = this.screen;
                // The two handlers are built with kinds 6 and 7 on the same view model.
                IdentificationVerificationScreen.INSTANCE.route.show(new ScreenActionHandler(viewmodel, 6), new ScreenActionHandler(viewmodel, 7));
                return Unit.INSTANCE;
            case 4:
                // Unlike kind 1, this also records a verify-button action, and only after
                // submitOtp returns, so that action is skipped if submission throws.
                AnalyticsTracker tracker = AnalyticsTracker.instance;
                tracker.trackVerifyOtpClick();
                this.screen.submitOtp();
                tracker.trackAction("Verify_button_clicked", "Verify button clicked");
                return Unit.INSTANCE;
            default:
                this.screen.submitOtp();
                return Unit.INSTANCE;
        }
    }
}
