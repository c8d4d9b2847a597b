package app.dalmera.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.language.LocalizedLabels
import customize.CustomizeDashboardContent
import dashboard.CustomizeDashboardViewModel
import dimens.scaledDp
import kotlin.jvm.functions.Function3

/**
 * The services menu's rows (be/DashboardMenuScreen.kt's content): ScreenContentLambda's kind 24 with its two inputs,
 * moved here whole as that file's other kinds stay out of the build (ScreenContentLambda forwards its kind 24 here).
 */
class CustomizeContentLambda(
    val capturedA: Any?,
    val capturedB: Any?
) : Function3<Any?, Composer, Int, Unit> {

    // Composable body, run with the composer handed to invoke
    private val content: @Composable (Any?) -> Unit = { receiver -> renderCustomizeContent(receiver as PaddingValues) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        (content as Function3<Any?, Composer, Int, Unit>).invoke(receiver, composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun renderCustomizeContent(padding: PaddingValues) {
        CustomizeDashboardContent(
            Modifier.padding(
                start = scaledDp(17),
                top = padding.calculateTopPadding(),
                end = scaledDp(17),
                bottom = padding.calculateBottomPadding()
            ),
            capturedA as CustomizeDashboardViewModel,
            (capturedB as Lazy<LocalizedLabels>).value
        )
    }
}
