package app.ui.legal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import unnamed.ScreenArgumentMapper
import app.codec.LambdaDispatcher

class PaddedWebViewContent(
    private val topInset: Dp,
    private val bottomInset: Dp,
    private val url: String
) : @Composable
(PaddingValues) -> Unit {
    @Composable
    override operator fun invoke(paddingValues: PaddingValues) {
        // The scaffold padding is applied first, then the two insets are added to the start and
        // end edges.
        val modifier = Modifier.fillMaxSize().padding(paddingValues).padding(start = topInset, end = bottomInset)
        // Remembered once, so recomposition does not hand AndroidView a new factory instance.
        val factory = remember { LambdaDispatcher(15) }
        // Keyed on url, so a new url builds a new update block, which AndroidView then applies to
        // the existing view.
        val update = remember(url) { ScreenArgumentMapper(url, 15) }
        AndroidView(
            factory = factory,
            modifier = modifier,
            update = update
        )
    }
}
