package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/**
 * Declared in no file; written from its caller, the wallet account form's bottom bar (ScreenLambda branch 24, moved
 * into app/ui/lambdas/IxrorixAccountBars.kt): a full-width container showing [content].
 */
object AppComponents {
    @JvmStatic
    fun ContentContainer(content: ComposableLambda, composer: Composer, changed: Int) =
        runtime.compose(composer) { Box(Modifier.fillMaxWidth()) { content.invoke(currentComposer, 1) } }
}
