@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ra

import androidx.biometric.BiometricManager
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextRange
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import io.ktor.serialization.kotlinx.json.argumentTypeInfo
import io.ktor.util.reflect.TypeInfo
import runtime.composeValue

/**
 * Library calls R8 merged into one class (ra): x = coil's rememberAsyncImagePainter(model) and G = lottie's
 * rememberLottieComposition(spec), both in compiled form (the Composer, then the changed flags and defaults mask);
 * o = TextRange(start, end) as the packed Long compiled code holds; t = the TypeInfo of a type's first argument
 * (ktor); C = biometric's "device credential allowed" test on an authenticators mask.
 */
object d_2 {
    @JvmStatic fun x(model: Any?, unused: Int, composer: Composer, changed: Int, defaults: Int): AsyncImagePainter =
        composeValue(composer) { rememberAsyncImagePainter(model) }

    @JvmStatic fun G(spec: LottieCompositionSpec, composer: Composer): LottieCompositionResult =
        composeValue(composer) { rememberLottieComposition(spec) }

    @JvmStatic fun o(start: Int, end: Int): Long =
        TextRange(start, end).let { (it.start.toLong() shl 32) or (it.end.toLong() and 0xffffffffL) }

    @JvmStatic fun t(typeInfo: TypeInfo): TypeInfo = typeInfo.argumentTypeInfo()

    @JvmStatic fun C(authenticators: Int): Boolean =
        authenticators and BiometricManager.Authenticators.DEVICE_CREDENTIAL != 0
}
