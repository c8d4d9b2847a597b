package app.biometric

import android.content.Context
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * The app-wide biometric prompt (registered as a Koin single): asks for a strong biometric and
 * runs [onSuccess] once the user is recognised. Cancels and failures leave the caller where it is.
 */
class BiometricAuthenticator {
    fun authenticate(context: Context, title: String?, onSuccess: () -> Unit) {
        val activity = context as FragmentActivity
        val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onSuccess()
            })
        prompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(title ?: activity.applicationInfo.loadLabel(activity.packageManager).toString())
                .setAllowedAuthenticators(BIOMETRIC_STRONG)
                .setNegativeButtonText(activity.getString(android.R.string.cancel))
                .build()
        )
    }
}
