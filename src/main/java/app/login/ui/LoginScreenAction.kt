/*
 * Runs one of the numbered click handlers 0 to 15 for the contact and login screens, chosen by the
 * Int given at construction. Implementing () -> Unit lets an instance be passed wherever a click
 * lambda is expected. Every branch works only through the ContactDetailsViewModel: language
 * changes, navigation through its navController, form submits, or calls into yp.c_2 with a lambda
 * object that wraps the view model or its repository.
 */
package app.login.ui

import app.analytics4.AnalyticsTracker
import app.contactinfo.ContactDetailsViewModel
import app.contactinfo.StartupCheckLambda
import app.language.LanguageManager
import app.navhost.navigateBack
import app.navhost.navigateTo
import app.screens3.HelpAndSupport
import app.screens3.UpdateContactEmailScreen
import app.screens3.UpdateContactNumber
import app.search.LastTokenLoginLambda
import kotlin.jvm.internal.Ref

// The action value picks which of the screen's click handlers this instance runs
class LoginScreenAction(
    private val viewModel: ContactDetailsViewModel,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        // Any action outside 0 to 15 falls to the else branch, which makes the same call as case
        // 4.
        when (action) {
            0 -> viewModel.changeLanguage(LanguageManager.FIRST_LANGUAGE)
            1 -> viewModel.changeLanguage(LanguageManager.SECOND_LANGUAGE)
            2 -> viewModel.navController.navigateTo(
                HelpAndSupport.INSTANCE.destination.route(),
                screenName = "Help & Support Screen"
            )
            // Cases 3 and 8 both log the guest-continue event before calling
            // onSwitchNumberClicked, so the event is sent even if that call throws.
            3 -> {
                AnalyticsTracker.trackAction("Continue_as_a_guest_clicked", "Continue as a guest clicked")
                viewModel.onSwitchNumberClicked()
            }
            4 -> yp.c_2.D(StartupCheckLambda(viewModel), null)
            5 -> {
                val handler = viewModel.getContactRepository()
                // A fresh BooleanRef, starting false, is made on every invoke and handed to
                // LastTokenLoginLambda, so no flag carries over between clicks.
                val loginAttempted = Ref.BooleanRef()
                yp.c_2.C(null, LastTokenLoginLambda(handler, loginAttempted))
            }
            // The safe call turns the click into a no-op when no visibility callback is set.
            6 -> viewModel.onDialogVisibilityChanged?.invoke(false)
            7 -> viewModel.onDialogVisibilityChanged?.invoke(false)
            8 -> {
                AnalyticsTracker.trackAction("Continue_as_a_guest_clicked", "Continue as a guest clicked")
                viewModel.onSwitchNumberClicked()
            }
            9 -> viewModel.validateEmailAndSubmit()
            10 -> viewModel.navController.navigateBack()
            11 -> viewModel.validateMobileAndSubmit()
            12 -> viewModel.navController.navigateBack()
            13 -> {
                // The stored code is cleared before navigating, so the view model holds an empty
                // code when the OTP route opens. Case 14 does the same for the email code.
                viewModel.contactOtpCode = ""
                viewModel.navController.navigateTo(
                    UpdateContactNumber.instance.destination.route(),
                    screenName = "OTP Verification Screen (Contact)"
                )
            }
            14 -> {
                viewModel.emailOtpCode = ""
                viewModel.navController.navigateTo(
                    UpdateContactEmailScreen.instance.destination.route(),
                    screenName = "OTP Verification Screen (Email)"
                )
            }
            15 -> viewModel.navController.navigateBack()
            else -> yp.c_2.D(StartupCheckLambda(viewModel), null)
        }
    }
}
