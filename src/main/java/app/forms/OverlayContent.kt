/*
 * Draws caller-supplied content in a full-size box inset for the system bars and adds a snackbar
 * aligned to the bottom of that box. The bar's visibility, title, subtitle, enabled flag and
 * colour each come from their own state flow and are collected on every composition, so a change
 * in any one recomposes the bar. visibleState is the only flow this class writes, and it writes
 * false when the bar is closed.
 */
package app.forms

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dimens.scaledDp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OverlayContent(
    private val content: @Composable () -> Unit,
    private val padding: Float,
    private val visibleState: MutableStateFlow<Boolean>,
    private val titleState: StateFlow<String>,
    private val subtitleState: StateFlow<String>,
    private val enabledState: StateFlow<Boolean>,
    private val colorState: StateFlow<Color>,
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
        ) {
            // Because content is emitted first, the bar emitted later in the same Box is stacked
            // over it.
            content()
            // The message bar sits at the bottom, above the content
            val barModifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = scaledDp(35), vertical = padding.dp)
            val visible = visibleState.collectAsState().value
            val title = titleState.collectAsState().value
            val subtitle = subtitleState.collectAsState().value
            val enabled = enabledState.collectAsState().value
            val color = colorState.collectAsState().value
            // Arguments are positional, so subtitle comes before title. The first callback hides
            // the bar by writing false to visibleState, and the second callback is empty.
            SnackbarContent(
                barModifier,
                subtitle,
                title,
                0,
                { visibleState.value = false },
                {},
                visible,
                dismissable = enabled,
                color = color,
            )
        }
    }
}
