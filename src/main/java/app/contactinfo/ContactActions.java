/*
 * Runs one of several OTP-screen actions on a ProfileUpdateViewModel, chosen by kind. The actions
 * are opening the OTP route, popping the back stack, opening the identification screen, or
 * submitting the OTP with differing analytics. Every navigation goes through the object returned
 * by getContactRepository, which serves as the navigation host.
 */
package app.contactinfo;

import app.analytics4.AnalyticsTracker;
import app.navhost.NavHostState;
import app.screens3.IxviVanMainScreen;
import app.screens3.IxviVanOTPVerificationScreen;
import app.screens3.IdentificationVerificationScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
            // Opens the OTP verification route, passing the main screen's route and true alongside
            // it.
            case 0:
                NavHostState.Companion.navigate(this.screen.getContactRepository(), IxviVanOTPVerificationScreen.INSTANCE.route.getRoute(), IxviVanMainScreen.INSTANCE.route.getRoute(), true, false, false, false, "");
                return Unit.INSTANCE;
            case 1:
                AnalyticsTracker.instance.trackVerifyOtpClick();
                this.screen.submitOtp();
                return Unit.INSTANCE;
            // Pops the back stack with a null argument, so no specific destination is named.
            case 2:
                NavHostState.Companion.popBackStack(this.screen.getContactRepository(), null);
                return Unit.INSTANCE;
            case 3:
                AnalyticsTracker.instance.trackAction("NOT_MY_CONTACT_INFORMATION_clicked", "NOT MY CONTACT INFORMATION clicked");
                // Held in a local so that both lambdas below read this view model when they run.
                ProfileUpdateViewModel viewmodel = this.screen;
                // Opens the identification screen with the OTP screen's number, e-mail, network and subscriber type.
                IdentificationVerificationScreen.INSTANCE.route.navigate(args -> {
                    // The OTP data is JSON-encoded with its serializer and stored under one
                    // argument key; the route built from these arguments is then navigated to.
                    args.put("OTPScreenTransferDataForContactDetails", kotlinx.serialization.json.Json.Default.encodeToString(navigation.dto.OtpDataForDetailsScreenSerializer.INSTANCE,
                            new navigation.dto.OTPDataForDetailsScreen("0", "0", viewmodel.getLoginCaseId(), viewmodel.getSecondaryValue(), viewmodel.getPrimaryValue(), "", viewmodel.getLastName(), viewmodel.getCnicValue())));
                    return args;
                }, route -> {
                    NavHostState.Companion.navigate(viewmodel.getContactRepository(), route, null, true, false, false, false, "");
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            case 4:
                // Logs the verify-OTP click before submitting and the verify-button action after
                // it, so kind 4 records two events where kind 1 records one.
                AnalyticsTracker tracker = AnalyticsTracker.instance;
                tracker.trackVerifyOtpClick();
                this.screen.submitOtp();
                tracker.trackAction("Verify_button_clicked", "Verify button clicked");
                return Unit.INSTANCE;
            default:
                // Kinds 5 and above, and negative kinds, submit without any analytics call.
                this.screen.submitOtp();
                return Unit.INSTANCE;
        }
    }
}
