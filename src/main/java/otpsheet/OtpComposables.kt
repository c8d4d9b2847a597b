package otpsheet

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Declared in no file; written from its caller, the wallet account's OTP sheet (OtpScreenContent case 4): the close
 * button's icon.
 */
object OtpComposables {
    @JvmField
    val closeButtonIcon: ComposableLambda = composableLambdaInstance(-1109218141, false) @Composable {
        Icon(Icons.Filled.Close, null)
    }
}
