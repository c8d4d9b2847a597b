package app.contactinfo

import androidx.compose.ui.text.input.TextFieldValue
import app.coroutines.CoroutineLauncher
import app.screens3.LoginOTPScreen
import kotlinx.coroutines.flow.update

/** Saves updated address. */
fun saveAddress(formState: FormStateHolder, address: String) {
    // The validity flag is cleared first, so the new address starts out unvalidated.
    formState.dobValid.update { false }
    formState.addressText.update { address }
}

/** Navigates to OTP screen. */
fun navigateToOtp(formState: FormStateHolder, value: String) {
    val route = LoginOTPScreen.instance.destination.route()
    // The third argument is false, and the fixed label names this screen as the navigation source.
    formState.navigator.value.navigate(
        value,
        route,
        false,
        "Update Contact Details Screen"
    )
}

/** Stores the entered CNIC and clears its validity flag. */
fun saveCity(formState: FormStateHolder, cnic: String) {
    // The value is written to cityText, and nameValid is cleared before the write.
    formState.nameValid.update { false }
    formState.cityText.update { cnic }
}

/** Simple wrapper delegating to [saveAddress]. */
fun handleAddressSave(formState: FormStateHolder, value: String) =
    saveAddress(formState, value)

/** Handles submit action by navigating to the given route. */
fun handleSubmit(formState: FormStateHolder, value: String) =
    CoroutineLauncher.launch(kotlinx.coroutines.Dispatchers.Main) {
        // Navigation runs in a launched coroutine on the main thread (the navigator refuses others), so this returns
        // without waiting for it.
        formState.navigateTo(value)
    }

/** Handles verification completion. */
fun handleVerify(formState: FormStateHolder, value: TextFieldValue) {
    val input = value.text
    // Only the text is kept; selection and composition are dropped.
    saveCity(formState, input)
}
