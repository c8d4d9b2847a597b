package app.devicefilter

import app.billing.SettingsViewModel
import app.forms.SnackbarMessages
import app.language.LocalizedLabels
import androidx.compose.runtime.MutableState

/**
 * The settings screen's remove-biometric sheet's "yes" (AccountScreens.AccountContent's action handler):
 * ScreenLambda's branch 5, moved here whole with its three values as that file's other branches stay out of the build
 * (ScreenLambda forwards its branch 5 here).
 */
class BiometricRemoveAction(
    private val captured3: Any?,
    private val captured1: Any?,
    private val captured2: Any?
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
                val isBiometricEnabled = captured3 as SettingsViewModel
                val showPayment = captured1 as MutableState<Boolean>
                // Biometrics are turned off and the payment view is hidden before the confirmation
                // message is shown. The labels are only resolved at this point, through the Lazy.
                isBiometricEnabled.setBiometricEnabled(false)
                showPayment.value = false
                SnackbarMessages.showMessage(
                    message = ((captured2 as Lazy<LocalizedLabels>).value).getLabel("COMMON_SCREEN_lbl_disable_biometric"),
                )
                return Unit
    }
}
