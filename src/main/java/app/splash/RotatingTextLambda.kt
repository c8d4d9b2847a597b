/*
 * Cycles a Compose string state through the provider's image URLs, showing each for three seconds.
 */
package app.splash

import androidx.compose.runtime.MutableState
import app.splash2.DynamicSplashResponse
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

suspend fun rotatingTextLambda(
    size: Int,
    state: MutableState<String>,
    provider: DynamicSplashResponse,
    index: Ref.IntRef,
) {
    // Size never changes inside the loop, so a positive size loops until the coroutine is
    // cancelled and zero returns at once.
    while (size > 0) {
        // A null URL list shows an empty string.
        state.value = provider.imageUrl?.get(index.element) ?: ""
        delay(3000L)
        // With size 3 the index runs 0, 1, 2, 0, and so on.
        if (++index.element == size) {
            index.element = 0
        }
    }
}
